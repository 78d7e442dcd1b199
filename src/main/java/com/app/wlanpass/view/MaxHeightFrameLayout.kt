/*
 * Caps the measured height of this frame layout at 600dp whenever the parent offers more room.
 */
package com.app.wlanpass.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout

class MaxHeightFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Converted with the system display metrics, not the view's own resources.
     */
    private var maxHeight: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 600f, Resources.getSystem().displayMetrics
    ).toInt() // 最大高度，单位：像素



    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        val maxHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        val size = MeasureSpec.getSize(heightMeasureSpec)

        // Only a larger offered size is replaced: EXACTLY 800dp becomes AT_MOST 600dp, while
        // smaller specs, including an UNSPECIFIED size of 0, pass through unchanged.
        if(maxHeight < size) {
            heightMeasureSpec = maxHeightSpec
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
