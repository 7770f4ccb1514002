/*
 * Adds mSpace pixels on the leading side of each item except the first: to the left when the
 * layout manager is a horizontal LinearLayoutManager, and to the top otherwise.
 */
package com.dortatra.android.wui.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of space pixels between the items of a linear list (none before the first).
 */
public class LinearSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int mSpace;

    public LinearSpaceItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 and RecyclerView.NO_POSITION (-1, e.g. a view being removed) get no offset.
        if (parent.getChildAdapterPosition(view) <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any other layout manager, or none, falls back to a gap on top.
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = mSpace;
        } else {
            outRect.top = mSpace;
        }
    }
}
