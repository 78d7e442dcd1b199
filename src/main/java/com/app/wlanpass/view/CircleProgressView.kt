/*
 * A custom view that draws a track arc and a progress arc over the same angles, with the progress
 * arc's sweep scaled by progress out of 100. The setters store the shape (fill or stroke, cap,
 * start and end angle) and invalidate. setProgress either applies the value at once or drives it
 * through a ValueAnimator, and every step goes through updateProgress, which stores the value,
 * tells the listener and redraws. onDraw rebuilds the oval from the padding and size each time, so
 * it follows layout changes.
 */
package com.app.wlanpass.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.app.wlanpass.R

/**
 * 圆弧进度表：从起始角到结束角画底弧，按进度（0~100）画已达弧，可动画过渡并回调当前进度。
 * 进度类型 0 画扇形填充，其它值画描边圆弧。
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnProgressChangedListener {
        fun onProgressChanged(progress: Float)
    }

    /**
     * 12dp converted to pixels once; it is used both as the stroke width and for the inset that
     * keeps strokes inside the view.
     */
    private val strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics)
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFE3E8F0")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.resources.getColor(R.color.colorPrimary)
    }
    private val oval = RectF()
    private var progressType = 0
    /**
     * Degrees, as Canvas.drawArc takes them: 0 is at three o'clock and angles grow clockwise. The
     * defaults draw a full circle.
     */
    private var startAngle = 0
    private var endAngle = 360
    /**
     * In milliseconds; it is read only when an animation starts, so changing it does not affect an
     * animation already running.
     */
    private var duration = 1000L
    private var progress = 0f
    private var listener: OnProgressChangedListener? = null
    private var animator: ValueAnimator? = null

    fun setProgressType(type: Int) {
        progressType = type
        invalidate()
    }

    fun setCap(cap: Paint.Cap) {
        trackPaint.strokeCap = cap
        progressPaint.strokeCap = cap
        invalidate()
    }

    fun setStartAngle(angle: Int) {
        startAngle = angle
        invalidate()
    }

    fun setEndAngle(angle: Int) {
        endAngle = angle
        invalidate()
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setOnProgressChangedListener(listener: OnProgressChangedListener?) {
        this.listener = listener
    }

    /**
     * Values outside 0..100 are clamped. With animate, the arc runs from the current progress to
     * the new one over the set duration, reporting every step.
     */
    fun setProgress(progress: Int, animate: Boolean) {
        val target = progress.coerceIn(0, 100).toFloat()
        // A running animation is stopped first so that its later frames cannot overwrite the new
        // value.
        animator?.cancel()
        if (!animate) {
            updateProgress(target)
            return
        }
        // Starts from the current value, which may be in the middle of an animation, so an
        // interrupted animation continues from where it was.
        animator = ValueAnimator.ofFloat(this.progress, target).apply {
            duration = this@CircleProgressView.duration
            interpolator = DecelerateInterpolator()
            // The listener therefore hears each intermediate value, not only the target.
            addUpdateListener { updateProgress(it.animatedValue as Float) }
            start()
        }
    }

    private fun updateProgress(value: Float) {
        progress = value
        listener?.onProgressChanged(value)
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator so it no longer calls the listener or invalidates a detached view.
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val fill = progressType == 0
        // A stroke is centred on the oval's edge, so the oval is inset by half the stroke width to
        // keep it inside the padding; a filled sector needs no inset. With 12dp at density 2 the
        // stroke is 24 pixels and the inset is 12.
        val inset = if (fill) 0f else strokeWidth / 2
        oval.set(
            paddingLeft + inset, paddingTop + inset,
            width - paddingRight - inset, height - paddingBottom - inset
        )
        // Style and width are set on every draw because the progress type can change between
        // draws.
        for (paint in arrayOf(trackPaint, progressPaint)) {
            paint.style = if (fill) Paint.Style.FILL else Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
        }
        // Start 135 and end 405 give a 270-degree sweep, and at progress 50 the progress arc
        // sweeps 135 degrees. If the end is less than the start, the sweep is negative and the arc
        // runs the other way.
        val sweep = (endAngle - startAngle).toFloat()
        // useCenter equals fill, so type 0 draws a pie slice to the centre and any other type
        // draws only the arc.
        canvas.drawArc(oval, startAngle.toFloat(), sweep, fill, trackPaint)
        canvas.drawArc(oval, startAngle.toFloat(), sweep * progress / 100f, fill, progressPaint)
    }
}
