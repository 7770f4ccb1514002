/*
 * Connects BoardListView's list field to the RecyclerView in its inflated layout and releases it
 * again on unbind.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.car.R;

public class BoardListView_ViewBinding implements Unbinder {
  public BoardListView target;

  @UiThread
  public BoardListView_ViewBinding(BoardListView target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a RecyclerView.
    target.mRvBoardContent = Utils.findRequiredViewAsType(source, R.id.rv_driving_board_content, "field 'mRvBoardContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardListView target = this.target;
    // A second unbind fails here because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvBoardContent = null;
  }
}
