/*
 * Stand-in for com.chad.library.adapter.base.BaseMultiItemQuickAdapter (BaseRecyclerViewAdapterHelper
 * 2.x, not served by a package registry; 3.x and 4.x have another API). A RecyclerView adapter over
 * a flat list of MultiItemEntity: each item's type picks the row layout registered with
 * addItemType, and convert binds the row. expand/collapse show or hide an IExpandable item's sub
 * items right below it in the same list, with the sub items that are themselves expanded.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends RecyclerView.Adapter<K> {
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    /** The rows in display order; expand and collapse insert and remove sub items here. */
    protected List<T> mData;
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        View view = mLayoutInflater.inflate(layouts.get(viewType), parent, false);
        // This stub always builds a plain BaseViewHolder and casts it to K.
        // BaseRecyclerViewAdapterHelper 2.x instead creates the adapter's own K class by
        // reflection, so only the library honours a K that subclasses BaseViewHolder.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position));
    }

    /**
     * Shows the sub items of the expandable item at position below it and marks it expanded.
     * Returns how many rows were inserted (0 if the item is not expandable or already expanded).
     */
    public int expand(int position, boolean animate) {
        // Positions here index mData directly. In the library they also count header rows, which
        // expand and collapse subtract first.
        IExpandable<?> expandable = expandableAt(position);
        if (expandable == null || expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(true);
        int count = insertShown(position + 1, expandable);
        if (animate) {
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, count);
        } else {
            notifyDataSetChanged();
        }
        return count;
    }

    /**
     * Removes the rows shown below the expandable item at position and marks it collapsed. Sub items
     * keep their own expanded state for the next expand. Returns how many rows were removed.
     */
    public int collapse(int position, boolean animate) {
        IExpandable<?> expandable = expandableAt(position);
        if (expandable == null || !expandable.isExpanded()) {
            return 0;
        }
        int count = countShown(expandable);
        mData.subList(position + 1, position + 1 + count).clear();
        expandable.setExpanded(false);
        if (animate) {
            notifyItemChanged(position);
            notifyItemRangeRemoved(position + 1, count);
        } else {
            notifyDataSetChanged();
        }
        return count;
    }

    private IExpandable<?> expandableAt(int position) {
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        T item = mData.get(position);
        return item instanceof IExpandable ? (IExpandable<?>) item : null;
    }

    @SuppressWarnings("unchecked")
    private int insertShown(int index, IExpandable<?> parent) {
        int count = 0;
        for (Object sub : parent.getSubItems()) {
            mData.add(index + count, (T) sub);
            count++;
            if (sub instanceof IExpandable && ((IExpandable<?>) sub).isExpanded()) {
                count += insertShown(index + count, (IExpandable<?>) sub);
            }
        }
        return count;
    }

    private int countShown(IExpandable<?> parent) {
        int count = 0;
        for (Object sub : parent.getSubItems()) {
            count++;
            if (sub instanceof IExpandable && ((IExpandable<?>) sub).isExpanded()) {
                count += countShown((IExpandable<?>) sub);
            }
        }
        return count;
    }
}
