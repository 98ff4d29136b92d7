/*
 * Lists the supported social networks plus an ALL entry and converts each between its enum value,
 * an integer code, a lowercase service name and a display-name string resource. The conversions
 * are explicit switches, so codes do not depend on declaration order, and unknown inputs fall back
 * to fixed defaults instead of failing.
 */
package com.galvetro.social.data.model;

import com.galvetro.social.R;

/**
 * All possible social network types
 */
public enum SocialNetworkType {
    TWITTER, INSTAGRAM, SOUNDCLOUD, YOUTUBE, FACEBOOK, MIXCLOUD, ALL;

    /**
     * Codes run from 0 to 6, and fromInt maps each one back, so fromInt(x.toInt()) gives x for
     * every constant.
     */
    public final int toInt() {
        switch (this) {
            case TWITTER: return 0;
            case INSTAGRAM: return 1;
            case SOUNDCLOUD: return 2;
            case YOUTUBE: return 3;
            case FACEBOOK: return 4;
            case MIXCLOUD: return 5;
            case ALL: return 6;
        }
        return 0;
    }

    public static SocialNetworkType fromInt(int networkType) {
        switch (networkType) {
            case 0: return TWITTER;
            case 1: return INSTAGRAM;
            case 2: return SOUNDCLOUD;
            case 3: return YOUTUBE;
            case 4: return FACEBOOK;
            case 5: return MIXCLOUD;
            case 6: return ALL;
        }
        // Any code outside 0 to 6, such as -1 or 7, yields TWITTER.
        return TWITTER;
    }

    public static SocialNetworkType fromName(String serviceName) {
        // Switching on a String throws NullPointerException for a null name, and matching is
        // case-sensitive, so "Facebook" falls through to the default.
        switch (serviceName) {
            case SERVICE_FACEBOOK: return FACEBOOK;
            case SERVICE_TWITTER: return TWITTER;
            case SERVICE_SOUND_CLOUD:
            // Both spellings map to one type, but getName returns only the unseparated form, so
            // fromName("sound_cloud").getName() gives "soundcloud".
            case SERVICE_SOUND_CLOUD_SINGULAR: return SOUNDCLOUD;
            case SERVICE_YOUTUBE:
            case SERVICE_YOUTUBE_SINGULAR: return YOUTUBE;
            case SERVICE_MIX_CLOUD:
            case SERVICE_MIX_CLOUD_SINGULAR: return MIXCLOUD;
            case SERVICE_INSTAGRAM: return INSTAGRAM;
            case SERVICE_ALL: return ALL;
        }
        // Any unrecognised name yields FACEBOOK.
        return FACEBOOK;
    }

    public final String getName() {
        switch (this) {
            case TWITTER: return SERVICE_TWITTER;
            case INSTAGRAM: return SERVICE_INSTAGRAM;
            case SOUNDCLOUD: return SERVICE_SOUND_CLOUD;
            case YOUTUBE: return SERVICE_YOUTUBE;
            case FACEBOOK: return SERVICE_FACEBOOK;
            case MIXCLOUD: return SERVICE_MIX_CLOUD;
            case ALL: return SERVICE_ALL;
        }
        return "";
    }

    public final int getFormattedNameResourceId() {
        switch (this) {
            case TWITTER: return R.string.twitter;
            case INSTAGRAM: return R.string.instagram;
            case SOUNDCLOUD: return R.string.soundcloud;
            case YOUTUBE: return R.string.youtube;
            case FACEBOOK: return R.string.facebook;
            case MIXCLOUD: return R.string.mixcloud;
        }
        // ALL has no case above, so it receives the app name resource.
        return R.string.app_name;
    }

    private static final String SERVICE_FACEBOOK = "facebook";
    private static final String SERVICE_INSTAGRAM = "instagram";
    private static final String SERVICE_TWITTER = "twitter";
    private static final String SERVICE_SOUND_CLOUD = "soundcloud";
    private static final String SERVICE_SOUND_CLOUD_SINGULAR = "sound_cloud";
    private static final String SERVICE_YOUTUBE = "youtube";
    private static final String SERVICE_YOUTUBE_SINGULAR = "you_tube";
    private static final String SERVICE_MIX_CLOUD = "mixcloud";
    private static final String SERVICE_MIX_CLOUD_SINGULAR = "mix_cloud";
    private static final String SERVICE_ALL = "all";
}
