/*
 * Checks that downloading a file URI copies its bytes into a downloads folder under the cache
 * directory. The result must be a content URI from the app's file provider, keeping the same file
 * name. Immediate schedulers let toBlocking().single() take the one emitted Uri on the test
 * thread.
 */
package com.galvetro.social.feature.posts.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import com.galvetro.social.util.ExecutionSchedulers;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
  @Test public void givesTheDownloadedCopyAsAContentUriOfTheAppsFileProvider() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    File image = new File(context.getFilesDir(), "image.png");
    // Three known bytes, so the copy can be compared exactly.
    Files.write(image.toPath(), new byte[] {1, 2, 3});
    Uri copy = new FileDownloader(context, new ExecutionSchedulers(Schedulers.immediate(), Schedulers.immediate()))
        .download(Uri.fromFile(image).toString()).toBlocking().single();
    // The path segment "downloads/image.png" matches the cache file checked below.
    assertEquals("content://com.galvetro.social.fileprovider/downloads/image.png", copy.toString());
    assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(context.getCacheDir(), "downloads/image.png").toPath()));
  }
}
