/*
 * A ProgressBar that paints its own bar: a reached segment and an unreached segment drawn as thick
 * lines, with a white status label centered over them. startProgressAnimation runs progress from 0
 * to 100 over and over, and each update invalidates so onDraw repaints. stopProgressAnimation
 * cancels that loop, and detaching from the window does the same.
 */
package com.app.wlanpass.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar
import com.app.wlanpass.R

/**
 * 检测进度条
 * 已达部分与未达部分分色绘制，中间显示“检测中...”，进度满时显示“检测完成”
 */
class CheckingProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    private val unreachedColor = context.resources.getColor(R.color.checking_unreached)
    private val reachedColor = context.resources.getColor(R.color.checking_reached)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var animator: ValueAnimator? = null

    private val textBounds = Rect()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, Resources.getSystem().displayMetrics)
        // Bounds are measured once, for the in-progress label only, and onDraw centers any label
        // with this width.
        getTextBounds("检测中...", 0, "检测中...".length, textBounds)
    }

    init {
        progress = 50 // 初始进度
    }

    fun startProgressAnimation() {
        // Cancels any earlier animator first, so two animators never drive progress at once.
        stopProgressAnimation()
        val animator = ValueAnimator.ofInt(0, 100)
        animator.duration = 2000
        // Repeats forever, restarting at 0 each cycle, so only a cancel ends it.
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = AccelerateInterpolator()
        animator.addUpdateListener { valueAnimator ->
            val progress = valueAnimator.animatedValue as Int
            this@CheckingProgress.progress = progress
            invalidate()
        }
        animator.start()
        this.animator = animator
    }

    fun stopProgressAnimation() {
        animator?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the endless animation once the view leaves the window.
        stopProgressAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        val width = width - paddingLeft - paddingRight
        val height = height - paddingTop - paddingBottom
        // Float division keeps fractions; e.g. padded width 300, progress 50, max 100 gives 150
        // pixels.
        val progressWidth = (width * (progress.toFloat() / max)).toInt()
        // 线条垂直居中于整个视图
        val centerY = (this.height / 2).toFloat()

        // 绘制已达部分
        progressPaint.color = reachedColor
        // A stroke as thick as the padded height makes each line fill the content area vertically.
        progressPaint.strokeWidth = height.toFloat()
        canvas.drawLine(
            paddingLeft.toFloat(),
            centerY,
            (paddingLeft + progressWidth).toFloat(),
            centerY,
            progressPaint
        )

        // 绘制未达部分
        progressPaint.color = unreachedColor
        // Starts where the reached segment ends, so the two segments meet with no gap.
        canvas.drawLine(
            (paddingLeft + progressWidth).toFloat(),
            centerY,
            (this.width - paddingRight).toFloat(),
            centerY,
            progressPaint
        )

        val x = paddingLeft + (width - textBounds.width()) / 2f
        val fontMetrics = textPaint.fontMetricsInt
        // Baseline that centers the font's top-to-bottom box in the padded height; e.g. no padding,
        // height 40, top -15, bottom 4 gives (40 - 19) / 2 + 15 = 25.
        val y = paddingTop + (height - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top
        // The finished label shows only when progress exactly equals max.
        val text = if (progress == max) "检测完成" else "检测中..."
        canvas.drawText(text, x, y.toFloat(), textPaint)
    }
}
