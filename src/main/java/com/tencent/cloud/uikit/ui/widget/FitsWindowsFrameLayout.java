/*
 * A full-size FrameLayout that turns system window insets into its own padding. It can also shrink
 * the top inset by the action bar height, the status bar height, or both, so content can sit under
 * those bars. The two overlay flags are read only when the framework calls fitSystemWindows, so
 * changing one takes effect only on the next inset dispatch.
 */
package com.tencent.cloud.uikit.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.cloud.uikit.utils.SystemUiUtils;

public class FitsWindowsFrameLayout extends FrameLayout {

  private static final String TAG = "FitsWindowsFrameLayout";

  private boolean mIsActionBarOverlay = false;

  private boolean mIsStatusBarOverlay = false;

  public FitsWindowsFrameLayout(@NonNull Context context) {
    super(context);
    init(context);
  }

  public FitsWindowsFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public FitsWindowsFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Each constructor ends here. Fitting system windows turns insets into padding, and turning off
   * clip-to-padding lets children draw into that padded band.
   */
  private void init(Context context) {
    setFitsSystemWindows(true);
    setClipToPadding(false);
    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT));
  }

  @Override
  public boolean fitSystemWindows(Rect rect) {
    // Example: with a top inset of 80, both flags set and bar heights of 56 and 80, the top
    // becomes 80 - 56 - 80 = -56, which is clamped to 0. Working on a copy leaves the caller's
    // Rect unchanged.
    if (mIsActionBarOverlay || mIsStatusBarOverlay) {
      Rect realRect = new Rect(rect);
      if (mIsActionBarOverlay) {
        realRect.top -= SystemUiUtils.getActionBarHeight(getContext());
      }

      if (mIsStatusBarOverlay) {
        realRect.top -= SystemUiUtils.getStatusBarHeight(getContext());
      }

      if (realRect.top < 0) {
        realRect.top = 0;
      }
      return super.fitSystemWindows(realRect);
    } else {
      return super.fitSystemWindows(rect);
    }
  }

  public void setActionBarOverlay(boolean overlay) {
    mIsActionBarOverlay = overlay;
  }

  public void setStatusBarOverlay(boolean statusBarOverlay) {
    mIsStatusBarOverlay = statusBarOverlay;
  }
}
