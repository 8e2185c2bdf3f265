/*
 * Stores three counter snapshots as Gson JSON strings under separate keys of one private
 * preferences file. Each getter parses the stored string and returns a new, empty snapshot when
 * nothing is stored, so none of the getters returns null. Each saver serializes the whole snapshot
 * and replaces the stored value. Every call opens the store through the application that AdCore
 * keeps, so AdCore.init must run before the first call.
 */
package com.telmeno.core.adcore.ad.loader.cache;

import com.google.gson.Gson;
import com.telmeno.core.adcore.core.AdCore;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.PrefsStore;

/** The ad load statistics, kept as JSON in the app's preferences. */
public class AdStatsCache {
    private static final String PREFS_NAME = "ad_stats";
    private static final String KEY_COUNTS = "key_counts";
    private static final String SOURCE_COUNTS = "source_counts";
    private static final String POSITION_COUNTS = "position_counts";
    private static final Gson gson = new Gson();

    /**
     * Counts by free-form key, such as the per-source load and show failure keys built in
     * BaseAdWorker.
     */
    public static class KeyCountCache {
        public long recordTime;
        public ConcurrentHashMap<String, Integer> counts = new ConcurrentHashMap<>();
    }

    public static class SourceCountCache {
        public long recordTime;
        public ConcurrentHashMap<String, Integer> counts = new ConcurrentHashMap<>();
    }

    public static class PositionCountCache {
        public long recordTime;
        /**
         * These three maps are keyed by ad position type number and keep loads, valid loads and
         * shows apart.
         */
        public ConcurrentHashMap<Integer, Integer> loadCounts = new ConcurrentHashMap<>();
        public ConcurrentHashMap<Integer, Integer> validLoadCounts = new ConcurrentHashMap<>();
        public ConcurrentHashMap<Integer, Integer> showCounts = new ConcurrentHashMap<>();
    }

    public static KeyCountCache getKeyCountCache() {
        KeyCountCache cache = get(KEY_COUNTS, KeyCountCache.class);
        return cache != null ? cache : new KeyCountCache();
    }

    public static void saveKeyCountCache(KeyCountCache cache) {
        save(KEY_COUNTS, cache);
    }

    public static SourceCountCache getSourceCountCache() {
        SourceCountCache cache = get(SOURCE_COUNTS, SourceCountCache.class);
        return cache != null ? cache : new SourceCountCache();
    }

    public static void saveSourceCountCache(SourceCountCache cache) {
        save(SOURCE_COUNTS, cache);
    }

    public static PositionCountCache getPositionCountCache() {
        PositionCountCache cache = get(POSITION_COUNTS, PositionCountCache.class);
        return cache != null ? cache : new PositionCountCache();
    }

    public static void savePositionCountCache(PositionCountCache cache) {
        save(POSITION_COUNTS, cache);
    }

    /**
     * When no value is stored, getString gives null and Gson's fromJson of null gives null, which
     * the public getters turn into an empty snapshot.
     */
    private static <T> T get(String key, Class<T> cls) {
        return gson.fromJson(new PrefsStore(AdCore.getApplication(), PREFS_NAME).getString(key), cls);
    }

    private static void save(String key, Object cache) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a get right after a save sees the new JSON.
        new PrefsStore(AdCore.getApplication(), PREFS_NAME).putString(key, gson.toJson(cache));
    }
}
