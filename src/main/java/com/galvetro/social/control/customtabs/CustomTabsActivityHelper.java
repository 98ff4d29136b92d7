/*
 * Opens a URI in a Custom Tab using the package chosen by CustomTabsHelper. If no package is
 * returned, it hands the URI to the supplied fallback instead.
 */
package com.galvetro.social.control.customtabs;

import android.app.Activity;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;

public class CustomTabsActivityHelper {
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        String packageName = CustomTabsHelper.getPackageNameToUse(activity);

        if (packageName == null) {
            fallback.openUri(activity, uri);
        } else {
            // Pinning the package makes the intent open in that app rather than in any handler for
            // the URI.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.intent.setData(uri);
            ContextCompat.startActivity(activity, customTabsIntent.intent, customTabsIntent.startAnimationBundle);
        }
    }

    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }
}
