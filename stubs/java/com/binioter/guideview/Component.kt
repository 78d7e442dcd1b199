/*
 * Stand-in for com.binioter.guideview.Component (the GuideView library, not served by a package
 * registry): a view that a Guide places next to its highlighted target.
 */
package com.binioter.guideview

import android.view.LayoutInflater
import android.view.View

interface Component {
    /** The component's view. */
    fun getView(inflater: LayoutInflater?): View

    /** The side of the target the view sits on: 1 left, 2 top, 3 right, 4 bottom, 5 over it. */
    fun getAnchor(): Int

    /** How the view lines up along that side: 16 at the start, 32 centred, 48 at the end. */
    fun getFitPosition(): Int

    /** Horizontal shift of the view, in pixels. */
    fun getXOffset(): Int

    /** Vertical shift of the view, in pixels. */
    fun getYOffset(): Int
}

