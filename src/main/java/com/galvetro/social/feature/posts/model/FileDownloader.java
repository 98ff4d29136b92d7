package com.galvetro.social.feature.posts.model;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.galvetro.social.util.ExecutionSchedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import rx.Observable;

/**
 * Downloads a file, such as a post's image, into the app's cache (cache/downloads, which the
 * manifest's FileProvider serves) and gives its content uri, which GrantFilePermissions lets other
 * apps read. The download runs on the io scheduler.
 */
public class FileDownloader {

    /**
     * Must match the FileProvider authority declared in the manifest, or getUriForFile fails.
     */
    static final String AUTHORITY = "com.galvetro.social.fileprovider";
    private final Context context;
    private final ExecutionSchedulers executionSchedulers;

    public FileDownloader(Context context, ExecutionSchedulers executionSchedulers) {
        this.context = context;
        this.executionSchedulers = executionSchedulers;
    }

    /**
     * Emits the content uri of the downloaded copy; a url already downloaded is fetched again.
     */
    public Observable<Uri> download(String url) {
        // fromCallable runs nothing until subscription, and the work then runs on the io
        // scheduler. An IOException from any step reaches the subscriber as onError.
        return Observable.fromCallable(() -> {
            File folder = new File(context.getCacheDir(), "downloads");
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Can't make " + folder);
            }
            // Named after the url's last path segment, so two urls ending in the same name share
            // one file. A url without a segment is saved as "download".
            String name = Uri.parse(url).getLastPathSegment();
            File file = new File(folder, name == null ? "download" : name);
            // Both streams are closed even when the copy throws.
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[16 * 1024];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }).subscribeOn(executionSchedulers.ioScheduler());
    }
}
