/*
 * Connects the view fields of InsiderSearchBaseView to the views in its inflated layout and
 * releases them again. The constructor looks up each required view by id and casts it, failing
 * with the field name when a view is missing or of another type. unbind may run only once, since
 * it nulls target and throws on a second call.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.insider.R;

public class InsiderSearchBaseView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  public InsiderSearchBaseView target;

  @UiThread
  public InsiderSearchBaseView_ViewBinding(InsiderSearchBaseView target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
    target.tvClearHistory = Utils.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    target.rvHistoryList = Utils.findRequiredViewAsType(source, R.id.rv_history_list, "field 'rvHistoryList'", RecyclerView.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ic_clear, "field 'ivClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsiderSearchBaseView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
    this.target = null;

    target.etSearch = null;
    target.tvSearchTitle = null;
    target.tvClearHistory = null;
    target.rvHistoryList = null;
    target.rvSearchList = null;
    target.tvSearch = null;
    target.ivClear = null;
  }
}
