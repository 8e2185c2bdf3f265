/*
 * Runs the app's screens under Robolectric and checks what they show: the home tab's first
 * category, the list screen for a category index, detail pages, and the Mine screen's version and
 * ext parts. Navigation is checked by reading each started intent through shadowOf and building
 * the next activity from it, so no real task stack is needed. The data model keeps parsed lists in
 * a static field, so each test clears that field first. Fragment transactions and list layout run
 * on the main looper, so the tests idle it before they read views.
 */
package com.branevan.page29

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branevan.page29_tab1.DataParseModel
import com.branevan.page29_tab1.ListActivity
import com.branevan.page29_tab1.ListInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.AppInfoHolder

@RunWith(RobolectricTestRunner::class)
class AppScreensTest {
    /**
     * This is a bare Activity that serves only as the context from which ListActivity.start and
     * ListInfoActivity.start are called. The start calls record their intents on its shadow.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * mListData is static (it is read with get(null)). Without this clear, lists parsed in an
     * earlier test would stay loaded and hide whether each screen loads its own category.
     */
    @Before
    fun forgetLoadedData() {
        (DataParseModel::class.java.getDeclaredField("mListData").apply { isAccessible = true }
            .get(null) as MutableList<*>).clear()
    }

    /** Starts the app, prints the texts its first screen shows, and opens a row's detail. */
    @Test
    fun homeScreenShowsCategoryZeroAndOpensDetail() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the committed TabFragment transaction and the list layout run before the view tree
        // is read.
        ShadowLooper.idleMainLooper()
        val texts = textsOf(activity.window.decorView)
        // The texts are printed for the test log. The assertion only needs the three listed texts
        // to appear somewhere among them.
        texts.forEach(::println)
        assertTrue(texts.containsAll(listOf("Morning walk\nTen minutes outside", "Stairs", "Evening stroll\nAfter dinner")))

        // Index 1 is the second row, whose detail title is Stairs. The click only records an
        // intent, which the test then reads.
        rows(activity.findViewById(R.id.listView))[1].performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ListInfoActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(ListInfoActivity::class.java, intent).setup().get()
        assertEquals("Stairs", detail.binding.titleName.text.toString())
    }

    @Test
    fun listActivityLoadsItsCategoryOpensDetailAndCloses() {
        ListActivity.start(host, 1)
        val intent = shadowOf(host).nextStartedActivity
        val list = Robolectric.buildActivity(ListActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val rows = rows(list.binding.listView)
        assertEquals(listOf("Breakfast", "Water\nA glass before each meal", "Fruit"), rows.map { (it as TextView).text.toString() })

        rows[1].performClick()
        val detail = Robolectric.buildActivity(ListInfoActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        assertEquals("Water", detail.binding.titleName.text.toString())
        assertEquals("Drink a glass of water before each meal.", detail.binding.content.text.toString())

        // Both pageBack and backBtn must finish the list screen. The second check needs a fresh
        // activity, because the first one is already finishing.
        list.binding.pageBack.performClick()
        assertTrue(list.isFinishing)
        val again = Robolectric.buildActivity(ListActivity::class.java, intent).setup().get()
        again.binding.backBtn.performClick()
        assertTrue(again.isFinishing)
    }

    @Test
    fun outOfRangeIndexesLeaveListAndTextsEmpty() {
        // Category 3 and detail index 9 lie outside the bundled data. The screens must show an
        // empty list and empty texts instead of failing.
        ListActivity.start(host, 3)
        val list = Robolectric.buildActivity(ListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(0, list.binding.listView.adapter!!.itemCount)

        ListInfoActivity.start(host, 9, 0)
        val detail = Robolectric.buildActivity(ListInfoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("", detail.binding.titleName.text.toString())
        assertEquals("", detail.binding.content.text.toString())
    }

    @Test
    fun mineScreenShowsVersionAndExtOnlyWhenAsked() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun openMine(): View {
            activity.findViewById<View>(R.id.mineTab).performClick()
            ShadowLooper.idleMainLooper()
            return activity.findViewById(R.id.mineFragmentLayout)
        }
        var mine = openMine()
        // This first opening uses the version info that MainActivity.onCreate stored: the build's
        // version name 1.0, with show_ext false.
        assertEquals("1.0", mine.findViewById<TextView>(R.id.versionText).text.toString())
        assertEquals(View.GONE, mine.findViewById<View>(R.id.extLayout).visibility)

        // Each mineTab click builds a new MineFragment, so the screen is opened again to see the
        // changed holder.
        AppInfoHolder.setVersionInfo(AppInfoHolder.VersionInfo("2.0", true))
        mine = openMine()
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.extLayout).visibility)

        // A null holder must leave the version text empty and the ext part hidden, and must not
        // crash.
        AppInfoHolder.setVersionInfo(null)
        mine = openMine()
        assertEquals("", mine.findViewById<TextView>(R.id.versionText).text.toString())
        assertEquals(View.GONE, mine.findViewById<View>(R.id.extLayout).visibility)
    }

    /**
     * Returns the list's laid-out child views in order; rows that are not laid out are left out.
     */
    private fun rows(listView: RecyclerView) = (0 until listView.childCount).map { listView.getChildAt(it) }

    /**
     * Collects the texts of visible TextViews depth-first, in child order. A view that is not
     * visible hides its whole subtree, and leaves that are not TextViews add nothing.
     */
    private fun textsOf(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
