/*
 * Glide transformation that crops a bitmap to the aspect ratio of the requested output size and
 * draws it with rounded corners. The code can also square off any corner. The corner flags set by
 * setNeedCorner are read in transform and written into the disk cache key, so they should be set
 * before Glide uses the transformation. transform finds the largest centered crop of the source
 * with the target ratio and scales the radius to that crop. It then paints the source through a
 * shader into a pooled bitmap and covers each unwanted corner with a plain square.
 */
package com.branevan.page29_tab3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest

class RoundedCornersTransform(context: Context, private val radius: Float) : Transformation<Bitmap> {


    /**
     * The output bitmap is taken from this pool and returned through a BitmapResource bound to the
     * same pool.
     */
    private var mBitmapPool: BitmapPool = Glide.get(context).bitmapPool


    /**
     * All four default to false, and a false flag squares off that corner, so without
     * setNeedCorner the result has no rounded corners at all.
     */
    private var isLeftTop = false
    private var isRightTop = false
    private var isLeftBottom = false
    private var isRightBottom = false

    /**
     * 设置圆角方位
     *
     * @param leftTop     左上是否绘制圆角
     * @param rightTop    右上是否绘制圆角
     * @param leftBottom  左下是否绘制圆角
     * @param rightBottom 右下是否绘制圆角
     */
    fun setNeedCorner(
        leftTop: Boolean,
        rightTop: Boolean,
        leftBottom: Boolean,
        rightBottom: Boolean
    ) {

        this.isLeftTop = leftTop
        this.isRightTop = rightTop
        this.isLeftBottom = leftBottom
        this.isRightBottom = rightBottom
    }


    /**
     * Worked example: a 1000x800 source with a 200x100 output gives a crop width of 1000 and a
     * height of 1000*0.5 = 500, which is at most 800, so the crop is 1000x500 with dx 0 and dy
     * 150. A radius of 10 becomes 10*500/100 = 50.
     */
    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        val source = resource.get()

        var scaleWidth: Int
        var scaleHeight: Int

        // For a wide target, keep the full source width and derive the height from the ratio; if
        // that height is larger than the source, keep the full height and derive the width
        // instead.
        if (outWidth > outHeight) {
            scaleWidth = source.width
            scaleHeight = (source.width * (outHeight.toFloat() / outWidth)).toInt()
            if (scaleHeight > source.height) {
                scaleHeight = source.height
                scaleWidth = (source.height * (outWidth.toFloat() / outHeight)).toInt()
            }
        } else if (outWidth < outHeight) {
            // Mirror case for a tall target: start from the full source height and fall back to
            // the full width if the derived width is too large.
            scaleWidth = (source.height * (outWidth.toFloat() / outHeight)).toInt()
            scaleHeight = source.height
            if (scaleWidth > source.width) {
                scaleWidth = source.width
                scaleHeight = (source.width * (outHeight.toFloat() / outWidth)).toInt()
            }
        } else {
            // Square target uses the shorter side for both sides.
            scaleWidth = minOf(source.width, source.height)
            scaleHeight = scaleWidth
        }

        // Scales the radius from output pixels to crop pixels.
        val radius = this.radius * scaleHeight / outHeight

        // ARGB_8888 keeps an alpha channel, so the area outside the rounded corners stays
        // transparent.
        val bitmap = mBitmapPool.get(scaleWidth, scaleHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        // CLAMP repeats edge pixels outside the source; the crop always lies inside it.
        val shader = BitmapShader(
            source,
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )
        // Center-crop the source into the scaled area
        val dx = (source.width - scaleWidth) / 2
        val dy = (source.height - scaleHeight) / 2
        // With no offset the crop starts at the source origin, so no matrix is needed.
        if (dx != 0 || dy != 0) {
            val matrix = Matrix()
            matrix.setTranslate((-dx).toFloat(), (-dy).toFloat())
            shader.setLocalMatrix(matrix)
        }
        paint.shader = shader
        paint.isAntiAlias = true
        var rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        canvas.drawRoundRect(rectF, radius, radius, paint)

        // Each corner whose flag is false gets a radius-by-radius square painted with the same
        // shader, which refills the area left transparent by the rounded rectangle. For example,
        // with a radius of 50 the top-left square is 0..50 on both axes.
        if (!isLeftTop) {
            canvas.drawRect(0f, 0f, radius, radius, paint)
        }
        if (!isRightTop) {
            canvas.drawRect(
                canvas.width - radius,
                0f,
                canvas.width.toFloat(),
                radius,
                paint
            )
        }
        if (!isLeftBottom) {
            canvas.drawRect(0f, canvas.height - radius, radius, canvas.height.toFloat(), paint)
        }
        if (!isRightBottom) {
            canvas.drawRect(
                canvas.width - radius,
                canvas.height - radius,
                canvas.width.toFloat(),
                canvas.height
                    .toFloat(),
                paint
            )
        }

        // The bitmap here is never null, so the non-null assertion holds.
        return BitmapResource.obtain(bitmap, mBitmapPool)!!

    }

    /**
     * Radius and corner choices vary the cache key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Key text is the class name followed by the radius and the four flags, for example
        // "...10.0truetruefalsefalse" for a radius of 10 with only the top corners rounded.
        messageDigest.update("${javaClass.name}$radius$isLeftTop$isRightTop$isLeftBottom$isRightBottom".toByteArray())
    }
}
