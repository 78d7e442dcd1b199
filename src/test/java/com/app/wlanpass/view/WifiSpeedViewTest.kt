/*
 * Renders custom views into bitmaps, or runs their animations, then checks pixels and progress
 * values. NATIVE graphics mode makes draw() paint real pixels. Each ARGB_8888 bitmap starts fully
 * transparent, so any nonzero alpha marks something the view drew.
 */
package com.app.wlanpass.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WifiSpeedViewTest {

    /** The six bars stand apart, evenly spaced across the width, not all on the left edge. */
    @Test
    fun drawsSixSeparateBars() {
        val view = WifiSpeedView(RuntimeEnvironment.getApplication())
        // Exact measure specs make the view take precisely 700 by 400 before layout and drawing.
        val width = 700
        val height = 400
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))

        // Keeps every x whose column holds at least one drawn pixel.
        val columnsWithBar = (0 until width).filter { x ->
            (0 until height).any { y -> Color.alpha(bitmap.getPixel(x, y)) > 0 }
        }
        // Each bar is a line a few pixels wide; group neighbouring columns into bars.
        val bars = columnsWithBar.fold(mutableListOf<MutableList<Int>>()) { groups, x ->
            if (groups.isNotEmpty() && groups.last().last() == x - 1) groups.last().add(x) else groups.add(mutableListOf(x))
            groups
        }
        assertEquals(6, bars.size)
        bars.forEachIndexed { i, columns ->
            val expected = width * (i + 1) / 7
            assert(expected in columns.first() - 1..columns.last() + 1) { "bar $i at $columns, expected near $expected" }
        }
    }

    /** A smaller progress replaces the arc: after 240 then 30 degrees the arc ends at the left, the top stays empty. */
    @Test
    fun speedArcShowsOnlyTheLatestProgress() {
        val view = WifiSpeedProgressView(RuntimeEnvironment.getApplication())
        val size = 400
        view.measure(
            View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, size, size)
        // 240 is set first so that any leftover of its longer arc would be drawn at the top.
        view.setProgress(240f)
        view.setProgress(30f)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))

        // The arc runs on a circle of radius 195 around the centre: 165 degrees is on it, 270 (the top) is not.
        assert(Color.alpha(bitmap.getPixel(12, 250)) > 0)
        // y = 5 is the top of the circle, 195 above the centre at 200.
        assertEquals(0, Color.alpha(bitmap.getPixel(200, 5)))
    }

    /** Started twice, the checking bar stands still once stopped. */
    @Test
    fun checkingBarStopsAfterASecondStart() {
        val bar = CheckingProgress(RuntimeEnvironment.getApplication())
        bar.startProgressAnimation()
        // A second start before stopping checks that stop ends every running animation, not only
        // the last one.
        bar.startProgressAnimation()
        bar.stopProgressAnimation()
        val stopped = bar.progress
        // Runs all pending main-looper work, including animation frames; the progress must not
        // move.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(stopped, bar.progress)
    }
}
