/*
 * Builds a guide-overlay component from a layout, fills in its tip and button text, animates the
 * button and runs the supplied callback when the view is tapped; position and offsets are fixed
 * values.
 */
package com.app.wlanpass.cover

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.app.wlanpass.R
import com.binioter.guideview.Component
import com.yzytmac.commonlib.scaleAnimal

class CoverLeftComponent(
    private val tipText: String,
    private val buttonText: String,
    val onComponentClick: () -> Unit
) :
    Component {
    override fun getAnchor(): Int {
        return 1
    }

    override fun getFitPosition(): Int {
        return 16
    }

    override fun getXOffset(): Int {
        return 0
    }

    override fun getYOffset(): Int {
        return 0
    }

    override fun getView(inflater: LayoutInflater?): View {
        // A null inflater makes the trailing !! throw a NullPointerException instead of returning
        // a view.
        return inflater?.inflate(R.layout.cover_left_layout, null)?.apply {
            findViewById<TextView>(R.id.cover_tip).text = tipText
            findViewById<TextView>(R.id.cover_next).text = buttonText
            findViewById<View>(R.id.cover_next).scaleAnimal()
            // The listener sits on the inflated root, not only the button.
            setOnClickListener {
                onComponentClick()
            }
        }!!
    }
}
