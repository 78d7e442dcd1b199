/*
 * Wraps a FileInfo as one child entry of the multi-type adapter; the type given at construction
 * decides whether the adapter draws it as a grid cell or a list row.
 */
package com.app.wlanpass.model

import com.app.wlanpass.adapter.RecycleViewAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.stkj.clean.FileInfo

/**
 * One file under a GroupItem: a grid cell (typeChild) or a list row (typeChildLv).
 * playVisibility is the View visibility of the row's play mark.
 */
class ChildItem(
    val fileInfo: FileInfo,
    val position: Int,
    val playVisibility: Int,
    private val type: Int = RecycleViewAdapter.typeChild
) : MultiItemEntity {
    override fun getItemType(): Int = type
}
