/*
 * A top-level, expandable row of RecycleViewAdapter whose children are ChildItems; its item type
 * is always the adapter's group type.
 */
package com.app.wlanpass.model

import com.app.wlanpass.adapter.RecycleViewAdapter
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A group row of the picture and WeChat clean lists (RecycleViewAdapter): its title, its check
 * box (checked unless the screen starts it off) and the files under it as ChildItems.
 */
class GroupItem(val title: String) : AbstractExpandableItem<ChildItem>(), MultiItemEntity {
    /**
     * Starts true, so a new group is selected until a screen clears it.
     */
    var checked: Boolean = true

    override fun getItemType(): Int = RecycleViewAdapter.typeGroup
}
