/*
 * Declares what a title bar offers callers: adding text menu buttons with click listeners, setting
 * menu and title text color and size, and setting the navigation icon, the navigation click
 * listener, the title text and the title icon.
 */
package com.dortatra.android.wui.widget.titlebar;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.dortatra.android.wui.widget.button.WUIButton;

public interface ITitleBar {
  WUIButton addMenuButton(CharSequence textId, View.OnClickListener listener);

  void setMenuDisabledTextColor(@ColorInt int color);

  void setMenuTextColor(@ColorInt int color);

  void setMenuTextSize(int size);

  void setNavClickListener(View.OnClickListener listener);

  void setNavIcon(@Nullable Drawable icon);

  void setTitle(CharSequence title);

  void setTitleIcon(Drawable icon);

  void setTitleTextColor(@ColorInt int color);

  void setTitleTextSize(int size);
}
