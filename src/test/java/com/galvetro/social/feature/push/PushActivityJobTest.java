/*
 * Checks where a launch from a push leads. `launch` starts the launcher with the push intent and
 * returns the screen it forwards to. With an image and no Instagram, the push screen downloads the
 * image into the cache, offers it to image-sharing apps through a file provider and copies the
 * text. Without an image it opens the app. With Instagram registered, it targets that package.
 */
package com.galvetro.social.feature.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.galvetro.social.AppJobTest;
import com.galvetro.social.feature.login.view.GalveTroLoginActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

public class PushActivityJobTest extends AppJobTest {
  /** Launches the app as the push does and gives the screen the launcher forwards it to. */
  private static Activity launch(Intent push) {
    // `setup` takes the launcher through its start-up lifecycle, during which it starts the next
    // screen.
    ActivityController<GalveTroLoginActivity> launcher = Robolectric.buildActivity(GalveTroLoginActivity.class, push).setup();
    Activity pushActivity = next(launcher.get());
    // The launcher finished at once; the system destroys it.
    launcher.destroy();
    return pushActivity;
  }

  private Intent push(String artistUuid) {
    // The image URL points at the artist's avatar on the test site, so the download has a real
    // file to fetch.
    return new Intent(Intent.ACTION_MAIN).putExtra("artist_uuid", artistUuid)
        .putExtra("image_url", server.siteUrl() + "/avatars/" + artistUuid + ".png").putExtra("message_text", "Out now");
  }

  @Test public void aPushLaunchHandsThePostsImageOnForSharingWithItsTextCopied() {
    String artistUuid = paidAccountWithArtist("Ann");
    Activity pushActivity = launch(push(artistUuid));
    waitUntil(pushActivity::isFinishing);
    // No Instagram here: the apps that share images are offered.
    Intent share = shadowOf(pushActivity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("Out now", share.getStringExtra(Intent.EXTRA_TEXT));
    Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
    // The file provider URI maps to the cache's downloads folder, with the file named after the
    // artist's uuid.
    assertEquals("content://com.galvetro.social.fileprovider/downloads/" + artistUuid + ".png", image.toString());
    // A non-empty cached file shows the download finished before sharing.
    assertTrue(new File(pushActivity.getCacheDir(), "downloads/" + artistUuid + ".png").length() > 0);
    ClipboardManager clipboard = (ClipboardManager) pushActivity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("Out now", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test public void aPushWithoutAnImageOpensTheAppAndOneWithAnImageGoesToInstagramWhenItIsThere() throws Exception {
    String artistUuid = paidAccountWithArtist("Ann");
    Activity plain = launch(new Intent(Intent.ACTION_MAIN).putExtra("artist_uuid", artistUuid));
    // Without an image the push screen just opens the app at the login activity.
    assertEquals(GalveTroLoginActivity.class.getName(), shadowOf(plain).getNextStartedActivity().getComponent().getClassName());

    ShadowPackageManager packages = shadowOf(plain.getPackageManager());
    ComponentName instagram = new ComponentName(PushActivity.INSTAGRAM_PACKAGE, "Share");
    IntentFilter shares = new IntentFilter(Intent.ACTION_SEND, "image/*");
    shares.addCategory(Intent.CATEGORY_DEFAULT);
    packages.addActivityIfNotPresent(instagram);
    packages.addIntentFilterForActivity(instagram, shares);
    Activity pushActivity = launch(push(artistUuid));
    waitUntil(pushActivity::isFinishing);
    // With Instagram present, the next intent is aimed at its package rather than a chooser.
    assertEquals(PushActivity.INSTAGRAM_PACKAGE, shadowOf(pushActivity).getNextStartedActivity().getPackage());
  }
}
