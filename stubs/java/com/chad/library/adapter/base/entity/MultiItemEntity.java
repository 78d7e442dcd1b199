/*
 * Stand-in for com.chad.library.adapter.base.entity.MultiItemEntity (BaseRecyclerViewAdapterHelper
 * 2.x, not served by a package registry): a list item that names its own view type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The view type this item is shown with; BaseMultiItemQuickAdapter maps it to a layout. */
    int getItemType();
}
