/*
 * Base fragment that caches its root view across view recreation, registers with EventBus between
 * onCreate and onDestroy when useEventBus returns true, and routes the ViewAction finish calls to
 * the host activity. initView builds the view only once per instance, and initData runs from
 * onActivityCreated after the view exists.
 */
package com.dortatra.android.kernel.base.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.simple.eventbus.EventBus;

public abstract class WITBaseFragment extends Fragment
    implements IFragment, ViewAction {
  /**
   * Built once by initView and kept after onDestroyView, so the same view tree is returned on
   * every later onCreateView.
   */
  protected View rootView;

  /**
   * Needs a public no-arg constructor; on any failure an IllegalStateException is thrown with the
   * cause.
   */
  public static <T extends Fragment> Fragment newInstance(Class<T> tClazz, Bundle args) {
    try {
      // Any reflection failure, such as an abstract class or a non-public constructor, ends up
      // wrapped in the IllegalStateException below.
      Fragment fragment = tClazz.getConstructor().newInstance();
      fragment.setArguments(args);
      return fragment;
    } catch (Exception e) {
      throw new IllegalStateException("Unable to instantiate fragment " + tClazz.getName(), e);
    }
  }

  /**
   * 是否使用 {@link EventBus}, 默认使用, 这里可以扩展一些自己想要的配置, 在子类中按需进行重写
   *
   */
  @Override
  public boolean useEventBus() {
    return true;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (useEventBus()) {
      EventBus.getDefault().register(this);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    if (rootView != null) {
      // A view can have only one parent, so the cached view is detached from its old container
      // before it is returned for reattachment.
      ViewGroup parent = (ViewGroup) rootView.getParent();
      if (parent != null) {
        parent.removeView(rootView);
      }
    } else {
      rootView = initView(inflater, container, savedInstanceState);
    }
    return rootView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // initData runs here rather than in onCreate, so it sees both the created view and an attached
    // activity.
    initData(savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (useEventBus()) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void showToast(String message) {

  }

  @Override
  public void showLoading() {
    // no impl
  }

  @Override
  public void showLoading(String msg) {
    // no impl
  }

  @Override
  public void hideLoading() {
    // no impl
  }

  @Override
  public void finishActivity() {
    // requireActivity throws IllegalStateException when the fragment is not attached.
    requireActivity().finish();
  }

  @Override
  public void finishActivityWithResultOk() {
    // setResult precedes finish so the activity's caller receives RESULT_OK.
    requireActivity().setResult(Activity.RESULT_OK);
    requireActivity().finish();
  }




}
