/*
 * Builds the subject and body of a feedback email from string resources, filling the body with a
 * readable device name, the app version and the OS release.
 */
package com.galvetro.social.feature.account.model;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import com.galvetro.social.R;

public class FeedbackEmailCreator {
    private final Application application;

    public FeedbackEmailCreator(Application application) {
        this.application = application;
    }

    public String getFeedbackEmailSubject() {
        return application.getString(R.string.feedback_email_subject);
    }

    public String getFeedbackEmailBody() {
        String deviceName = getDeviceName();
        String version;
        try {
            version = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package entry leaves the version as a dash instead of failing the whole
            // body.
            version = "-";
        }
        String os = Build.VERSION.RELEASE;
        return application.getString(R.string.feedback_email_body, deviceName, version, os);
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The case-sensitive prefix check avoids repeating the maker: maker "abc" with model "abc
        // X1" gives "Abc X1", and model "X1" gives "Abc X1" too.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            // Only the first character is upper-cased; the rest stays as given.
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
}
