package com.galvetro.social.util;

import android.app.Activity;
import android.app.ProgressDialog;

public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * Shows a spinner that the user cannot dismiss; the caller dismisses it.
     */
    public static ProgressDialog showProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setIndeterminate(true);
        // Back and taps outside leave it up; only dismiss closes it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
