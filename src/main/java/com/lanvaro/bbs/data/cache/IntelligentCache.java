/*
 * Routes every call by key prefix: a key starting with the keep prefix goes to a plain hash map
 * that never evicts, and any other key goes to an access-ordered linked map that drops its least
 * recently used entry once it holds more than the bound. Every public method is synchronized on
 * the instance, so both maps change under one lock.
 */
package com.lanvaro.bbs.data.cache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Two stores in one cache: keys made with {@link #getKeyOfKeep(String)} are kept until removed,
 * every other key lives in an LRU store bounded by the size given.
 */
public class IntelligentCache<V> implements Cache<String, V> {

    private static final String KEY_KEEP = "Keep=";

    private final Map<String, V> mMap = new HashMap<>();
    private final LinkedHashMap<String, V> mCache;
    private final int mMaxSize;

    public IntelligentCache(int size) {
        mMaxSize = size;
        // The true flag orders entries by access, so get refreshes an entry as put does. With size
        // 2, putting a, b, then c evicts a.
        mCache = new LinkedHashMap<String, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, V> eldest) {
                return size() > mMaxSize;
            }
        };
    }

    public static String getKeyOfKeep(String key) {
        return KEY_KEEP + key;
    }

    private static boolean isKept(String key) {
        // A null key throws NullPointerException here, before either map is touched.
        return key.startsWith(KEY_KEEP);
    }

    @Override
    public synchronized int getMaxSize() {
        // Grows with the kept entries: 3 kept with a bound of 10 reports 13.
        return mMap.size() + mMaxSize;
    }

    @Override
    public synchronized int size() {
        return mMap.size() + mCache.size();
    }

    @Override
    public synchronized V get(String key) {
        return isKept(key) ? mMap.get(key) : mCache.get(key);
    }

    @Override
    public synchronized V put(String key, V value) {
        return isKept(key) ? mMap.put(key, value) : mCache.put(key, value);
    }

    @Override
    public synchronized V remove(String key) {
        return isKept(key) ? mMap.remove(key) : mCache.remove(key);
    }

    @Override
    public synchronized void clear() {
        mMap.clear();
        mCache.clear();
    }

    @Override
    public synchronized boolean containsKey(String key) {
        return isKept(key) ? mMap.containsKey(key) : mCache.containsKey(key);
    }

    @Override
    public synchronized Set<String> keySet() {
        // Returns a new set, so changing it leaves both maps as they are.
        Set<String> keys = new HashSet<>(mMap.keySet());
        keys.addAll(mCache.keySet());
        return keys;
    }
}
