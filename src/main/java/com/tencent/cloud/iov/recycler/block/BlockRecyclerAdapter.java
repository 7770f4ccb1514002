/*
 * RecyclerView adapter that turns each item's runtime class into a view type and asks BlockManager
 * for the matching block layout. getItemViewType numbers classes in order of first appearance, and
 * onCreateViewHolder maps that number back to a class. Binding passes the item, its position and
 * the shared action listener to the holder. The refresh, append and swap methods replace or extend
 * mItems and then notify RecyclerView.
 */
package com.tencent.cloud.iov.recycler.block;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.action.IActionListener;
import com.tencent.cloud.iov.block.BlockManager;
import com.tencent.cloud.iov.block.IBlockLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 区块 RecyclerView 控件的适配器
 */
public class BlockRecyclerAdapter<T> extends RecyclerView.Adapter<BlockViewHolder<T>> {
    private IActionListener mActionListener;
    private List<T> mItems;

    /**
     * The index is the view type; entries are only ever added, so a class keeps its view type
     * across data changes.
     */
    private List<Class<?>> mViewTypeList;

    public BlockRecyclerAdapter(IActionListener listener) {
        mActionListener = listener;
        mViewTypeList = new ArrayList<>();
    }

    public void addMoreData(List<T> data) {
        if (null == mItems) {
            mItems = new ArrayList<>();
        }
        mItems.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns null when no data has been set or the position is past the end.
     */
    public T getItem(int position) {
        if (null != mItems && mItems.size() > position) {
            return mItems.get(position);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return null != mItems ? mItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> itemClass = mItems.get(position).getClass();
        if (!mViewTypeList.contains(itemClass)) {
            mViewTypeList.add(itemClass);
        }

        return mViewTypeList.indexOf(itemClass);
    }

    public List<T> getItems() {
        return mItems;
    }

    public void refresh(List<T> data) {
        if (null == mItems) {
            mItems = new ArrayList<>();
        } else {
            mItems.clear();
        }
        mItems.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends, then rebuilds the list through a LinkedHashSet to drop equal duplicates and keep
     * first occurrences: [A, B] plus [B, C] gives [A, B, C].
     */
    public void swapAddMoreData(List<T> newItems) {
        if (null == mItems) {
            mItems = new ArrayList<>();
        }
        mItems.addAll(newItems);

        Set<T> linkedHashSetList = new LinkedHashSet<>(mItems.size());
        linkedHashSetList.addAll(mItems);

        mItems.clear();
        mItems.addAll(linkedHashSetList);

        notifyDataSetChanged();
    }

    public void swapData(List<T> newItems) {
        List<T> oldItems = mItems;
        mItems = new ArrayList<>();
        // Null or empty newItems leave an empty list.
        if (null != newItems && !newItems.isEmpty()) {
            mItems.addAll(newItems);
        }

        // A null old list counts as size 0 in DiffCallback, so every new item is dispatched as an
        // insertion.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(oldItems, mItems), true);

        diffResult.dispatchUpdatesTo(this);
    }

    @NonNull
    @Override
    public BlockViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is an index written by getItemViewType, which RecyclerView calls before it
        // creates a holder for that type.
        Class<?> itemClass = mViewTypeList.get(viewType);
        @SuppressWarnings("unchecked")
        IBlockLayout<T> layout = BlockManager.createBlockLayout((Class<? extends T>) itemClass);
        return new BlockViewHolder<>(layout, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BlockViewHolder<T> holder, int position) {
        holder.onBindView(mItems.get(position), position, mActionListener);
    }
}
