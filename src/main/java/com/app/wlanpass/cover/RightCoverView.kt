package com.app.wlanpass.cover

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.app.wlanpass.R
import com.binioter.guideview.oOoOu15eoOoOue53u15e
import com.yzytmac.commonlib.scaleAnimal

class RightCoverView(private val tipText: String,private val buttonText: String,val onComponentClick:() -> Unit) : oOoOu15eoOoOue53u15e {
    override fun oOOooşoOOooವş(infater: LayoutInflater?): View {
        // Inflated without a parent; a null inflater throws at the !! below.
        val view = infater?.inflate(R.layout.cover_right_layout, null)

        view?.let {
            it.findViewById<TextView>(R.id.cover_tip).text = tipText
            it.findViewById<TextView>(R.id.cover_next).text = buttonText
            // Same view as set above; only this button gets the scale animation.
            val nextTV = it.findViewById<TextView>(R.id.cover_next)
            scaleAnimal(nextTV)
            // Taps anywhere on the cover invoke onComponentClick.
            it.setOnClickListener { onComponentClick() }
        }

        return view!!
    }

    override fun oOoOŞoOoO๓Ş(): Int {
        return 0
    }

    override fun oOoooĚoOoooюĚ(): Int {
        return 0
    }

    override fun `O000oŠO000o͗Š`(): Int {
        return 48
    }

    override fun oOooOęoOooOၑę(): Int {
        return 3
    }

}
