/*
 * Animates seven small icons that fall down a fixed-size area and fade in as they go. Construction
 * loads seven drawables into same-size bitmaps through the companion loader, then places one icon
 * per bitmap at a random spot. Each onDraw pass paints every icon at its current position and
 * alpha, then moves it one step, so the motion advances only as often as the view is redrawn.
 * release recycles the shared bitmaps, and after that drawing skips them.
 */
package com.app.wlanpass.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import com.app.wlanpass.R
import java.util.Random

class CleanTrashIconView : View {
    private var animator: ValueAnimator? = null
    private val icons: MutableList<Icon> = ArrayList()
    private val iconBitmaps: MutableList<Bitmap> = ArrayList()
    /**
     * The bounds of the falling motion come from the fixed dp values set in init, not from the
     * measured size of the view.
     */
    private var viewHeight = 0
    private var viewWidth = 0
    private var iconSize = 0
    private var fallSpeed = 0
    private lateinit var bitmapPaint: Paint
    private lateinit var strokePaint: Paint
    private val random: Random = Random()

    constructor(context: Context?) : super(context) {
        init(null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }


    /**
     * Each icon is drawn and then stepped, so every frame shows the position computed on the
     * previous pass.
     */
    private fun drawIcons(canvas: Canvas) {
        for (i in icons.indices) {
            val icon = icons[i]
            val bitmap = icon.bitmap!!
            // Once release has run, the bitmaps are recycled and no longer drawn, but their icons
            // keep advancing.
            if (!bitmap.isRecycled) {
                bitmapPaint.alpha = icon.alpha
                canvas.drawBitmap(icon.bitmap!!, icon.x.toFloat(), icon.y.toFloat(), bitmapPaint)
            }
            icon.update()
        }

    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        initPaints()
        iconSize = WifiSpeedProgressView.dpToPx(context, 15f)
        viewWidth = WifiSpeedProgressView.dpToPx(context, 133f)
        viewHeight = WifiSpeedProgressView.dpToPx(context, 134f)
        fallSpeed = WifiSpeedProgressView.dpToPx(context, 3f)
        iconBitmaps.add(loadScaledIcon(context, R.drawable.trash_ic_pic, iconSize, iconSize))
        iconBitmaps.add(loadScaledIcon(context, R.drawable.trash_ic_music, iconSize, iconSize))
        iconBitmaps.add(loadScaledIcon(context, R.drawable.trash_ic_short_video, iconSize, iconSize))
        iconBitmaps.add(loadScaledIcon(context, R.drawable.trash_ic_file, iconSize, iconSize))
        iconBitmaps.add(loadScaledIcon(context, R.drawable.trash_ic_qq, iconSize, iconSize))
        iconBitmaps.add(loadScaledIcon(context, R.drawable.trash_ic_wechat, iconSize, iconSize))
        iconBitmaps.add(loadScaledIcon(context, R.drawable.trash_ic_video, iconSize, iconSize))
        // This must run after the bitmaps are loaded, because each icon takes the bitmap at its
        // own index.
        createIcons()
    }

    private fun initPaints() {
        bitmapPaint = Paint()
        bitmapPaint.color = Color.WHITE
        bitmapPaint.isFilterBitmap = true
        strokePaint = Paint()
        strokePaint.color = Color.WHITE
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 2f
    }

    private fun createIcons() {
        // Guards against adding a second set of icons; the loop reads indices 0 to 6, matching the
        // seven bitmaps added in init.
        if (icons.size < 7) {
            for (i in 0..6) {
                val icon = Icon()
                icon.bitmap = iconBitmaps.get(i)
                //random x and y
                var y = random.nextInt(viewHeight)
                y += WifiSpeedProgressView.dpToPx(context, 10f)
                icon.y = y
                randomizeX(icon)
                icons.add(icon)
            }
        }

    }

    private fun randomizeX(icon: Icon) {
        // Keeps the whole icon inside the width: at a density of 2, 266 minus 30 leaves x from 0
        // to 235 px.
        icon.x = random.nextInt(viewWidth - iconSize)
    }


    inner class Icon {
        var bitmap: Bitmap? = null
        private var scale = 0.50f
        var alpha = 0 // 添加透明度字段
            private set
        var x = 0
        var y = 0

        fun update() {
            y += fallSpeed

            // Once past the bottom, the icon restarts at 20dp with a new x and is fully
            // transparent.
            if (y > viewHeight) {
                y = WifiSpeedProgressView.dpToPx(context, 20f)
                randomizeX(this)
                alpha = 0 // 重置透明度
                scale = 0.5f // 重置大小
            }

            // The fade runs after any reset, so a restarted icon is next drawn at alpha 5;
            // reaching 255 takes 51 updates.
            alpha += 5 // 每次更新时增加透明度
            if (alpha > 255) {
                alpha = 255 // 限制最大透明度为不透明
            }

            scale += 0.05f // 每次更新时增加大小
            if (scale >= 1f) scale = 1f
        }
    }

    fun release() {
        for (bitmap in iconBitmaps) {
            bitmap.recycle()
        }
        animator?.cancel()
        animator = null
    }

    companion object BitmapLoader {
        /**
         * Produces an icon bitmap of width by height from a drawable resource; init passes
         * iconSize for both.
         */
        fun loadScaledIcon(
            context: Context,
            @DrawableRes resId: Int,
            width: Int,
            height: Int
        ): Bitmap {
            val drawable = context.resources.getDrawable(resId)
            return drawableToScaledBitmap(drawable, width, height)
        }

        private fun drawableToBitmap(drawable: Drawable): Bitmap {
            // A bitmap drawable hands back its own bitmap; other drawables are rendered at their
            // intrinsic size.
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }

            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)

            return bitmap
        }

        private fun drawableToScaledBitmap(
            drawable: Drawable,
            width: Int,
            height: Int
        ): Bitmap {
            if (drawable is BitmapDrawable) {
                var scaledBitmap: Bitmap
                try {
                    val originalWidth = drawable.intrinsicWidth
                    val originalHeight = drawable.intrinsicHeight
                    val originalBitmap = drawableToBitmap(drawable)
                    val matrix = Matrix()
                    val scaleWidth = width.toFloat() / originalWidth
                    val scaleHeight = height.toFloat() / originalHeight
                    matrix.postScale(scaleWidth, scaleHeight)
                    scaledBitmap = BitmapDrawable(
                        null,
                        Bitmap.createScaledBitmap(originalBitmap, width, height, true)
                    ).bitmap


                } catch (e: Exception) {
                    // On any failure, the drawable's unscaled bitmap is returned instead.
                    scaledBitmap = drawable.bitmap
                }
                return scaledBitmap
            }

            // 如果是其他类型的 Drawable，直接创建 Bitmap 并绘制在画布上
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // The bitmap keeps the drawable's intrinsic size, while the drawable is drawn into the
            // top-left width by height area of it.
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
            return bitmap
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawIcons(canvas)

    }
}
