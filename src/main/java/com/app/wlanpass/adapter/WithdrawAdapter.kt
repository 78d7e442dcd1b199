/*
 * Binds task rows through CommonAdapter, and also sends taps on each row's taskSpeedView to the
 * same onItemClick callback with the view, position and task.
 */
package com.app.wlanpass.adapter

import android.content.Context
import android.view.View
import com.app.wlanpass.databinding.ItemTaskSpeedBinding
import com.yzytmac.commonlib.CommonAdapter
import com.yzytmac.http.TaskInfo

class WithdrawAdapter(context: Context, itemLayout: Int, brId: Int, list: List<TaskInfo>, onItemClick: ((View, Int, TaskInfo) -> Unit)?) :
    CommonAdapter<TaskInfo>(context, itemLayout, brId, list.toMutableList(), onItemClick) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder.dataBinding as ItemTaskSpeedBinding).taskSpeedView.setOnClickListener {
            // Uses the position captured when the row was bound.
            onItemClick?.invoke(it, position, list[position])
        }
    }
}
