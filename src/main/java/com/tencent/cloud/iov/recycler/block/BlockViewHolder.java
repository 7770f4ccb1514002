/*
 * Holder that wraps one block layout: the layout builds the item view in the constructor and later
 * gets data and actions bound to it.
 */
package com.tencent.cloud.iov.recycler.block;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.action.IActionListener;
import com.tencent.cloud.iov.block.IBlockLayout;

/**
 * 区块视图持有类
 *
 */
class BlockViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * 区块布局
     */
    private final IBlockLayout<T> mBlockLayout;

    public BlockViewHolder(IBlockLayout<T> layout, ViewGroup parent) {
        super(layout.onCreateView(parent));
        mBlockLayout = layout;
    }

    public void onBindView(T data, int position, IActionListener listener) {
        // Data is bound before the action listener is attached.
        mBlockLayout.onBindView(data, position);
        mBlockLayout.onBindAction(data, position, listener);
    }
}
