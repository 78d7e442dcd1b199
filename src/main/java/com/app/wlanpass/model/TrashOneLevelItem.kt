/*
 * The middle level of the trash tree, between a TrashHeaderItem and its TrashTwoLevelItems; it
 * always reports adapter type 1.
 */
package com.app.wlanpass.model

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.stkj.clean.FileInfo

/**
 * The files of one owner within a junk category (TrashDetailAdapter type 1): title, size, check
 * box, a path its icon is loaded from, and its files; with more than one file each is also a
 * TrashTwoLevelItem under it.
 */
class TrashOneLevelItem(val title: String) : AbstractExpandableItem<TrashTwoLevelItem>(), MultiItemEntity {
    var size: Long = 0L
    var checked: Boolean = true
    /**
     * Null until the builder sets it; it stays null when no icon source is given.
     */
    var path: String? = null
    val fileInfos: MutableList<FileInfo> = ArrayList()

    override fun getItemType(): Int = 1
}
