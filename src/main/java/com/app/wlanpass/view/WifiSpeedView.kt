/*
 * Draws six thin vertical bars, each stroked with a gradient from opaque white into a faint tint.
 * The constructor creates the bars, each with a random length fixed for the view's lifetime. Each
 * onMeasure spaces the bars across the width and picks fresh random top positions, and onDraw
 * paints them from those placements. A Random shared in the companion object supplies both the
 * lengths and the positions.
 */
package com.app.wlanpass.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import java.util.ArrayList
import java.util.Random

class WifiSpeedView @JvmOverloads constructor(
    context: Context?, attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {
    companion object {
        private val random = Random()

        private fun randomIntBetween(min: Int, max: Int): Int {
            // Both ends are inclusive, e.g. (60, 120) yields 60..120; max below min makes nextInt
            // throw.
            return random.nextInt((max - min) + 1) + min
        }
    }

    private val bars: MutableList<Bar>
    /**
     * This is the longest a bar can be, 120 dp in pixels; bar lengths fall between half of it and
     * all of it.
     */
    private val barMaxHeight: Int

    private var measuredHeight = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBars(canvas)
    }

    private fun drawBars(canvas: Canvas) {
        for (bar in bars) {
            bar.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        measuredHeight = getMeasuredHeight()
        // The six bars stand evenly spaced across the width, each starting at a random point of the
        // upper half and running down.
        for ((index, bar) in bars.withIndex()) {
            // With width 700 the x positions are 100, 200, …, 600. With height 400 the bar height
            // runs 200..400, so the bar's top lies between 0 and 200.
            bar.place(width * (index + 1) / (bars.size + 1), measuredHeight, randomIntBetween(measuredHeight / 2, measuredHeight))
        }
    }

    /**
     * A bar runs lineLength down from its top and may pass the bottom edge. Adding the maximum
     * length gives a height that covers the lowest possible bar end.
     */
    fun getSpeedViewHeight(): Int {
        return measuredHeight + barMaxHeight
    }

    init {
        val barColor = Color.parseColor("#0dffffff")
        val barWidth = WifiSpeedProgressView.dpToPx(context!!, 2f)
        barMaxHeight = WifiSpeedProgressView.dpToPx(context, 120f)
        bars = ArrayList()
        for (index in 0..5){
            bars.add(Bar(barWidth, barMaxHeight, barColor))
        }
    }

    private class Bar(strokeWidth: Int, maxLength: Int, private val color: Int) {
        private val lineLength: Int
        private val paint = Paint()
        private var barHeight = 0
        private var barX = 0
        private var barY = 0

        init {
            paint.strokeWidth = strokeWidth.toFloat()
            this.lineLength = randomIntBetween(maxLength / 2, maxLength)
        }

        /**
         * y is the baseline, which is the view's bottom, and height is how far above it the bar
         * begins. The bar's own length comes separately from lineLength.
         */
        fun place(x: Int, y: Int, height: Int) {
            barX = x
            barY = y
            barHeight = height
        }

        fun draw(canvas: Canvas) {
            val x = barX.toFloat()
            val startY = (barY - barHeight).toFloat()
            val endY = (barY - barHeight + lineLength).toFloat()
            // Built per draw because endpoints follow the bar; opaque white at the top,
            // clamped to color past the bottom.
            paint.setShader(
                LinearGradient(
                    x,
                    startY,
                    x,
                    endY,
                    Color.WHITE,
                    color,
                    Shader.TileMode.CLAMP
                )
            )
            canvas.drawLine(x, startY, x, endY, paint)
        }
    }
}
