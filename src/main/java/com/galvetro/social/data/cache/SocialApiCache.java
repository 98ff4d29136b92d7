package com.galvetro.social.data.cache;

import android.text.TextUtils;

import com.galvetro.social.data.api.ApiSettings;

import rx.Observable;

/**
 * The cache the repositories read through. An entry is named by a key and its parts, joined with
 * "_" ("stats_key", uuid, start, end gives "stats_key_uuid_start_end"; a key alone stays as it
 * is), so CacheService.removeByPrefix(key) drops every entry of that key. Entries older than
 * ApiSettings' cache time are not served.
 */
public class SocialApiCache {
    private final RxCache rxCache;
    private final ApiSettings apiSettings;

    public SocialApiCache(RxCache rxCache, ApiSettings apiSettings) {
        this.rxCache = rxCache;
        this.apiSettings = apiSettings;
    }

    /**
     * Emits the valid entry, or completes empty on a miss or an expired entry.
     */
    public <T> Observable<T> fetch(String key, String... parts) {
        // The cache time is read when fetch is called, not at subscription.
        return rxCache.fetch(name(key, parts), apiSettings.getCacheTime());
    }

    public void put(Object value, String key, String... parts) {
        rxCache.put(name(key, parts), value);
    }

    /**
     * With no parts, drops every entry of the key: the key alone and the key with any parts.
     */
    public void remove(String key, String... parts) {
        rxCache.remove(name(key, parts));
        if (parts.length == 0) {
            // The trailing "_" keeps key "stats" from also removing an unrelated key such as
            // "statsx".
            rxCache.removeByPrefix(key + "_");
        }
    }

    public boolean isValid(String key, String... parts) {
        return rxCache.isValid(name(key, parts), apiSettings.getCacheTime());
    }

    /**
     * Drops the artist's entries of the key whose date range starts on the given date.
     */
    public void clearDateData(String key, String artistUuid, String date) {
        // Removes "key_uuid_date_" followed by anything, so every end date matches. The entry
        // named without an end is kept.
        rxCache.removeByPrefix(name(key, artistUuid, date) + "_");
    }

    private static String name(String key, String... parts) {
        // With no parts the name is the bare key. For example, "stats" with "a" and "b" gives
        // "stats_a_b".
        return parts.length == 0 ? key : key + "_" + TextUtils.join("_", parts);
    }
}
