// Stand-in for commonlib's CommonAdapter (com.yzytmac.commonlib), which no registry serves: a
// RecyclerView adapter that inflates one data-bound item layout, sets each item as the layout's
// variable brId, and passes row clicks to onItemClick.
package com.yzytmac.commonlib

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class CommonAdapter<T>(
    val context: Context,
    val itemLayout: Int,
    val brId: Int,
    var list: MutableList<T>,
    val onItemClick: ((view: View, position: Int, item: T) -> Unit)? = null
) : RecyclerView.Adapter<CommonAdapter.MyViewHolder>() {

    open class MyViewHolder(val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), itemLayout, parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.dataBinding.setVariable(brId, item)
        holder.dataBinding.executePendingBindings()
        holder.itemView.setOnClickListener { onItemClick?.invoke(it, position, item) }
    }

    override fun getItemCount(): Int = list.size
}
