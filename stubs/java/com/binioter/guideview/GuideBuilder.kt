/*
 * Stand-in for com.binioter.guideview.GuideBuilder (the GuideView library, not served by a package
 * registry): collects the target view, the look of the highlight, the components and the
 * visibility listener, and makes the Guide.
 */
package com.binioter.guideview

import android.view.View

class GuideBuilder {
    internal var targetView: View? = null
    internal var autoDismiss = false
    internal var alpha = 255
    internal var corner = 0
    internal var padding = 0
    internal var graphStyle = 0
    internal var listener: OnVisibilityChangedListener? = null
    internal val components = ArrayList<Component>()

    /** The view the guide leaves uncovered and highlights. */
    fun setTargetView(view: View): GuideBuilder {
        targetView = view
        return this
    }

    /** Whether a tap on the guide outside its components dismisses it. */
    fun setAutoDismiss(autoDismiss: Boolean): GuideBuilder {
        this.autoDismiss = autoDismiss
        return this
    }

    /** Opacity of the dark cover, 0 to 255. */
    fun setAlpha(alpha: Int): GuideBuilder {
        this.alpha = alpha
        return this
    }

    /** Corner radius of the highlight, in pixels. */
    fun setHighTargetCorner(corner: Int): GuideBuilder {
        this.corner = corner
        return this
    }

    /** Space between the target's edges and the highlight's, in pixels. */
    fun setHighTargetPadding(padding: Int): GuideBuilder {
        this.padding = padding
        return this
    }

    /** Shape of the highlight: 0 a rounded rectangle, 1 a circle. */
    fun setHighTargetGraphStyle(style: Int): GuideBuilder {
        graphStyle = style
        return this
    }

    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener): GuideBuilder {
        this.listener = listener
        return this
    }

    fun addComponent(component: Component): GuideBuilder {
        components.add(component)
        return this
    }

    fun createGuide(): Guide = Guide(this)

    interface OnVisibilityChangedListener {
        fun onShown()

        fun onDismiss()
    }
}
