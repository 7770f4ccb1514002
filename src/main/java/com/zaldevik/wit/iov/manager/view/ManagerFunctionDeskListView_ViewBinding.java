/*
 * Connects ManagerFunctionDeskListView's one list field to rv_function_list under the given root
 * and clears it on unbind; a missing id throws at construction, and a second unbind throws.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.manager.R;

public class ManagerFunctionDeskListView_ViewBinding implements Unbinder {
  public ManagerFunctionDeskListView target;

  @UiThread
  public ManagerFunctionDeskListView_ViewBinding(ManagerFunctionDeskListView target, View source) {
    this.target = target;

    target.rvFunctionList = Utils.findRequiredViewAsType(source, R.id.rv_function_list, "field 'rvFunctionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerFunctionDeskListView target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFunctionList = null;
  }
}
