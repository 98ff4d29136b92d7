package com.batch.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Batch push SDK, a push service that is not rebuilt here. The activity
 * callbacks have no push session to open or close; the user identifier that the app saves is
 * kept in memory, where a caller can read it back. Nothing is sent anywhere.
 */
public final class Batch {
    private Batch() {
    }

    public static void onStart(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static final class User {
        static volatile String identifier;

        private User() {
        }

        /** Changes made through the editor take effect on its save(). */
        public static BatchUserDataEditor editor() {
            return new BatchUserDataEditor();
        }

        public static String getIdentifier(Context context) {
            return identifier;
        }
    }
}
