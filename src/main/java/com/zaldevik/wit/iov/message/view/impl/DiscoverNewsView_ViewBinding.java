/*
 * Extends the base binding for the news view: the parent binds the shared fields first, then this
 * class adds the container lookup.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class DiscoverNewsView_ViewBinding extends DiscoverNewsBaseView_ViewBinding {
  public DiscoverNewsView boundView;

  @UiThread
  public DiscoverNewsView_ViewBinding(DiscoverNewsView boundView, View view) {
    super(boundView, view);
    this.boundView = boundView;

    boundView.mLayoutContainer = Utils.findRequiredViewAsType(view, R.id.layout_news_view_container, "field 'mLayoutContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    DiscoverNewsView boundView = this.boundView;
    if (boundView == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.boundView = null;

    boundView.mLayoutContainer = null;

    // This class clears its own field and reference first, then hands over to the parent's unbind
    // for the inherited bindings.
    super.unbind();
  }
}
