/*
 * Supplies the API and site base URLs and a cache duration. Each URL is read from
 * SharedPreferences, falling back to a built-in address when its key is unset, while the cache
 * time is held only in memory.
 */
package com.galvetro.social.data.api;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public class ApiSettings {

    private final SharedPreferences preferences;

    private static final String STAGING_KEY = "com.galvetro.use_staging";
    /**
     * Point the app at another server, such as one on this machine; unset keys keep the given URLs.
     */
    private static final String API_URL_KEY = "com.galvetro.api_url";
    private static final String SITE_URL_KEY = "com.galvetro.site_url";
    /**
     * 24 minutes expressed in milliseconds, which is 1,440,000.
     */
    private static final long DEFAULT_CACHE_TIME = TimeUnit.MINUTES.toMillis(24);
    private long mCacheTime = DEFAULT_CACHE_TIME;

    public ApiSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getGalveTroApiUrl() {
        return preferences.getString(API_URL_KEY, isUsingStaging() ? "https://staging.artistsite.example/api/v1/" : "https://artistsite.example/api/v1/");
    }

    public String getGalveTroSocialSiteUrl() {
        return preferences.getString(SITE_URL_KEY, isUsingStaging() ? "https://staging.artistsite.example" : "https://artistsite.example");
    }

    public void switchEndpoints() {
        preferences.edit().putBoolean(STAGING_KEY, !isUsingStaging()).commit();
    }

    public long getCacheTime() {
        return mCacheTime;
    }

    public void setCacheTime(int cacheTime) {
        // Input is in seconds; multiplying by a long keeps large values from wrapping, so
        // 3,000,000 seconds gives 3,000,000,000 ms instead of a negative int.
        mCacheTime = cacheTime * 1000L;
    }

    public boolean isUsingStaging() {
        return false;
    }
}
