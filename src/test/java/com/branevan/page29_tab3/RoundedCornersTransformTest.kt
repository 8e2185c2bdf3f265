/*
 * Checks RoundedCornersTransform, a Glide bitmap transformation, under Robolectric with native
 * graphics so that pixels are really drawn. The output keeps the source's pixel scale and is cut
 * to the target's aspect ratio, so the target size matters only as a ratio. Rounding applies only
 * to the corners chosen, and two runs with the same settings give the same pixels. The disk cache
 * key changes with the radius and with the corner choice.
 */
package com.branevan.page29_tab3

import android.graphics.Bitmap
import android.graphics.Color
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoundedCornersTransformTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The solid red source means any transparent pixel in the output comes from the rounding.
     */
    private fun source(width: Int, height: Int) =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    /**
     * Wraps the source in a pooled BitmapResource, as Glide would pass it, and returns the
     * transformed bitmap.
     */
    private fun RoundedCornersTransform.run(source: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        transform(context, BitmapResource.obtain(source, Glide.get(context).bitmapPool)!!, outWidth, outHeight).get()

    private fun size(bitmap: Bitmap) = listOf(bitmap.width, bitmap.height)

    @Test
    fun cropsToTheTargetsRatio() {
        val transform = RoundedCornersTransform(context, 0f)
        // For a 100x80 source, a 2:1 target keeps the width of 100 and cuts the height to 50. A
        // 1:2 target keeps the height of 80 and cuts the width to 40. A square target takes the
        // shorter side: 80, or 60 for the 60x100 source.
        assertEquals(listOf(100, 50), size(transform.run(source(100, 80), 200, 100)))
        assertEquals(listOf(40, 80), size(transform.run(source(100, 80), 100, 200)))
        assertEquals(listOf(80, 80), size(transform.run(source(100, 80), 50, 50)))
        assertEquals(listOf(60, 60), size(transform.run(source(60, 100), 50, 50)))
    }

    @Test
    fun roundsOnlyTheChosenCornersTheSameOnEveryCall() {
        val transform = RoundedCornersTransform(context, 20f)
        // Only the first flag is set. The checks below show that it is the top-left corner: that
        // corner turns transparent while the top-right and bottom-left corners stay red.
        transform.setNeedCorner(true, false, false, false)
        val first = transform.run(source(100, 80), 200, 100)
        assertEquals(0, Color.alpha(first.getPixel(0, 0)))
        assertEquals(Color.RED, first.getPixel(99, 0))
        assertEquals(Color.RED, first.getPixel(0, 49))
        // sameAs compares pixels, so a second run on a new source must draw the same result and
        // carry no state over from the first run.
        assertTrue(first.sameAs(transform.run(source(100, 80), 200, 100)))
    }

    @Test
    fun cacheKeyCoversRadiusAndCorners() {
        // The digest bytes stand for the key. Equal settings must give equal keys, and a change in
        // the radius or in the first corner flag must give a different key, so Glide never mixes
        // up cached results.
        fun key(radius: Float, leftTop: Boolean) = MessageDigest.getInstance("SHA-256").also {
            RoundedCornersTransform(context, radius).apply { setNeedCorner(leftTop, false, false, false) }
                .updateDiskCacheKey(it)
        }.digest().toList()
        assertEquals(key(8f, true), key(8f, true))
        assertFalse(key(8f, true) == key(9f, true))
        assertFalse(key(8f, true) == key(8f, false))
    }
}
