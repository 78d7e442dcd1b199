/*
 * Draws a two-phase particle animation around a point near the top of the view. In the scan phase,
 * ten fragments start on a circle around that point, speed up toward it and fade in, then respawn
 * when they get close. After start() sets running, a fragment that gets close retires instead.
 * Once all ten have retired, onDraw switches to ten finish fragments that drift outward, slow down
 * and fade out, and then releases the animator and bitmaps. Call startAnimation() before start(),
 * because it clears running; the ValueAnimator only triggers redraws, and each onDraw moves every
 * fragment one step.
 */
package com.app.wlanpass.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.app.wlanpass.R

import java.util.ArrayList
import java.util.Random

import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class ScanFragmentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) :
    View(context, attributeSet, defStyle) {
    /**
     * Scan-phase particles: ten are added on each initScanFragments call and drawn until
     * isScanComplete.
     */
    private val scanFragments: MutableList<ScanFragment> = ArrayList()
    private val finishFragments: MutableList<FinishFragment> = ArrayList()
    private var paint: Paint = Paint()
    private var dotSize = 0
    private var radius = 0
    private var centerX = 0
    private var centerY = 0
    private var innerRadius = 0
    private var step = 0
    private var pointSize = 0
    private var growFactor = 0f
    private var shrinkFactor = 0f
    private var finishCount = 0
    private var finishThreshold = 0
    /**
     * Bitmaps shared by both fragment types; fragments hold references picked at random from this
     * list.
     */
    private var bitmaps: MutableList<Bitmap?> = ArrayList()
    private var animator: ValueAnimator? = null
    private var scanCount = 0
    private var random = Random()
    /**
     * False while scan fragments respawn endlessly; start() sets it, so scan fragments retire and
     * are counted.
     */
    private var running = false


    init {
        paint.color = Color.parseColor("#FF4540")

        // Every size is in pixels converted from dp. Fragment coordinates are offsets from
        // (centerX, centerY), where centerY is a 17dp margin plus the radius.
        dotSize = dpToPx(context, 12f)
        centerX = getScreenWidth(context) / 2
        radius = dpToPx(context, 139f) / 2
        centerY = dpToPx(context, 17f) + radius
        step = dpToPx(context, .5f)
        pointSize = dpToPx(context, 2f)

        // Per-frame multipliers for step sizes: scan steps grow 3% (1 px becomes about 1.34 px
        // after ten frames), and finish steps shrink 2%.
        growFactor = 1.03f
        shrinkFactor = 0.98f

        innerRadius = dpToPx(context, 5f)
        // The value in effect is half of centerX. resetScanFragment spawns fragments no nearer
        // than this horizontally, less half a dot.
        innerRadius = centerX / 2
        // A scan fragment respawns or retires once either offset falls to this distance, e.g. 40
        // px at density 2.
        finishThreshold = dpToPx(context, 20f)
    }

    /**
     * Returns a BitmapDrawable's own bitmap as is. Other drawables are rendered into a new ARGB
     * bitmap at their intrinsic size, which must be positive for createBitmap. Gradient shapes
     * first get a 1dp stroke in the given color.
     */
    private fun drawableToBitmap(drawable: Drawable, @ColorInt color: Int): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        if (drawable is GradientDrawable){
            drawable.setStroke(dpToPx(context,1f),color)
        }

        val bitmap: Bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * The size check builds the four shared bitmaps only once across repeated init calls. After
     * release() empties the list, the next init loads them again.
     */
    private fun loadBitmaps() {
        if (bitmaps.size == 0) {
            bitmaps.add(
                drawableToBitmap(resources.getDrawable(R.drawable.air_core_white_circle), ContextCompat.getColor(
                    context,
                    R.color.white)
                )
            )
            bitmaps.add(
                drawableToBitmap(resources.getDrawable(R.drawable.air_core_white_rect), ContextCompat.getColor(
                    context,
                    R.color.white)
                )
            )
            bitmaps.add(
                drawableToTintedBitmap(
                    resources.getDrawable(R.drawable.solid_white_circle), ContextCompat.getColor(
                        context,
                        R.color.white)
                )
            )

            bitmaps.add(
                drawableToTintedBitmap(
                    resources.getDrawable(R.drawable.ic_triangle_right), ContextCompat.getColor(
                        context,
                        R.color.white)
                )
            )
        }
    }

    /**
     * Index 0 sits left of center and index 5 right of it, both on the horizontal axis with scale
     * 1.3. Integer division i/5 puts indices 1-4 at 15° and 6-9 at 30°.
     */
    private fun initFinishFragments() {
        loadBitmaps()
        for (i in 0..9) {
            val circular = FinishFragment()

            circular.alpha = 255
            val index = random.nextInt(bitmaps.size)
            circular.bitmapIndex =index
            circular.bitmap = bitmaps[index]
            circular.startAngle = random.nextInt(360)

            if (i != 0 && i != 5) {
                circular.degrees = (15 + 15 * (i / 5)).toFloat()
                // For example, 15° gives cos(19.5°)·1.3 ≈ 1.23, and 30° gives cos(39°)·1.3 ≈ 1.01.
                circular.scale = ( cos(
                    Math.toRadians(( 1.3f * circular.degrees).toDouble())
                )  * 1.3f).toFloat()
            } else {
                circular.degrees = 0f
                circular.scale = 1.3f
            }
            val offset = centerX / 3

            // Horizontal offset on a circle of radius centerX/3, less half a dot. With centerX 540
            // and dotSize 24, 15° gives 180·0.966−12 ≈ 161.9.
            circular.left = cos(Math.toRadians(circular.degrees.toDouble())).toFloat() * offset - dotSize / 2
            // At draw time, leftOrRight negates x (left of center) and topOrBottom negates y
            // (above). So 1 is upper-left, 2 lower-left, 3 lower-right and 4 upper-right, while
            // 6-9 keep both false (lower-right) before their random rotation.
            when (i) {
                0 -> {
                    circular.leftOrRight = true
                    circular.topOrBottom = true
                }

                1 -> {
                    circular.leftOrRight = true
                    circular.topOrBottom = true
                }

                2 -> {
                    circular.leftOrRight = true
                    circular.topOrBottom = false
                }

                3 -> {
                    circular.leftOrRight = false
                    circular.topOrBottom = false
                }

                4 -> {
                    circular.leftOrRight = false
                    circular.topOrBottom = true
                }

                5 -> {
                    circular.leftOrRight = false
                    circular.topOrBottom = true
                }
            }
            // Outward step per frame. With pointSize 4 at 15° it is 4·cos(22.5°) ≈ 3.70.
            circular.leftDecrement = (pointSize * cos(Math.toRadians((1.5 * circular.degrees)))).toFloat()

            // Axis fragments 0 and 5 keep top and topDecrement at 0, so they move only
            // horizontally. For the others, top/left makes the step follow the line from the
            // center: 3.70·46.6/161.9 ≈ 1.06.
            if (i != 0 && i != 5) {
                circular.top = (offset * sin(Math.toRadians(circular.degrees.toDouble()))).toFloat()
                circular.topDecrement = (circular.leftDecrement * (circular.top / circular.left))
            }

            finishFragments.add(circular)
        }
    }

    /**
     * Places the fragment at a random point on a circle of radius centerX (above center) or
     * 1.2·centerX (below), with steps aimed back at the center.
     */
    private fun resetScanFragment(scanFragment: ScanFragment) {
        scanFragment.leftOrRight = random.nextInt(2) == 0
        if (centerX - innerRadius > 0) {
            // With centerX 540, innerRadius 270 and dotSize 24, left falls in 258..527.
            scanFragment.left = innerRadius + (random.nextInt(centerX - innerRadius).toFloat() - (dotSize / 2))
        } else
            scanFragment.left = random.nextInt(centerX).toFloat() + dotSize / 2

        scanFragment.topOrBottom = random.nextInt(2) == 0
        // top = √(R²−left²), so the point lies on the circle. For R 540 and left 324, top is 432.
        // Because left stays below centerX, the root is real.
        scanFragment.top = sqrt(
            (if (scanFragment.topOrBottom) centerX.toFloat() else (centerX * 1.2f)).toDouble().pow(2.0) -
                    scanFragment.left.toDouble().pow(2.0)
        ).toFloat()
        scanFragment.leftDecrement = step.toFloat()

        // Scaling by top/left keeps the motion on the radius: a 1 px left step gives 432/324 ≈
        // 1.33 px in top.
        scanFragment.topDecrement =
            scanFragment.leftDecrement * (scanFragment.top/scanFragment.left)
    }

    /**
     * Each fragment starts at alpha 50 with a random bitmap and rotation. Fragments are appended
     * without clearing the list.
     */
    private fun initScanFragments() {
        loadBitmaps()
        for (i in 0..9) {
            val circular = ScanFragment()
            circular.alpha = 50
            circular.scale = (random.nextInt(4) + 1).toFloat()

            val index = random.nextInt(bitmaps.size)
            circular.bitmapIndex = index
            circular.bitmap = bitmaps[index]
            circular.bitmapDegrees = random.nextInt(360)
            resetScanFragment(circular)
            scanFragments.add(circular)
        }
    }


    /**
     * Ten matches the ten fragments per init; each fragment retires and counts only once.
     */
    private val isScanComplete: Boolean
        get() = scanCount >= 10
    private val isFinishComplete: Boolean
        get() = finishCount >= 10

    /**
     * Builds the finish fragments ahead of the switch. Setting running makes scan fragments retire
     * at the threshold instead of respawning.
     */
    fun start() {
        initFinishFragments()
        running = true
        finishCount = 0
    }


    /**
     * Cancels any previous animator so only one drives redraws. The animated values are ignored:
     * each frame just posts an invalidate, forever, until release().
     */
    fun startAnimation() {
        scanCount = 0
        running = false
        initScanFragments()

        if (animator != null) {
            animator!!.cancel()
        }
        animator = ValueAnimator.ofInt(1, 1000)
        animator!!.duration = 1000
        animator!!.repeatMode = ValueAnimator.RESTART
        animator!!.repeatCount = ValueAnimator.INFINITE
        animator!!.addUpdateListener { postInvalidate() }
        animator!!.start()
    }

    /**
     * Clearing the lists leaves onDraw nothing to draw or advance.
     */
    fun release(){
        if (animator != null) {
            animator!!.cancel()
        }
        for (bitmap in bitmaps) {
            bitmap?.recycle()
        }
        bitmaps.clear()
        scanFragments.clear()
        finishFragments.clear()
    }

    /**
     * Picks the phase: scan until running is set and all scan fragments have retired, then finish
     * until all have faded, then release.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Moves the origin to the animation center so fragment offsets and flags are relative to
        // it.
        canvas.translate(centerX.toFloat(), centerY.toFloat())

        if (!running || !isScanComplete) {
            for (scanFragment in scanFragments) {
                // Retired fragments are neither drawn nor advanced.
                if (scanFragment.smoothFinish) continue

                paint.alpha = scanFragment.alpha
                canvas.save()
                // Rotating about the center spreads the fragments in all directions, and their
                // paths still lead to the center.
                canvas.rotate(scanFragment.bitmapDegrees.toFloat())
                scanFragment.bitmap!!.let {
                    // Recycled bitmaps are skipped, since drawing one throws.
                    if (!it.isRecycled) {
                        try {
                            canvas.drawBitmap(
                                it,
                                if (scanFragment.leftOrRight) -scanFragment.left else scanFragment.left,
                                if (scanFragment.topOrBottom) -scanFragment.top else scanFragment.top,
                                paint
                            )
                        } catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }
                canvas.restore()
                // Advancing after drawing gives exactly one step per onDraw.
                scanFragment.update()
            }
        } else if (!isFinishComplete) {
            for (circular in finishFragments) {
                paint.alpha = circular.alpha
                try{
                    canvas.save()
                    canvas.rotate(circular.startAngle.toFloat())
                    // The scale also multiplies the offsets and steps, so axis fragments travel
                    // 1.3 times as far.
                    canvas.scale(circular.scale, circular.scale)
                    circular.bitmap!!.let {
                        if (!it.isRecycled) {
                            try {
                                canvas.drawBitmap(
                                    it,
                                    if (circular.leftOrRight) -circular.left else circular.left,
                                    if (circular.topOrBottom) -circular.top else circular.top,
                                    paint
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    canvas.restore()
                } catch (e:Exception) {
                    e.printStackTrace()
                }
                circular.update()
            }
        } else {
            // All finish fragments have faded. Later onDraw calls find empty lists.
            release()
        }
    }

    inner class ScanFragment {
        var degrees = 0f
        var alpha = 0
        var scale = 0f
        var left = 0f
        var top = 0f
        var leftDecrement = 0f
        var topDecrement = 0f
        var bitmapIndex = 0
        var bitmap: Bitmap? = null
        var bitmapDegrees = 0
        var leftOrRight: Boolean = false
        var topOrBottom: Boolean = false
        var smoothFinish: Boolean = false

        /**
         * left and top are magnitudes, so subtracting moves the fragment inward. Alpha rises by 5
         * from 50, reaching 255 after 41 frames.
         */
        fun update() {
            if (smoothFinish) return

            left -= leftDecrement
            top -= topDecrement
            leftDecrement *= growFactor
            topDecrement *= growFactor
            if (alpha < 255) {
                alpha += 5
                if (alpha >= 255) {
                    alpha = 255
                }
            }
            // Whichever axis reaches the threshold first triggers the reset. The fragment's alpha
            // drops back to 50, and during finishing it retires and counts.
            if (left <=finishThreshold|| top <= finishThreshold) {
                alpha = 50
                resetScanFragment(this)
                if (running) {
                    smoothFinish = true
                    scanCount++
                }
            }
        }

        override fun toString(): String {
            return "ScanFragment{" +
                    "degrees=" + degrees +
                    ", alpha=" + alpha +
                    ", scale=" + scale +
                    ", left=" + left +
                    ", top=" + top +
                    ", leftDecrement=" + leftDecrement +
                    ", topDecrement=" + topDecrement +
                    ", bitmapIndex=" + bitmapIndex +
                    ", bitmapOrange=" + bitmap +
                    ", bitmapDegrees=" + bitmapDegrees +
                    ", leftOrRight=" + leftOrRight +
                    ", topOrBottom=" + topOrBottom +
                    ", smoothFinish=" + smoothFinish +
                    '}'
        }
    }

    inner class FinishFragment {
        var degrees = 0f
        var alpha = 0
        var scale = 0f
        var left = 0f
        var top = 0f
        var leftDecrement = 0f
        var topDecrement = 0f
        var bitmapIndex = 0
        var leftOrRight: Boolean = false
        var topOrBottom: Boolean = false
        var smoothFinish: Boolean = false
        var bitmap: Bitmap? = null
        var startAngle = 0

        /**
         * Alpha falls by 3 from 255 and reaches 0 after 85 frames. The 86th call retires the
         * fragment and counts it once.
         */
        fun update() {
            if (smoothFinish) return

            if (alpha > 0) {
                // The fragment moves away from the center while the step shrinks 2% per frame.
                left += leftDecrement
                top += topDecrement
                leftDecrement *= shrinkFactor
                topDecrement *= shrinkFactor
                alpha -= 3
            } else {
                smoothFinish = true
                finishCount++
            }
        }

        override fun toString(): String {
            return "FinishFragment{" +
                    "degrees=" + degrees +
                    ", alpha=" + alpha +
                    ", scale=" + scale +
                    ", left=" + left +
                    ", top=" + top +
                    ", leftDecrement=" + leftDecrement +
                    ", topDecrement=" + topDecrement +
                    ", bitmapIndex=" + bitmapIndex +
                    ", leftOrRight=" + leftOrRight +
                    ", topOrBottom=" + topOrBottom +
                    ", smoothFinish=" + smoothFinish +
                    '}'
        }
    }

    companion object {
        /**
         * Returns the full display width, so centerX is the horizontal middle only if the view
         * spans the screen from its left edge.
         */
        private fun getScreenWidth(context: Context): Int {
            val resources = context.resources
            val dm = resources.displayMetrics
            return dm.widthPixels
        }

        /**
         * Adding 0.5 before truncating rounds to the nearest pixel: 0.5 dp at density 3 gives
         * 1.5+0.5, which becomes 2.
         */
        private fun dpToPx(context: Context, dp: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (dp * scale + 0.5f).toInt()
        }

        /**
         * The SRC_IN filter keeps the drawable's shape and alpha but paints it in the given color.
         * A BitmapDrawable is returned untinted.
         */
        private fun drawableToTintedBitmap(drawable: Drawable, @ColorInt color: Int): Bitmap {
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            drawable.draw(canvas)
            return bitmap
        }
    }
}
