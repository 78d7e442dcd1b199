/*
 * Stand-in for com.binioter.guideview.Component (the GuideView library, not served by a package
 * registry): a view that a Guide places next to its highlighted target. The app's components use
 * two names for the view method and, for the same interface, the type name oOoOu15eoOoOue53u15e;
 * both are kept here, as the callers write them.
 */
package com.binioter.guideview

import android.view.LayoutInflater
import android.view.View

interface Component {
    /** The component's view. Components override this or `oOOooşoOOooವş`; each defaults to the other. */
    fun getView(inflater: LayoutInflater?): View = `oOOooşoOOooವş`(inflater)

    fun `oOOooşoOOooವş`(infater: LayoutInflater?): View = getView(infater)

    /** The side of the target the view sits on: 1 left, 2 top, 3 right, 4 bottom, 5 over it. */
    fun `oOooOęoOooOၑę`(): Int

    /** How the view lines up along that side: 16 at the start, 32 centred, 48 at the end. */
    fun `O000oŠO000o͗Š`(): Int

    /** Horizontal shift of the view, in pixels. */
    fun `oOoOŞoOoO๓Ş`(): Int

    /** Vertical shift of the view, in pixels. */
    fun `oOoooĚoOoooюĚ`(): Int
}

/** The same component interface under the second name the app's components implement. */
typealias oOoOu15eoOoOue53u15e = Component
