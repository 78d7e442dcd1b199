/*
 * Draws a ripple of white stroked rings around the view's center that fade toward the outer edge.
 * onSizeChanged derives the center, an outer radius and a ring spacing from the size, then
 * rebuilds five rings at multiples of that spacing. startRipple runs an endlessly repeating linear
 * animator whose values from 1 to 100 go to setProgress, which pushes every ring outward by up to
 * one spacing and requests a redraw. Rings only exist after the first size change, so nothing is
 * drawn before layout.
 */
package com.app.wlanpass.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class CleanCommendView : View {
    /**
     * A ring keeps its resting radius in baseRadius, and setProgress recomputes radius from it on
     * each frame, so offsets never pile up across frames or cycles.
     */
    inner class Circle {
        var radius: Int = 0
        var baseRadius: Int = 0
    }

    private fun initPaint() {
        paint = Paint()
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = WifiSpeedProgressView.dpToPx(context, 2f).toFloat()
    }

    private fun initCircles() {
        circles.clear()
        // Radii are multiples of the truncated spacing; with ringSpacing 31 the five rings rest at
        // 0, 31, 62, 93 and 124.
        for (i in 0..4) {
            val circle = Circle()
            circle.radius = ringSpacing.toInt() * i
            circle.baseRadius = ringSpacing.toInt() * i
            circles.add(circle)
        }
    }

    constructor(context: Context?) : super(context) {
        this.setup(null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.setup(attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        this.setup(attrs, defStyle)
    }

    private fun setup(attrs: AttributeSet?, defStyle: Int) {
        initPaint()
    }

    private lateinit var paint: Paint
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    private val duration: Long = 1000
    private var maxRadius: Float = 0f
    private var ringSpacing: Float = 0f

    //进度值总数
    private val progressSteps: Long = 100
    private var radiusPerProgress: Float = 0f
    private val circles: MutableList<Circle> = mutableListOf()
    //动画
    private var animator: ValueAnimator? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // After this shift, rings are drawn around (0, 0), which is the view's center.
        canvas.translate(centerX, centerY)
        //绘制圆圈
        drawCircles(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        centerX = (w / 2).toFloat()
        centerY = (h / 2).toFloat()
        maxRadius = w / 2f * 0.6f
        // The extra pixel makes five spacings exceed maxRadius; with w = 500 that is 155 against
        // 150, so the outermost ring ends each cycle just past the fade edge.
        ringSpacing = maxRadius / 5f + 1f
        radiusPerProgress = ringSpacing / progressSteps
        initCircles()
    }

    /**
     * Only rings 3 and 4 are drawn. Alpha fades from 255 at radius 3*ringSpacing to 0 at
     * maxRadius. For example, with w = 500, maxRadius = 150 and ringSpacing = 31. Ring 4 at radius
     * 124 gets fraction ≈ 0.54, so alpha ≈ 116.
     */
    private fun drawCircles(canvas: Canvas) {
        for (index in 3..(circles.size - 1)) {
            val circle = circles[index]
            val fadeSpan = maxRadius - ringSpacing * 3
            val distance = circle.radius - ringSpacing * 3
            val fraction = distance / fadeSpan
            //计算透明度（内圈不透明，外圈完全透明）
            val alpha = ((1 - fraction) * 255)
            // Once ring 4 grows past maxRadius, fraction exceeds 1 and alpha turns negative, so it
            // is clamped to 0.
            if (alpha < 0) {
                paint.alpha = 0
            } else {
                paint.alpha = (alpha.toInt())
            }
            canvas.drawCircle(0f, 0f, circle.radius.toFloat(), paint)
        }
    }


    private fun setProgress(progress: Int) {

        for (circle in circles) {
            // With radiusPerProgress 0.31, ring 4 at progress 50 gets 124 + 15.5, which truncates
            // to 139.
            circle.radius = (circle.baseRadius + progress * radiusPerProgress).toInt()
        }
        postInvalidate()
    }

    /**
     * Rings keep their last radii, so the redraw shows the ripple frozen where it stopped rather
     * than back at rest.
     */
    fun reset() {
        stopRipple()
        postInvalidate()
    }

    fun startRipple() {
        // An earlier ripple stops first, so stopRipple can always reach the running one
        animator?.cancel()
        ValueAnimator.ofInt(1, progressSteps.toInt()).apply {
            this@CleanCommendView.animator = this
            addUpdateListener {
                val value = it.animatedValue
                this@CleanCommendView.setProgress(value as Int)

            }
            duration = this@CleanCommendView.duration
            repeatMode = ValueAnimator.RESTART
            // Because a full cycle shifts each ring one spacing outward,
            // restarting looks like a continuous ripple.
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }.also {
            it.start()
        }
    }

    fun stopRipple() {
        // Clearing the field makes later calls do nothing until startRipple runs again.
        animator?.let {
            it.cancel()
            animator = null
        }
    }

}
