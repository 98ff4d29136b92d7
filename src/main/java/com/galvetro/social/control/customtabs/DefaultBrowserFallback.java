package com.galvetro.social.control.customtabs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the page in whatever app views links, when no browser can show a Custom Tab.
 */
public class DefaultBrowserFallback implements CustomTabsActivityHelper.CustomTabFallback {
    @Override
    public void openUri(Activity activity, Uri uri) {
        // With no app that views links, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
