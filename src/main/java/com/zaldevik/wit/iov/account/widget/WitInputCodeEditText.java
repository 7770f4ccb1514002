/*
 * A code-entry text field that extends the library InputCodeEditText so that setTextColor also
 * recolors the two inherited paints used to draw the entered characters.
 */
package com.zaldevik.wit.iov.account.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.cloud.uikit.widget.edittext.InputCodeEditText;

public class WitInputCodeEditText extends InputCodeEditText {
  public WitInputCodeEditText(final Context context) {
    super(context);
  }

  public WitInputCodeEditText(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  public WitInputCodeEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public WitInputCodeEditText(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * The inherited mCharPaint and mLastCharPaint are set here as well as the standard text color,
   * so all three take the same value from one call.
   */
  @Override
  public void setTextColor(final int color) {
    mCharPaint.setColor(color);
    mLastCharPaint.setColor(color);
    super.setTextColor(color);
  }
}
