/*
 * Stand-in for com.binioter.guideview.Guide (the GuideView library, not served by a package
 * registry): shows a dark cover over the activity with a hole over the target view, and places
 * each component's view beside the target by its anchor and fit position, within the cover's
 * bounds. Dismissing removes the cover.
 */
package com.binioter.guideview

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class Guide internal constructor(private val builder: GuideBuilder) {
    private var cover: CoverView? = null

    /** Adds the cover to the activity's window, on top of what is there, and reports onShown. */
    fun show(activity: Activity) {
        if (cover != null) return
        val view = CoverView(activity, builder)
        val inflater = LayoutInflater.from(activity)
        for (component in builder.components) {
            view.addComponent(component, component.getView(inflater))
        }
        view.setOnClickListener {
            if (builder.autoDismiss) dismiss()
        }
        (activity.window.decorView as ViewGroup).addView(
            view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        cover = view
        builder.listener?.onShown()
    }

    /** Removes the cover and reports onDismiss; does nothing when the guide is not showing. */
    fun dismiss() {
        val view = cover ?: return
        cover = null
        (view.parent as? ViewGroup)?.removeView(view)
        builder.listener?.onDismiss()
    }
}

/** The full-window cover: draws the dimmed area around the highlight and lays out the components. */
internal class CoverView(context: Context, private val builder: GuideBuilder) : ViewGroup(context) {
    private val components = ArrayList<Component>()
    private val highlight = RectF()
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(builder.alpha, 0, 0, 0)
    }

    init {
        setWillNotDraw(false)
        // Touches never reach the activity below the cover.
        isClickable = true
    }

    fun addComponent(component: Component, view: View) {
        components.add(component)
        addView(view)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        val childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
        val childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        for (i in 0 until childCount) {
            getChildAt(i).measure(childWidth, childHeight)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        updateHighlight()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val component = components[i]
            val w = child.measuredWidth
            val h = child.measuredHeight
            val fit = component.getFitPosition()
            val x: Float
            val y: Float
            when (component.getAnchor()) {
                ANCHOR_LEFT -> { x = highlight.left - w; y = along(fit, highlight.top, highlight.bottom, h) }
                ANCHOR_TOP -> { x = along(fit, highlight.left, highlight.right, w); y = highlight.top - h }
                ANCHOR_RIGHT -> { x = highlight.right; y = along(fit, highlight.top, highlight.bottom, h) }
                ANCHOR_BOTTOM -> { x = along(fit, highlight.left, highlight.right, w); y = highlight.bottom }
                else -> { x = highlight.centerX() - w / 2f; y = highlight.centerY() - h / 2f }
            }
            // Kept within the cover, so a component beside a target near an edge stays on screen.
            val left = (x.toInt() + component.getXOffset()).coerceIn(0, maxOf(0, r - l - w))
            val top = (y.toInt() + component.getYOffset()).coerceIn(0, maxOf(0, b - t - h))
            child.layout(left, top, left + w, top + h)
        }
    }

    /** Start of a view of the given size lined up with the span from start to end. */
    private fun along(fit: Int, start: Float, end: Float, size: Int): Float = when (fit) {
        FIT_START -> start
        FIT_END -> end - size
        else -> (start + end - size) / 2f
    }

    /** The target's bounds in this view's coordinates, grown by the padding. */
    private fun updateHighlight() {
        val target = builder.targetView
        if (target == null) {
            highlight.setEmpty()
            return
        }
        val targetAt = IntArray(2)
        val ownAt = IntArray(2)
        target.getLocationInWindow(targetAt)
        getLocationInWindow(ownAt)
        val left = (targetAt[0] - ownAt[0]).toFloat()
        val top = (targetAt[1] - ownAt[1]).toFloat()
        highlight.set(left, top, left + target.width, top + target.height)
        highlight.inset(-builder.padding.toFloat(), -builder.padding.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        if (!highlight.isEmpty) {
            if (builder.graphStyle == CIRCLE) {
                path.addCircle(highlight.centerX(), highlight.centerY(), maxOf(highlight.width(), highlight.height()) / 2f, Path.Direction.CW)
            } else {
                path.addRoundRect(highlight, builder.corner.toFloat(), builder.corner.toFloat(), Path.Direction.CW)
            }
        }
        // Inverse fill paints everything outside the highlight.
        path.fillType = Path.FillType.INVERSE_WINDING
        canvas.drawPath(path, paint)
    }

    private companion object {
        const val ANCHOR_LEFT = 1
        const val ANCHOR_TOP = 2
        const val ANCHOR_RIGHT = 3
        const val ANCHOR_BOTTOM = 4
        const val FIT_START = 16
        const val FIT_END = 48
        const val CIRCLE = 1
    }
}
