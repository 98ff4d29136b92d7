package com.galvetro.social.data.cache;

/**
 * A keyed store of values, each kept with the time it was put.
 */
public interface CacheService {
    /**
     * Returns the value under the key, or null when there is none.
     */
    <T> T get(String key);

    /**
     * Returns when the value under the key was put, in milliseconds, or -1 when there is none.
     */
    long getTimestamp(String key);

    /**
     * Replaces any value under the key and records the time of this put.
     */
    void put(String key, Object value);

    /**
     * Removes only the exact key. Use removeByPrefix to remove a group.
     */
    void remove(String key);

    /**
     * Removes every value whose key starts with the prefix.
     */
    void removeByPrefix(String prefix);
}
