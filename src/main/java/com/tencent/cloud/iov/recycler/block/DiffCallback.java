/*
 * DiffUtil callback that compares two item lists: items count as the same entry when both are
 * non-null and share a runtime class, and as unchanged when equals holds.
 */
package com.tencent.cloud.iov.recycler.block;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * 针对区块数据对列表更新的优化项
 */
public class DiffCallback<T> extends DiffUtil.Callback {

    private List<T> mOldItems;

    private List<T> mNewItems;

    public DiffCallback(List<T> oldItems, List<T> newItems) {
        mOldItems = oldItems;
        mNewItems = newItems;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil calls this only after areItemsTheSame returned true, so the old item is
        // non-null here.
        return mOldItems.get(oldItemPosition).equals(mNewItems.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return null != mOldItems.get(oldItemPosition)
                && null != mNewItems.get(newItemPosition)
                && mOldItems.get(oldItemPosition).getClass() == mNewItems.get(newItemPosition).getClass();
    }

    @Override
    public int getNewListSize() {
        // A null list counts as empty.
        return null != mNewItems ? mNewItems.size() : 0;
    }

    @Override
    public int getOldListSize() {
        return null != mOldItems ? mOldItems.size() : 0;
    }
}
