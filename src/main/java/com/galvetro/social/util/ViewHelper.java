package com.galvetro.social.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class ViewHelper {
    private ViewHelper() {
    }

    /**
     * The activity a view is shown in, found through the context wrappers around it; null when the
     * view is not in an activity.
     */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // The context may wrap the activity, as a theme wrapper does.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        // Reached when the chain ends at a base that is neither, as an application context's does.
        return null;
    }
}
