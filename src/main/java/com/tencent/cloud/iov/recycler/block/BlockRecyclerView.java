/*
 * RecyclerView subclass whose constructors pass their arguments straight to the superclass; it
 * adds no behavior of its own.
 */
package com.tencent.cloud.iov.recycler.block;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 继承原生 RecyclerView
 *
 */
public class BlockRecyclerView extends RecyclerView {
    public BlockRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this form when the view is declared in XML.
     */
    public BlockRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
