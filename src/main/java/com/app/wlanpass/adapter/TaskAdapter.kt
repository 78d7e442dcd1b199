/*
 * Binds task rows through the shared CommonAdapter and adds a click handler to each row's task
 * button, on top of the row handling the base adapter sets up.
 */
package com.app.wlanpass.adapter

import android.content.Context
import android.view.View
import com.app.wlanpass.databinding.ItemCenterTaskSpeedBinding
import com.yzytmac.commonlib.CommonAdapter
import com.yzytmac.http.TaskInfo

class  TaskAdapter(
    context: Context,
    itemLayout: Int,
    brId: Int,
    list: List<TaskInfo>,
    onItemClick: ((view: View, position: Int, item: TaskInfo) -> Unit)?
) : CommonAdapter<TaskInfo>(
    context, itemLayout, brId,list.toMutableList(),onItemClick
) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        var viewDataBinding = holder.dataBinding as ItemCenterTaskSpeedBinding
        // The button calls the base adapter's onItemClick with the clicked view, the position
        // bound here and the base list's item at that position; nothing happens if that callback
        // is null.
        viewDataBinding.btnTask.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onItemClick?.let {
                    it.invoke(view!!, position,list[position])
                }

            }
        })


    }


}
