/*
 * Stand-in for com.chad.library.adapter.base.entity.IExpandable (BaseRecyclerViewAdapterHelper 2.x,
 * not served by a package registry): an item whose sub items BaseMultiItemQuickAdapter can show
 * below it (expand) and hide again (collapse).
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * Lacks the library's getLevel, so implementers need not define it.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
