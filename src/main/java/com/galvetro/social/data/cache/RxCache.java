package com.galvetro.social.data.cache;

import org.joda.time.DateTimeUtils;

import rx.Observable;

/**
 * Reads the cache through Observables, and counts a value as valid only while it is younger than
 * the maximum age it is asked with.
 */
public class RxCache {
    private final CacheService cacheService;

    public RxCache(CacheService cacheService) {
        this.cacheService = cacheService;
    }

    /**
     * Emits the valid value under the key, or completes without one, so a caller can fall back
     * with defaultIfEmpty. The cache is read on subscription, not when this is called.
     */
    public <T> Observable<T> fetch(String key, long maxAge) {
        return Observable.defer(() -> isValid(key, maxAge)
                ? Observable.just(cacheService.<T>get(key))
                : Observable.<T>empty());
    }

    public boolean isValid(String key, long maxAge) {
        long timestamp = cacheService.getTimestamp(key);
        // The age must be strictly under maxAge. With maxAge 60000, an entry put 60000 ms ago is
        // already invalid. A maxAge of zero or less rejects every entry, and -1 marks a missing
        // one.
        return timestamp >= 0 && DateTimeUtils.currentTimeMillis() - timestamp < maxAge;
    }

    public void put(String key, Object value) {
        cacheService.put(key, value);
    }

    public void remove(String key) {
        cacheService.remove(key);
    }

    public void removeByPrefix(String prefix) {
        cacheService.removeByPrefix(prefix);
    }
}
