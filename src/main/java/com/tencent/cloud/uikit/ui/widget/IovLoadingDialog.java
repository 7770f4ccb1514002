/*
 * A dialog whose content is a single IovLoadingView. It is centred, does not dim the screen behind
 * it, and by default cannot be dismissed by touching outside it. setText forwards to the view, and
 * setTouchOutside sets outside-touch and back-key cancelling together. Each setter returns the
 * dialog for chaining.
 */
package com.tencent.cloud.uikit.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.StringRes;

import com.tencent.cloud.uikit.R;

public class IovLoadingDialog extends Dialog {

  IovLoadingView iovLoadingView;

  public IovLoadingDialog setText(CharSequence content) {
    if (iovLoadingView != null) {
      iovLoadingView.setText(content);
    }
    return this;
  }
  public IovLoadingDialog setText(@StringRes int content) {
    if (iovLoadingView != null) {
      iovLoadingView.setText(content);
    }
    return this;
  }

  public IovLoadingDialog(Context context) {
    super(context, R.style.Loading);

    iovLoadingView = new IovLoadingView(context);
    setContentView(iovLoadingView);

    Window mWindow = this.getWindow();
    if (mWindow != null) {
      WindowManager.LayoutParams mParams = mWindow.getAttributes();
      mParams.dimAmount = 0f;
      mParams.gravity = Gravity.CENTER;
      mWindow.setAttributes(mParams);
    }
    // loading 阶段不允许外部点击操作
    setCanceledOnTouchOutside(false);
  }

  /**
   * 配置是否允许用户界面外点击dialog
   */
  public IovLoadingDialog setTouchOutside(boolean canceled) {
    // Both flags take the same value, so passing false also blocks back-key cancelling, which the
    // constructor left untouched.
    setCanceledOnTouchOutside(canceled);
    setCancelable(canceled);
    return this;
  }
}
