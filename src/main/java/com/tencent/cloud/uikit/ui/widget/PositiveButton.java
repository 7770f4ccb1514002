/*
 * An IovButton whose constructors each apply a rounded positive background, a large text size and
 * the primary text colour from resources. Because this runs after the superclass constructor, it
 * overrides any background, size or colour set by XML attributes.
 */
package com.tencent.cloud.uikit.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.R;

/**
 * 正向交互按钮
 */
public class PositiveButton extends IovButton {

  public PositiveButton(Context context) {
    super(context);
    init();
  }

  public PositiveButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public PositiveButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    setBackground(ResourcesUtils.getDrawable(R.drawable.bg_positive_rounded));
    // The dimension is already in pixels, so COMPLEX_UNIT_PX applies it without scaling it again.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesUtils.getDimensionPixelOffset(R.dimen.text_size_large));
    setTextColor(ResourcesUtils.getColor(R.color.text_color_primary));
  }
}
