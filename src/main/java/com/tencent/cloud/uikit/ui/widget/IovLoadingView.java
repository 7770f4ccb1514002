/*
 * A vertical, centred LinearLayout inflated from a loading layout, with a text label as its only
 * handle. Every constructor runs init, which looks up the label, so setText relies on init having
 * run. It consumes all touches so they do not reach views beneath it.
 */
package com.tencent.cloud.uikit.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.tencent.cloud.uikit.R;

public class IovLoadingView extends LinearLayout {

  private TextView mLoadingTextView;

  public IovLoadingView(Context context) {
    super(context);
    init(context);
  }

  /**
   * Hides the label when the text is null or empty, so a blank message shows only the rest of the
   * layout.
   */
  public void setText(CharSequence content) {
    mLoadingTextView.setText(content);
    mLoadingTextView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
  }
  public IovLoadingView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  /**
   * Unlike the CharSequence version, this always shows the label, even when the resource resolves
   * to an empty string.
   */
  public void setText(@StringRes int content) {
    mLoadingTextView.setText(content);
    mLoadingTextView.setVisibility(VISIBLE);
  }
  public IovLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    View rootView = inflater.inflate(R.layout.loading_view, this, true);
    mLoadingTextView = rootView.findViewById(R.id.tv_loading_text);
    setOrientation(LinearLayout.VERTICAL);
    setGravity(Gravity.CENTER);
    // 拦截触摸事件，避免穿透到下层
    setOnTouchListener(new OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch event, including those that no child handles.
        return true;
      }
    });

  }
}
