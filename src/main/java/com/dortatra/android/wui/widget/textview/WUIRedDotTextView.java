/*
 * Resizes a red-dot label whenever its text is set. Empty text gives a square dot of one themed
 * size. Any other text keeps a themed minimum height while the width wraps the text.
 */
package com.dortatra.android.wui.widget.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.util.WUIResHelper;

/**
 * 适用于以下场景：需要显示小红点的地方，可以根据其内部有没有文字来动态调整自己的大小，若没有文字则显示为小圆点，若有文字则撑开自己完整显示文字。
 */
@SuppressLint("AppCompatCustomView")
public class WUIRedDotTextView extends TextView {

    public WUIRedDotTextView(Context context) {
        this(context, null);
    }

    public WUIRedDotTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.WUIRedDotTextViewDefaultStyle);
    }

    public WUIRedDotTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // TextUtils.isEmpty is true for null as well as for zero length, so clearing the text with
        // null also shrinks the view to a dot.
        if (TextUtils.isEmpty(text)) {
            int minSize = WUIResHelper.getAttrDimen(getContext(), R.attr.wui_red_dot_view_min_size);
            setMinWidth(minSize);
            setMinHeight(minSize);
            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            // Layout params are null until the view is added to a parent; in that case only the
            // minimum width and height take effect.
            if (layoutParams != null) {
                layoutParams.width = minSize;
                layoutParams.height = minSize;
                setLayoutParams(layoutParams);
            }
        } else {
            int minSize = WUIResHelper.getAttrDimen(getContext(), R.attr.wui_red_dot_view_with_text_min_size);
            setMinWidth(minSize);
            setMinHeight(minSize);
            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            if (layoutParams != null) {
                // The width wraps content, so longer text such as a two-digit count widens the
                // view beyond minSize, while the height stays fixed at minSize.
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = minSize;
                setLayoutParams(layoutParams);
            }
        }
    }
}
