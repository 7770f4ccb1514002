/*
 * Connects OutletsChooseView to its inflated layout. The superclass binding is built first; then
 * each required view is looked up by id and stored in the view's fields. It also attaches
 * debounced click listeners to the state handle and the back button, plus a text watcher that
 * forwards afterTextChanged to textChanged. unbind reverses all of this, which is why the listener
 * views and the watcher are kept in fields.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.IOutletsView_ViewBinding;

public class OutletsChooseView_ViewBinding extends IOutletsView_ViewBinding {
  public OutletsChooseView target;

  public View stateButtonView;

  public TextWatcher searchTextWatcher;

  public View searchTextView;

  public View backButtonView;

  @UiThread
  public OutletsChooseView_ViewBinding(OutletsChooseView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted field name when an id is missing from the layout, so
    // such a mismatch shows up at bind time.
    target.mViewList = Utils.findRequiredView(source, R.id.bottom_sheet_layout, "field 'mViewList'");
    target.mRvOutletsContent = Utils.findRequiredViewAsType(source, R.id.rv_distributor_list_content, "field 'mRvOutletsContent'", RecyclerView.class);
    target.mViewEmpty = Utils.findRequiredView(source, R.id.view_outlets_empty, "field 'mViewEmpty'");
    view = Utils.findRequiredView(source, R.id.iv_state, "field 'mIvState' and method 'onClickState2'");
    target.mIvState = Utils.castView(view, R.id.iv_state, "field 'mIvState'", ImageView.class);
    stateButtonView = view;
    // This listener rarely fires, because the touch listener set later in onComplete consumes the
    // handle's events. Taps reach onClickState2 through that touch handler instead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickState2();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_outlets_search, "field 'mEditSearchText' and method 'textChanged'");
    target.mEditSearchText = Utils.castView(view, R.id.et_outlets_search, "field 'mEditSearchText'", EditText.class);
    searchTextView = view;
    // Only afterTextChanged is forwarded; the other two callbacks do nothing.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.textChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_outlets_back, "method 'onClickBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    OutletsChooseView target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewList = null;
    target.mRvOutletsContent = null;
    target.mViewEmpty = null;
    target.mIvState = null;
    target.mEditSearchText = null;

    stateButtonView.setOnClickListener(null);
    stateButtonView = null;
    ((TextView)searchTextView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchTextView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;

    // Superclass bindings are released last, after this class's own.
    super.unbind();
  }
}
