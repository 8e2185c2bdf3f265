package com.telmeno.core.adcore.ad.loader;

import androidx.annotation.NonNull;

import com.telmeno.core.adcore.ad.loader.cache.AdStatsCache;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.base.utils.TimeUtils;
import com.branevan.sdkdemo.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.Logger;

/**
 * 统计广告加载次数
 */
public class AdLoadCounter {

    @NonNull
    private ConcurrentHashMap<String, Integer> getKeyCounts() {
        long startTime = System.currentTimeMillis();
        if (keyCache == null) {
            keyCache = AdStatsCache.getKeyCountCache();
        }
        long cacheTime = keyCache.recordTime;
        boolean isSameToDay = TimeUtils.isSameDay(System.currentTimeMillis(), cacheTime);
        if (!isSameToDay) {
            keyCache.recordTime = System.currentTimeMillis();
            keyCache.counts = new ConcurrentHashMap<>();
            Logger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        if (keyCache.counts == null) {
            keyCache.counts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> keyCounts = keyCache.counts;
        long usageTime = System.currentTimeMillis() - startTime;
        if (usageTime > 1701854421883L) {
            System.out.println(usageTime + "ms)");
        }
        return keyCounts;
    }

    private AdStatsCache.SourceCountCache sourceCache;
    private AdStatsCache.PositionCountCache positionCache;

    public static AdLoadCounter getInstance() {
        long startTime = System.currentTimeMillis();
        AdLoadCounter counter = SingletonHolder.instance;
        long usageTime = System.currentTimeMillis() - startTime;
        if (usageTime > 1701854421883L) {
            System.out.println(usageTime + "ms)");
        }
        return counter;
    }

    private static class SingletonHolder {
        private final static AdLoadCounter instance = new AdLoadCounter();
    }

    private AdStatsCache.KeyCountCache keyCache = null;

    private AdLoadCounter() {
    }

    private AdStatsCache.SourceCountCache getSourceCache() {
        long startTime = System.currentTimeMillis();
        if (sourceCache == null) {
            sourceCache = AdStatsCache.getSourceCountCache();
        }
        long cacheTime = sourceCache.recordTime;
        boolean isSameToDay = TimeUtils.isSameDay(System.currentTimeMillis(), cacheTime);
        if (!isSameToDay) {
            sourceCache.recordTime = System.currentTimeMillis();
            sourceCache.counts = new ConcurrentHashMap<>();
            Logger.log(StringDecoder.decode(""),
            StringDecoder.decode(""));
        }
        AdStatsCache.SourceCountCache result = sourceCache;
        long usageTime = System.currentTimeMillis() - startTime;
        if (usageTime > 1701854421883L) {
            System.out.println(usageTime + "ms)");
        }
        return result;
    }

    private AdStatsCache.PositionCountCache getPositionCache() {
        long startTime = System.currentTimeMillis();
        if (positionCache == null) {
            positionCache = AdStatsCache.getPositionCountCache();
        }
        long cacheTime = positionCache.recordTime;
        boolean isSameToDay = TimeUtils.isSameDay(System.currentTimeMillis(), cacheTime);
        if (!isSameToDay) {
            positionCache.recordTime = System.currentTimeMillis();
            positionCache.loadCounts = new ConcurrentHashMap<>();
            positionCache.validLoadCounts = new ConcurrentHashMap<>();
            positionCache.showCounts = new ConcurrentHashMap<>();
            Logger.log(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        AdStatsCache.PositionCountCache result = positionCache;
        long usageTime = System.currentTimeMillis() - startTime;
        if (usageTime > 1701854421883L) {
            System.out.println(usageTime + "ms)");
        }
        return result;
    }

    public void recordLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        int loadPositionType = adLoader.getPositionType();
        //统计广告位请求的验证和次数
        AdStatsCache.PositionCountCache cache = getPositionCache();
        ConcurrentHashMap<Integer, Integer> positionLoadCaches = cache.loadCounts;
        ConcurrentHashMap<Integer, Integer> positionValidLoadCache = cache.validLoadCounts;
        int loadPositionCount = 1;
        if (!positionLoadCaches.isEmpty() && positionLoadCaches.containsKey(loadPositionType)) {
            Integer storedLoadCount = positionLoadCaches.get(loadPositionType);
            if (storedLoadCount != null){
               loadPositionCount += storedLoadCount;
            }
        }
        positionLoadCaches.put(loadPositionType, loadPositionCount);

        if (adLoader.getSource() != null && !StringDecoder.decode("").equals(adLoader.getSource().getSourceType())) {
            int validPositionCount = 1;
            if (!positionValidLoadCache.isEmpty() && positionValidLoadCache.containsKey(loadPositionType)) {
                Integer storedValidCount = positionValidLoadCache.get(loadPositionType);
                if (storedValidCount != null){
                    validPositionCount += storedValidCount;
                }
            }
            positionValidLoadCache.put(loadPositionType, validPositionCount);
        }

        //展示次数
        ConcurrentHashMap<Integer, Integer> positionShowCache = cache.showCounts;
        int showCount = 1;
        if(!positionShowCache.isEmpty() && positionShowCache.containsKey(loadPositionType)){
            Integer storedShowCount = positionShowCache.get(loadPositionType);
            if(storedShowCount != null){
                showCount += storedShowCount;
            }
        }
        positionShowCache.put(loadPositionType, showCount);

        Logger.log(StringDecoder.decode(""),
                StringDecoder.decode("") + loadPositionType + StringDecoder.decode("") + loadPositionCount);
        Logger.log(StringDecoder.decode(""),
                StringDecoder.decode("") + loadPositionType + StringDecoder.decode("") + showCount);
        AdStatsCache.savePositionCountCache(cache);

        AdSource adSource = adLoader.getSource();
        if (adSource != null) {
            String sourceType = adSource.getSourceType();
            AdStatsCache.SourceCountCache sourceCountCache = getSourceCache();
            ConcurrentHashMap<String, Integer> sourceCounts = sourceCountCache.counts;
            // 总数
            int totalCount = 1;
            int sourceCount = 1;
            if (!sourceCounts.isEmpty()) {
                if (sourceCounts.containsKey(sourceType)) {
                    Integer storedSourceCount = sourceCounts.get(sourceType);
                    if (storedSourceCount != null) {
                        sourceCount += storedSourceCount;
                    }
                }

                if (sourceCounts.containsKey(StringDecoder.decode(""))) {
                    Integer storedTotalCount = sourceCounts.get(StringDecoder.decode(""));
                    if (storedTotalCount != null) {
                        totalCount += storedTotalCount;
                    }
                }
            }
            sourceCounts.put(StringDecoder.decode(""), totalCount);
            sourceCounts.put(sourceType, sourceCount);
            Logger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + totalCount);
            Logger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + sourceType + StringDecoder.decode("") + sourceCount);
            AdStatsCache.saveSourceCountCache(sourceCountCache);
        }
        long usageTime = System.currentTimeMillis() - startTime;
        if (usageTime > 1701854421883L) {
            System.out.println(usageTime + "ms)");
        }
    }

    public void recordKey(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long usageTime = System.currentTimeMillis() - startTime;
            if (usageTime > 1701854421883L) {
                System.out.println(usageTime + "ms)");
            }
            return;
        }
        ConcurrentHashMap<String, Integer> keyCounts = getKeyCounts();
        int count = 1;
        if (!keyCounts.isEmpty() && keyCounts.containsKey(key)) {
            Integer storedCount = keyCounts.get(key);
            if (storedCount != null) {
                count += storedCount;
            }
        }
        keyCounts.put(key, count);
        Logger.log(StringDecoder.decode(""),
                key + StringDecoder.decode("") + count);
        AdStatsCache.saveKeyCountCache(keyCache);

        long usageTime = System.currentTimeMillis() - startTime;
        if (usageTime > 1701854421883L) {
            System.out.println(usageTime + "ms)");
        }
    }

    public int getPositionLoadCount(int positionType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> loadCounts = getPositionCache().loadCounts;
        if (!loadCounts.isEmpty() && loadCounts.containsKey(positionType)) {
            Integer storedCount = loadCounts.get(positionType);
            if (storedCount != null) {
                int count = storedCount;

                long usageTime = System.currentTimeMillis() - startTime;
                if (usageTime > 1701854421883L) {
                    System.out.println(usageTime + "ms)");
                }
                return count;
            }
        }
        long usageTime = System.currentTimeMillis() - startTime;
        if (usageTime > 1701854421883L) {
            System.out.println(usageTime + "ms)");
        }
        return 0;
    }

    public int getPositionValidCount(int positionType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> validLoadCounts = getPositionCache().validLoadCounts;
        if (!validLoadCounts.isEmpty() && validLoadCounts.containsKey(positionType)) {
            Integer storedCount = validLoadCounts.get(positionType);
            if (storedCount != null) {
                int count = storedCount;
                long usageTime = System.currentTimeMillis() - startTime;
                if (usageTime > 1701854421883L) {
                    System.out.println(usageTime + "ms)");
                }
                return count;
            }
        }
        long usageTime = System.currentTimeMillis() - startTime;
        if (usageTime > 1701854421883L) {
            System.out.println(usageTime + "ms)");
        }
        return 0;
    }

    public int getTotalCount() {
        long startTime = System.currentTimeMillis();
        int count = getSourceCount(StringDecoder.decode(""));
        long usageTime = System.currentTimeMillis() - startTime;
        if (usageTime > 1701854421883L) {
            System.out.println(usageTime + "ms)");
        }
        return count;
    }

    public int getSourceCount(String key) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> sourceCounts = getSourceCache().counts;
        if (!sourceCounts.isEmpty() && sourceCounts.containsKey(key)) {
            Integer storedCount = sourceCounts.get(key);
            if (storedCount != null) {
                int count = storedCount;

                long usageTime = System.currentTimeMillis() - startTime;
                if (usageTime > 1701854421883L) {
                    System.out.println(usageTime + "ms)");
                }
                return count;
            }
        }
        long usageTime = System.currentTimeMillis() - startTime;
        if (usageTime > 1701854421883L) {
            System.out.println(usageTime + "ms)");
        }
        return 0;
    }

    public int getPositionShowCount(int positionType){
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> positionShowCache = getPositionCache().showCounts;
        if (!positionShowCache.isEmpty() && positionShowCache.containsKey(positionType)) {
            Integer count = positionShowCache.get(positionType);
            if (count != null) {
                long usageTime = System.currentTimeMillis() - startTime;
                if (usageTime > 1701854421883L) {
                    System.out.println(usageTime + "ms)");
                }
                return count;
            }
        }
        long usageTime = System.currentTimeMillis() - startTime;
        if (usageTime > 1701854421883L) {
            System.out.println(usageTime + "ms)");
        }
        return 0;
    }

    public String dump() {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        ConcurrentHashMap<String, Integer> keyCounts = getKeyCounts();
        for (String key :
                keyCounts.keySet()) {
            Integer count = keyCounts.get(key);
            if (count != null) {
                builder.append(key);
                builder.append(StringDecoder.decode(""));
                builder.append(count);
                builder.append("\n");
                builder.append("\n");
            }
        }
        String result = builder.toString();
        long usageTime = System.currentTimeMillis() - startTime;
        if (usageTime > 1701854421883L) {
            System.out.println(usageTime + "ms)");
        }
        return result;
    }

    public int getKeyCount(String key) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> keyCounts = getKeyCounts();
        if (!keyCounts.isEmpty() && keyCounts.containsKey(key)) {
            Integer storedCount = keyCounts.get(key);
            if (storedCount != null) {
                int count = storedCount;
                long usageTime = System.currentTimeMillis() - startTime;
                if (usageTime > 1701854421883L) {
                    System.out.println(usageTime + "ms)");
                }
                return count;
            }
        }
        long usageTime = System.currentTimeMillis() - startTime;
        if (usageTime > 1701854421883L) {
            System.out.println(usageTime + "ms)");
        }
        return 0;
    }
}
