/*
 * Works in two passes over the package manager. First it resolves the default handler of a plain
 * web link. Then it lists every app that can open that link and keeps those that also answer the
 * Custom Tabs service action.
 */
package com.galvetro.social.control.customtabs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the browser that can show a Custom Tab: the default browser when it can, else the first
 * one that can, else none.
 */
public class CustomTabsHelper {
    private static final String ACTION_CUSTOM_TABS_CONNECTION =
            "android.support.customtabs.action.CustomTabsService";

    public static String getPackageNameToUse(Context context) {
        PackageManager pm = context.getPackageManager();
        // The URL is used only to ask which apps view web links. Nothing is loaded from it.
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0);
        String defaultViewHandlerPackageName =
                defaultViewHandlerInfo == null ? null : defaultViewHandlerInfo.activityInfo.packageName;

        List<String> packagesSupportingCustomTabs = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(activityIntent, 0)) {
            Intent serviceIntent = new Intent(ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName);
            }
        }

        if (packagesSupportingCustomTabs.isEmpty()) {
            return null;
        }
        // Example: if browsers A and B both support tabs and B is the default, B is returned. If
        // the default is neither of them, A is returned, as the first in query order.
        return packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
                ? defaultViewHandlerPackageName : packagesSupportingCustomTabs.get(0);
    }
}
