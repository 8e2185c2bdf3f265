/*
 * Exercises InterstitialAdWorker and the AdLoadCounter statistics under Robolectric. Each test
 * records listener callbacks as short strings in events and compares them with the expected order.
 * The counter is a singleton that reads its caches back from AdStatsCache. restart nulls its three
 * cache fields to imitate a new process, while the JSON stored in preferences remains. Counts are
 * checked per position type, per source and per key. They are also checked across days: snapshots
 * whose recordTime is moved two days back come back as zero.
 */
package unnamed

import com.telmeno.core.adcore.ad.data.PositionConfigBean
import com.telmeno.core.adcore.ad.loader.AdLoadCounter
import com.telmeno.core.adcore.ad.loader.cache.AdStatsCache
import com.telmeno.core.adcore.ad.source.AdSource
import com.telmeno.core.adcore.core.AdCore
import com.telmeno.core.adcore.core.AdCoreConfig
import com.telmeno.core.adcore.core.AdWorkerParams
import com.telmeno.core.adcore.core.IAdListener
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InterstitialAdWorkerTest {
    private val application = RuntimeEnvironment.getApplication()
    private val counter = AdLoadCounter.getInstance()
    private val events = mutableListOf<String>()
    private val listener = object : IAdListener {
        override fun onAdLoaded() { events.add("loaded") }
        override fun onAdFailed(msg: String) { events.add("failed $msg") }
        override fun onAdShowed() { events.add("showed") }
        override fun onAdClicked() { events.add("clicked") }
        override fun onRewardFinish() { events.add("reward") }
        override fun onAdClosed() { events.add("closed") }
    }

    /** A fresh start of the SDK: the counter reads its caches back from preferences. */
    @Before
    fun restart() {
        // init stores the application that AdStatsCache needs in order to open its preferences.
        AdCore.init(application, AdCoreConfig("", "channel", null))
        for (field in listOf("keyCache", "sourceCache", "positionCache")) {
            AdLoadCounter::class.java.getDeclaredField(field).apply { isAccessible = true }.set(counter, null)
        }
    }

    /**
     * Every worker uses position type 3, so the position counters are always read with 3.
     */
    private fun worker(placementId: String, bidding: Boolean = false, bidToken: String? = null,
                       source: AdSource? = AdSource("sigmob")) = InterstitialAdWorker(
        application, source, PositionConfigBean.PositionConfigItem(placementId, 3, bidding),
        listener, AdWorkerParams(), bidToken
    )

    @Test
    fun loadReachesListenerAndIsCounted() {
        worker("placement").load()
        assertEquals(listOf("loaded"), events)
        // A load with a source counts once at every level: position load, valid position load,
        // source and total.
        assertEquals(listOf(1, 1, 1, 1), listOf(counter.getPositionLoadCount(3), counter.getPositionValidCount(3),
            counter.getSourceCount("sigmob"), counter.totalCount))
    }

    @Test
    fun loadWithoutSourceCountsForItsPositionOnly() {
        worker("placement", source = null).load()
        assertEquals(listOf("loaded"), events)
        // A load without a source still counts as a load for its position, but not as a valid
        // load, and it adds nothing to a source or to the total.
        assertEquals(listOf(1, 0, 0), listOf(counter.getPositionLoadCount(3), counter.getPositionValidCount(3), counter.totalCount))
    }

    @Test
    fun biddingModeLoadsWithTheBidToken() {
        val worker = worker("placement", true, "token-7")
        worker.load()
        // Reads the worker's private ad object to see which bid token it was given.
        val ad = InterstitialAdWorker::class.java.getDeclaredField("interstitialAd").apply { isAccessible = true }.get(worker)
        assertEquals("token-7", ad.javaClass.getDeclaredField("bidToken").apply { isAccessible = true }.get(ad))
    }

    @Test
    fun loadErrorMovesOnAndIsCounted() {
        // An empty placement id makes the load fail. The listener hears the source type through
        // onAdFailed, and the key sigmob_load_fail is counted once.
        worker("").load()
        assertEquals(listOf("failed sigmob"), events)
        assertEquals(1, counter.getKeyCount("sigmob_load_fail"))
    }

    @Test
    fun showsOnlyWhenLoaded() {
        val worker = worker("placement")
        // Showing before a load must do nothing, even with a null activity. After a load, the
        // whole show sequence runs, including the reward.
        worker.show(null)
        assertEquals(emptyList<String>(), events)
        worker.load()
        worker.show(null)
        assertEquals(listOf("loaded", "showed", "reward", "closed"), events)
    }

    @Test
    fun countsOfTodayOutliveARestartAndEarlierDaysStartAgain() {
        worker("placement").load()
        worker("placement").load()
        restart()
        assertEquals(2, counter.getPositionLoadCount(3))
        assertEquals(2, counter.getSourceCount("sigmob"))

        // Two days in milliseconds is 2 * 24 * 3600 * 1000 = 172800000. Moving recordTime back by
        // that much makes the stored counts count as an earlier day.
        val positions = AdStatsCache.getPositionCountCache().apply { recordTime -= 2 * 24 * 3600 * 1000L }
        AdStatsCache.savePositionCountCache(positions)
        val sources = AdStatsCache.getSourceCountCache().apply { recordTime -= 2 * 24 * 3600 * 1000L }
        AdStatsCache.saveSourceCountCache(sources)
        restart()
        assertEquals(0, counter.getPositionLoadCount(3))
        assertEquals(0, counter.getSourceCount("sigmob"))
        assertEquals(0, counter.getPositionShowCount(3))
    }

    @Test
    fun keyCountsAndDumpAgree() {
        counter.recordKey("a")
        counter.recordKey("a")
        // recordKey(null) must neither throw nor change the count for a. dump prints the key
        // followed by its count, here a2, and ends exactly as shown.
        counter.recordKey(null)
        assertEquals(2, counter.getKeyCount("a"))
        assertEquals("a2\n\n", counter.dump())
    }

    @Test
    fun codecWrapperHandsTextToTheStringCodec() {
        // convert must hand back exactly the text it was given.
        assertEquals("UBoDQRQNHQJPHhoAAA==", CodecWrapper.convert("UBoDQRQNHQJPHhoAAA=="))
    }
}
