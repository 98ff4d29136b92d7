/*
 * Lists the networks a history entry can come from, each with a lowercase name, an icon and a
 * background color resource. The name is the key that fromName matches.
 */
package com.galvetro.social.feature.history.model;

import com.galvetro.social.R;

public enum HistoryProvider {

    TWITTER ("twitter", R.drawable.icon_twitter16pt, R.color.background_twitter),
    INSTAGRAM ("instagram", R.drawable.icon_instagram16pt, R.color.background_instagram),
    SOUNDCLOUD ("soundcloud", R.drawable.icon_soundcloud, R.color.background_soundcloud),
    YOUTUBE ("youtube", R.drawable.youtube, R.color.background_youtube),
    FACEBOOK ("facebook", R.drawable.icon_facebook, R.color.background_facebook),
    MIXCLOUD ("mixcloud", R.drawable.icon_mixcloud, R.color.background_mixcloud);

    private final String name;
    private final int icon;
    private final int color;

    HistoryProvider(String name, int icon, int color) {
        this.name = name;
        this.icon = icon;
        this.color = color;
    }

    public final String getName() {
        return name;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getColor() {
        return color;
    }

    /**
     * Scans the values for an exact, case-sensitive name match. Any other name, including null,
     * falls back to MIXCLOUD, so "Twitter" with a capital gives MIXCLOUD.
     */
    public static HistoryProvider fromName(String name) {
        for(HistoryProvider provider: HistoryProvider.values()) {
            if(provider.getName().equals(name)) {
                return provider;
            }
        }
        return HistoryProvider.MIXCLOUD;
    }
}
