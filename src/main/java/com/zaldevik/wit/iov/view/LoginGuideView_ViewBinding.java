/*
 * Binds LoginGuideView's pager, action button and skip label from the inflated layout. It wires
 * debounced clicks to onActionButtonClick and onSkipClick. unbind clears the fields and both
 * listeners and may run only once.
 */
package com.zaldevik.wit.iov.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.R;

public class LoginGuideView_ViewBinding implements Unbinder {
  public LoginGuideView target;

  public View actionButtonView;

  public View skipView;

  @UiThread
  public LoginGuideView_ViewBinding(LoginGuideView target, View source) {
    this.target = target;

    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_guide_action, "field 'btnGuideAction' and method 'onActionButtonClick'");
    // The action button is stored as a plain View with no cast, unlike the skip label.
    target.btnGuideAction = view;
    // The clicked views are kept in this binding so unbind can remove their listeners after the
    // target's fields are nulled.
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onActionButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onSkipClick'");
    // castView checks that the view found for tv_skip is a TextView before storing it.
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onSkipClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginGuideView target = this.target;
    // Calling unbind twice throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGuide = null;
    target.btnGuideAction = null;
    target.tvSkip = null;

    // Removing the listeners breaks the anonymous listeners' hold on the view, which they captured
    // as target.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
