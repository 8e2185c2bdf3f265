/*
 * Checks how AdCore.init gets the device id through CdidManager, under Robolectric. An empty sdk
 * id fails at once. On a device with an Android id, the cdid is reported to the listener and kept
 * in AdCore at once, but it is saved only after a user signs in and the pending cdid is retried.
 * On a device without an Android id, the id is asked for once more on the main looper before the
 * failure is reported. The config's listener collects each result as a pair of success and cdid.
 */
package unnamed

import android.provider.Settings
import com.telmeno.core.adcore.core.AdCore
import com.telmeno.core.adcore.core.AdCoreConfig
import com.telmeno.core.base.services.LocalUserService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CdidManagerTest {
    private val application = RuntimeEnvironment.getApplication()
    private val results = mutableListOf<Pair<Boolean, String?>>()
    private val config = AdCoreConfig("sdk-1", "channel", CdidListener { success, cdid -> results.add(success to cdid) })

    /** A fresh start of the SDK: no CdidManager yet, no cdid in memory, nobody signed in. */
    @Before
    fun restart() {
        // Nulls the static singleton, so the next getInstance builds a new manager, as after a
        // process restart.
        CdidManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AdCore.setCdid(null)
        LocalUserService.signIn(null)
    }

    private fun setAndroidId(id: String?) =
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, id)

    private fun savedCdid() = PrefsStore(application, "").getString("")

    @Test
    fun emptySdkIdFailsAtOnce() {
        AdCore.init(application, AdCoreConfig("", "channel", config.getCdidListener()))
        assertEquals(listOf(false to null), results)
    }

    @Test
    fun newCdidIsPendingUntilSignInThenUploadedSavedAndRestored() {
        setAndroidId("a1b2c3")
        AdCore.init(application, config)
        ShadowLooper.idleMainLooper()
        val cdid = AdCore.getParams().cdid
        assertEquals(listOf(true to cdid), results)
        assertTrue(cdid.isNotEmpty() && cdid.any { it != '0' })
        // Before anyone signs in, nothing is stored and the cdid stays pending.
        assertNull(savedCdid())

        LocalUserService.signIn("user")
        // The test signs a user in first and then calls retryPendingCdid, which uploads and stores
        // the pending cdid.
        CdidManager.getInstance().retryPendingCdid()
        assertEquals(cdid, savedCdid())

        // restart clears memory but not the preferences, so init must restore the stored cdid
        // instead of making another.
        restart()
        AdCore.init(application, config)
        assertEquals(cdid, AdCore.getParams().cdid)
    }

    @Test
    fun deviceWithoutIdIsAskedTwiceThenFails() {
        setAndroidId(null)
        AdCore.init(application, config)
        // After the first looper task nothing has been reported yet. The second task gives up and
        // reports false with no cdid.
        ShadowLooper.runMainLooperOneTask()
        assertTrue(results.isEmpty())
        ShadowLooper.runMainLooperOneTask()
        assertEquals(listOf(false to null), results)
    }
}
