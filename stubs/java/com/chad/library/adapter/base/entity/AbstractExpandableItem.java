/*
 * Stand-in for com.chad.library.adapter.base.entity.AbstractExpandableItem
 * (BaseRecyclerViewAdapterHelper 2.x, not served by a package registry): the expandable item base
 * that keeps the expanded flag and the list of sub items.
 */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    protected boolean mExpandable = false;
    /**
     * Empty here; the library's list starts null, so its getSubItems gives null before addSubItem.
     */
    protected List<T> mSubItems = new ArrayList<>();

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }

    public boolean hasSubItem() {
        return !mSubItems.isEmpty();
    }

    public void addSubItem(T subItem) {
        mSubItems.add(subItem);
    }
}
