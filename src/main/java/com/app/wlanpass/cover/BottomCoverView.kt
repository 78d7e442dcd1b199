/*
 * Builds a guide-overlay piece that shows a tip and a pulsing button below its target; tapping
 * anywhere on the piece runs the supplied callback.
 */
package com.app.wlanpass.cover

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.app.wlanpass.R
import com.binioter.guideview.Component
import com.yzytmac.commonlib.scaleAnimal

class BottomCoverView(private val tipText: String,private val buttonText: String,val onComponentClick:() -> Unit) : Component {
    override fun getView(inflater: LayoutInflater?): View {
        // The inflater is nullable here, so a null inflater leaves view null and the `!!` below
        // throws.
        val view = inflater?.inflate(R.layout.cover_bottom_layout, null)

        view?.let {
            it.findViewById<TextView>(R.id.cover_tip).text = tipText
            it.findViewById<TextView>(R.id.cover_next).text = buttonText
            val nextTV = it.findViewById<TextView>(R.id.cover_next)
            nextTV.scaleAnimal()
            // The listener sits on the root view, so a tap on any part of the layout fires
            // onComponentClick.
            it.setOnClickListener { onComponentClick() }
        }

        return view!!
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return 0
    }

    /**
     * Fixed values passed back to the guide library for placement; RightCoverView uses different
     * ones.
     */
    override fun getFitPosition(): Int {
        return 32
    }

    override fun getAnchor(): Int {
        return 4
    }

}
