package io.filepicker;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import io.filepicker.models.FPFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Filepicker Android SDK's local upload, whose real service only takes uploads
 * to its maker's cloud. The "upload" copies the file into the app's own store (files/filepicker)
 * on a background thread, reports progress, then hands over an FPFile whose url is the copy's
 * file: url, or the error when the file is missing or can't be read. Callbacks come on that
 * thread, and only while they are registered.
 */
public final class Filepicker {
    private static final List<FilepickerCallback> callbacks = new CopyOnWriteArrayList<>();

    private Filepicker() {
    }

    public static void setKey(String key) {
        // The app's own store takes no key.
    }

    public static void uploadLocalFile(Uri uri, Context context, FilepickerCallback callback) {
        callbacks.add(callback);
        ContentResolver resolver = context.getContentResolver();
        File store = new File(context.getFilesDir(), "filepicker");
        new Thread(() -> {
            try {
                File copy = copy(resolver, uri, store, callback);
                if (callbacks.contains(callback)) {
                    callback.onFileUploadSuccess(new FPFile(Uri.fromFile(copy).toString()));
                }
            } catch (IOException | RuntimeException e) {
                if (callbacks.contains(callback)) {
                    callback.onFileUploadError(e);
                }
            }
        }, "filepicker-upload").start();
    }

    public static void unregistedLocalFileUploadCallbacks() {
        callbacks.clear();
    }

    private static File copy(ContentResolver resolver, Uri uri, File store, FilepickerCallback callback) throws IOException {
        // Only a file: uri tells its size up front; for others progress shows at the end alone.
        long total = "file".equals(uri.getScheme()) ? new File(uri.getPath()).length() : -1;
        String name = uri.getLastPathSegment() == null ? "upload" : uri.getLastPathSegment();
        if (!store.isDirectory() && !store.mkdirs()) {
            throw new IOException("Can't make the store " + store);
        }
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Can't read " + uri);
            }
            File copy = File.createTempFile("fp-", "-" + name, store);
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0 && callbacks.contains(callback)) {
                        callback.onFileUploadProgress(uri, 100f * done / total);
                    }
                }
            }
            if (total <= 0 && callbacks.contains(callback)) {
                callback.onFileUploadProgress(uri, 100f);
            }
            return copy;
        }
    }
}
