package com.galvetro.social.feature.posts.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * Lets the apps that can take an intent read one of this app's content uris, such as a file that
 * FileDownloader fetched.
 */
public class GrantFilePermissions {

    public void grant(Context context, Intent intent, Uri uri) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Grants read access to every package with an activity that can take the intent under the
        // default category. This class never revokes these grants.
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            context.grantUriPermission(info.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }
}
