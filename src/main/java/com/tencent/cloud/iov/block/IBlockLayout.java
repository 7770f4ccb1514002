package com.tencent.cloud.iov.block;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.cloud.iov.action.IActionListener;

/**
 * A block layout: creates the view of one block item, binds the item and its action listener.
 */
public interface IBlockLayout<T> {

    View onCreateView(ViewGroup parent);

    void onBindView(T item, int position);

    void onBindAction(T item, int position, IActionListener actionListener);
}
