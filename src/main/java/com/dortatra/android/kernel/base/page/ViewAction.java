package com.dortatra.android.kernel.base.page;

/**
 * What a base page offers its presenters: toasts, loading and finishing.
 */
public interface ViewAction {

  void showToast(String message);

  void showLoading();

  void showLoading(String msg);

  void hideLoading();

  void finishActivity();

  void finishActivityWithResultOk();
}
