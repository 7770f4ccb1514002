/*
 * Binds MessageListView's four annotated view fields (refresh layout, list, empty layout and
 * mark-all button) to the views with matching ids in a source view, and clears them on unbind.
 * Each lookup uses findRequiredViewAsType, which fails with the quoted field name when a view is
 * missing or has another type. unbind takes the target and nulls the reference before clearing the
 * fields, so a second call throws IllegalStateException instead of clearing twice.
 */
package com.zaldevik.wit.iov.message.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.iov.base.weight.empty.EmptyViewLayout;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.message.R;

public class MessageListView_ViewBinding implements Unbinder {
  public MessageListView target;

  @UiThread
  public MessageListView_ViewBinding(MessageListView target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptyLayout'", EmptyViewLayout.class);
    target.btnMarkAllRead = Utils.findRequiredViewAsType(source, R.id.btn_mark_all_read, "field 'btnMarkAllRead'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.btnMarkAllRead = null;
  }
}
