/*
 * The top level of the three-level trash tree: it expands into TrashOneLevelItems and always
 * reports adapter type 0.
 */
package com.app.wlanpass.model

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.stkj.clean.FileInfo

/**
 * A junk category of the trash detail list (TrashDetailAdapter type 0): its title, the size shown,
 * its check box and every file in it; the owners under it are TrashOneLevelItems.
 */
class TrashHeaderItem(val title: String) : AbstractExpandableItem<TrashOneLevelItem>(), MultiItemEntity {
    /**
     * A stored value set by whoever builds the item; nothing here computes it from fileInfos.
     */
    var size: Long = 0L
    var checked: Boolean = true
    val fileInfos: MutableList<FileInfo> = ArrayList()

    override fun getItemType(): Int = 0
}
