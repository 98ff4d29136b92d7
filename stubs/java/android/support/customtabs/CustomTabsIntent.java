package android.support.customtabs;

import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for CustomTabsIntent of the Android support library's customtabs module, which no
 * registry here serves. It builds a plain ACTION_VIEW intent that carries what the callers set
 * (toolbar colour, share item) as extras; CustomTabsActivityHelper sets the link on it and starts
 * it from the activity.
 */
public final class CustomTabsIntent {
    public static final String EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";
    public static final String EXTRA_DEFAULT_SHARE_MENU_ITEM = "android.support.customtabs.extra.SHARE_MENU_ITEM";

    public final Intent intent;
    public final Bundle startAnimationBundle;

    CustomTabsIntent(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    public static final class Builder {
        private final Intent intent = new Intent(Intent.ACTION_VIEW);

        public Builder setToolbarColor(int color) {
            intent.putExtra(EXTRA_TOOLBAR_COLOR, color);
            return this;
        }

        public Builder addDefaultShareMenuItem() {
            intent.putExtra(EXTRA_DEFAULT_SHARE_MENU_ITEM, true);
            return this;
        }

        public CustomTabsIntent build() {
            // Unlike the library's build(), this adds no session extra, so the result is a plain
            // view intent.
            return new CustomTabsIntent(intent, null);
        }
    }
}
