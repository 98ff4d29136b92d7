package com.galvetro.social.data.cache;

import android.content.Context;

import org.joda.time.DateTimeUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the cache in memory for the life of the process; it is read and written from the io
 * threads and the UI thread alike.
 */
public class MemoryCacheService implements CacheService {
    /**
     * A concurrent map lets the io and UI threads use the cache without locking. A null key throws
     * NullPointerException.
     */
    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    /**
     * The context is taken as the injector hands it in; a memory cache needs nothing from it.
     */
    public MemoryCacheService(Context context) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(String key) {
        Entry entry = entries.get(key);
        // Unchecked cast. Asking for the wrong type fails later, where the value is used.
        return entry == null ? null : (T) entry.value;
    }

    @Override
    public long getTimestamp(String key) {
        Entry entry = entries.get(key);
        return entry == null ? -1 : entry.timestamp;
    }

    @Override
    public void put(String key, Object value) {
        // Uses Joda's current time, which can be fixed through DateTimeUtils.
        entries.put(key, new Entry(value, DateTimeUtils.currentTimeMillis()));
    }

    @Override
    public void remove(String key) {
        entries.remove(key);
    }

    @Override
    public void removeByPrefix(String prefix) {
        // removeIf on the key set removes the matching entries from the map itself.
        entries.keySet().removeIf(key -> key.startsWith(prefix));
    }

    private static final class Entry {
        final Object value;
        final long timestamp;

        Entry(Object value, long timestamp) {
            this.value = value;
            this.timestamp = timestamp;
        }
    }
}
