/*
 * The leaf of the trash tree; it holds only its FileInfo and always reports adapter type 2.
 */
package com.app.wlanpass.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.stkj.clean.FileInfo

/** One file under a TrashOneLevelItem (TrashDetailAdapter type 2); its check box is fileInfo.isSelect. */
class TrashTwoLevelItem(val fileInfo: FileInfo) : MultiItemEntity {
    override fun getItemType(): Int = 2
}
