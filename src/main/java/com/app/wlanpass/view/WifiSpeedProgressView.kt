/*
 * Draws a rounded stroked arc tinted by a rotated sweep gradient that runs from translucent to
 * opaque white. onMeasure fixes the center, creates the gradient once and sizes the arc bounds.
 * setProgress rebuilds the arc path from those bounds and schedules a redraw, and onDraw applies
 * the rotation and strokes the path. onMeasure has to run before onDraw, because the gradient is
 * created there.
 */
package com.app.wlanpass.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class WifiSpeedProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {
    companion object {
        /**
         * Truncates toward zero, so 5 dp at density 2.75 gives 13.75 and returns 13.
         */
        fun dpToPx(context: Context, value: Float): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics
            ).toInt()
        }
    }


    private var sweepGradient: SweepGradient? = null
    private var centerX = 0f
    private var centerY = 0f
    private var gradientMatrix: Matrix
    private var gradientColors: IntArray
    private var paint: Paint
    private val strokeWidth: Int
    private val rect = RectF()
    private val progressPath = Path()

    fun setProgress(sweepAngle: Float) {
        // Arc starts at 150° (clockwise from 3 o'clock) and sweeps sweepAngle degrees, replacing
        // the previous arc.
        progressPath.reset()
        progressPath.addArc(rect, 150f, sweepAngle)
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The gradient begins at 0° (3 o'clock). Rotating it 130° about the center puts its start
        // 20° before the arc's 150° start.
        gradientMatrix.setRotate(130f, centerX, centerY)
        sweepGradient!!.setLocalMatrix(gradientMatrix)
        paint.shader = sweepGradient
        canvas.drawPath(progressPath, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        centerX = (measuredWidth / 2).toFloat()
        centerY = (measuredHeight / 2).toFloat()
        if (sweepGradient == null) {
            sweepGradient = SweepGradient(centerX, centerY, gradientColors, null)
        }
        // The bounds are inset by the full stroke width on every side. The stroke is centred on
        // the path, so this keeps it inside the view.
        rect.set(
            strokeWidth.toFloat(),
            strokeWidth.toFloat(),
            (measuredWidth - strokeWidth).toFloat(),
            (measuredHeight - strokeWidth).toFloat()
        )
    }

    init {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        strokeWidth = dpToPx(context, 5.0f)
        paint.strokeWidth = strokeWidth.toFloat()
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        this.paint = paint
        // With null positions, the four colors are spread evenly around the sweep.
        gradientColors = intArrayOf(
            Color.parseColor("#0dffffff"),
            Color.parseColor("#73ffffff"),
            Color.WHITE,
            Color.WHITE
        )
        gradientMatrix = Matrix()
    }
}
