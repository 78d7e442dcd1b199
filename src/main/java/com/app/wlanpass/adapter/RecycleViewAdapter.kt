/*
 * Binds a flat, expandable list of group headers and their child file entries for a RecyclerView,
 * using three row types registered in the initializer. Group rows show their title, check state
 * and an arrow. They expand or collapse on a tap, and check or uncheck all their children at once.
 * Child rows appear either as square image thumbnails or as named list rows, and both share
 * convertChild for checkbox and tap handling. Each checkbox change keeps group and child selection
 * in step and reports a size and the new state through the callback from setCheckboxClickListener.
 */
package com.app.wlanpass.adapter

import android.app.Activity
import android.graphics.Point
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.app.wlanpass.R
import com.app.wlanpass.model.ChildItem
import com.app.wlanpass.model.GroupItem
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.File

class RecycleViewAdapter(dataList: List<MultiItemEntity>, private val mActivity: Activity) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(dataList) {

    /**
     * View type ids; each is tied to its row layout in the initializer, and convert branches on
     * them to decide how an item is cast and bound.
     */
    companion object ViewTypes{
        val typeGroup = 1
        val typeChild = 2
        val typeChildLv = 3
    }

    /**
     * Called with a size and the new selection state after a group or child checkbox tap; while
     * null, taps only change the model and redraw.
     */
    private var  checkboxClickListener: ((size: Long, isSelect: Boolean) -> Unit)? = null


    init {
        addItemType(typeGroup, R.layout.item_elv_group)
        addItemType(typeChild, R.layout.item_egv_child)
        addItemType(typeChildLv, R.layout.item_elv_child)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        //分组
        if (holder.itemViewType == typeGroup) {
            val groupItem = item as GroupItem
            holder.setText(R.id.tv_groupName, groupItem.title)
            holder.setChecked(R.id.cb_group, groupItem.checked)
            // The arrow follows the group's current expanded flag, so it flips on the rebind that
            // follows expand or collapse.
            if (groupItem.isExpanded) {
                holder.setImageResource(R.id.iv_goToChildLV, R.drawable.arow_down145253)
            } else {
                holder.setImageResource(R.id.iv_goToChildLV, R.drawable.arow_right145253)
            }
            //点击checkbox
            holder.getView<CheckBox>(R.id.cb_group).setOnClickListener(object : View.OnClickListener {
                // Toggling the group pushes its new state onto every child, so any mixed selection
                // inside the group is overwritten.
                override fun onClick(v: View?) {
                    //点击反选
                    groupItem.checked = !groupItem.checked
                    var size = 0L
                    for (childItem in groupItem.subItems) {
                        // When checking, only children not yet selected are counted: with children
                        // of 10, 20 and 30 where 20 is already selected, 40 is passed. When
                        // unchecking, this condition is always true, so the sum of all children,
                        // 60 here, is passed.
                        if (!(groupItem.checked && childItem.fileInfo.isSelect)) {
                            size += childItem.fileInfo.size
                        }
                        childItem.fileInfo.isSelect = groupItem.checked
                    }
                    checkboxClickListener?.let {
                        it(size, groupItem.checked)
                    }
                    // A full refresh redraws the group and the visible child checkboxes, whose
                    // state was changed only in the model.
                    notifyDataSetChanged()
                }
            })
            //点击title的展开、收回
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The position is read at tap time rather than bind time, since expanding
                        // or collapsing groups above shifts the rows.
                        val pos = holder.adapterPosition
                        if (groupItem.isExpanded) {
                            collapse(pos, false)
                            onExpandStateChanged(false)
                        } else {
                            expand(pos, false)
                            onExpandStateChanged(true)
                        }
                    }
                })

            //“未发现” 图片的显隐
            if (groupItem.hasSubItem()) {
                // Groups without children show the not-found text instead of a checkbox, so an
                // empty group cannot be toggled.
                holder.getView<TextView>(R.id.tv_undiscover)?.visibility = View.GONE
                holder.getView<TextView>(R.id.cb_group)?.visibility = View.VISIBLE
            } else {
                holder.getView<TextView>(R.id.tv_undiscover)?.visibility = View.VISIBLE
                holder.getView<TextView>(R.id.cb_group)?.visibility = View.GONE
            }

        } else if (holder.itemViewType ==
            typeChild
        ) {
            val childItem = item as ChildItem
            //对GridView的item子布局长宽设定
            val wm = mActivity.windowManager
            val display = wm.defaultDisplay
            val point = Point()
            display.getSize(point)
            // Each thumbnail is made a square a quarter of the screen width wide, so on a
            // 1080-pixel-wide display it is 270 by 270 pixels.
            val itemW = point.x / 4
            val itemH = point.x / 4
            val view = holder.getView<ImageView>(R.id.iv_ev_child)
            val lp = view.layoutParams
            lp.width = itemW
            lp.height = itemH
            view.layoutParams = lp
            //加载展示的图片缩略图
            try{
                // The thumbnail is loaded from the child's file path, with the same drawable shown
                // while loading and on failure; RGB_565 decoding uses 2 bytes per pixel instead of
                // 4.
                Glide.with(mContext).load(Uri.fromFile(File(childItem.fileInfo.path)))
                    .placeholder(R.drawable.img_weiduqu153)
                    .error(R.drawable.img_weiduqu153)
                    .priority(Priority.LOW)
                    .format(DecodeFormat.PREFER_RGB_565).into(view)

            } catch (e: Exception){}
            //处理子项的点击事件
            convertChild(holder, childItem)
        }  else if (holder.itemViewType == typeChildLv) {
            val childItem = item as ChildItem
            // List-style children show the file name instead of a thumbnail but share the same
            // checkbox and tap handling.
            holder.getView<TextView>(R.id.tv_ev_childName).text = childItem.fileInfo.name
            convertChild(holder, childItem)
        }

    }



    /**
     * Binds the parts common to both child row types: the checkbox reflects and toggles the file's
     * selection, the play icon follows the item's playVisibility, and a row tap goes to the child
     * click listener if one is set.
     */
    fun convertChild(holder: BaseViewHolder, childItem: ChildItem) {
        //点击checkbox
        holder.setChecked(R.id.cb_ev_child, childItem.fileInfo.isSelect)
        holder.getView<CheckBox>(R.id.cb_ev_child).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //点击反选
                childItem.fileInfo.isSelect = !childItem.fileInfo.isSelect

                //向前查找子项所属的分组
                var groupEntity: GroupItem? = null
                // Walks backwards from the child's index to the nearest GroupItem, which is taken
                // as its owner, so children must follow their group in the flat list. If the child
                // is not found, indexOf gives -1, the range is empty, and the method returns
                // without calling the callback.
                for (i in mData.indexOf(childItem)
                        downTo 0) {
                    if (mData[i] is GroupItem) {
                        groupEntity = mData[i] as GroupItem
                        break
                    }
                }
                groupEntity ?: return

                val position = data.indexOf(groupEntity)
                //点击子项的checkbox, 反向影响分组的checkbox状态
                if (childItem.fileInfo.isSelect) {
                    //所有子项的选中状态
                    var result = true
                    // The group becomes checked only when every child is selected; one unselected
                    // child leaves it unchecked.
                    for (content in groupEntity.subItems) {
                        if (!content.fileInfo.isSelect) {
                            result = false
                        }
                    }
                    groupEntity.checked = result
                    // Only the group row is redrawn here, since the tapped CheckBox has already
                    // toggled its own display.
                    notifyItemChanged(position)
                } else {
                    // Deselecting any child always unchecks the group, and the whole list is
                    // redrawn.
                    groupEntity.checked = false
                    notifyDataSetChanged()
                }
                //选中项的 视频/照片，释放 按钮的状态
                checkboxClickListener?.let {
                    // Unlike the group handler, a child tap reports only this one file's size with
                    // its new state.
                    it(childItem.fileInfo.size, childItem.fileInfo.isSelect)
                }
            }
        })
        //视频播放按钮的消隐
        holder.getView<ImageView>(R.id.img_play)?.visibility = childItem.playVisibility
        //子项的点击事件
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Child taps are ignored while no listener is set.
                childClickListener?.onChildClick(childItem)
            }
        })
    }

    ///////////////////////////////////////////////////
    ////////////////  回调部分  ////////////////
    //////////////////////////////////////////////////

    /**
     * 分组展开或收起后调用
     */
    fun onExpandStateChanged(isExpanded: Boolean) {

    }


     /**
      * Replaces any earlier callback; only one is kept.
      */
     fun setCheckboxClickListener(onCheckboxClick: ((size: Long, isSelect: Boolean) -> Unit)) {
        this.checkboxClickListener = onCheckboxClick
    }


    ////////////////////////////////////////////////////////////
    ////////////////  子项的点击监听器接口及实现  ////////////////
    //////////////////////////////////////////////////////////////

    fun setChildClickListener(listener: OnChildClickListener) {
        this.childClickListener = listener
    }

    /**
     * Set through setChildClickListener and null until then.
     */
    private var childClickListener: OnChildClickListener? = null

    interface OnChildClickListener {
        fun onChildClick(childItem: ChildItem)
    }
}
