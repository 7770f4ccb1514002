/*
 * Lays out a centered loading icon, a spacer and a prompt text inside a WUILinearLayout, styled
 * from a WUILoadingDialog.Builder. initWithBuilder sets background, radius, orientation, gravity
 * and padding, then rebuilds the children; updateText later finds the text child through the
 * per-instance id held in mTextViewId.
 */
package com.dortatra.android.wui.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.Nullable;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.util.WUIResHelper;
import com.dortatra.android.wui.widget.layout.WUILinearLayout;
import com.dortatra.android.wui.widget.loading.WUICircleLoadingView;
import com.dortatra.android.wui.widget.loading.WUILoadingView;
import com.dortatra.android.wui.widget.textview.WUITextView;

/**
 * 与{@link WUILoadingDialog}相配套使用的加载对话框内容视图
 */
public class WUILoadingDialogView extends WUILinearLayout {
    /**
     * 加载图标提示文本对象ID
     */
    public int mTextViewId = View.generateViewId();

    /**
     * 用于显示"加载中..."提示文本，当外部没有设置提示文本内容时
     */
    public static class LoadingTextView extends WUITextView {
        /**
         * Falls back to the library's loading string when no text is given.
         */
        public LoadingTextView(Context context, int textSize, int textColor) {
            this(context, textSize, textColor, context.getString(R.string.wui_loading));
        }

        public LoadingTextView(Context context, int textSize, int textColor, CharSequence text) {
            super(context);
            // The size is taken as raw pixels, so the Builder's text size values are treated as
            // pixels.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            setTextColor(textColor);
            setText(text);
            setGravity(Gravity.CENTER);
        }
    }

    public WUILoadingDialogView(Context context) {
        super(context);
    }

    public WUILoadingDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WUILoadingDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 在内容视图中添加加载图标及提示文本信息
     *
     * @param iconTextSpace 加载图标与提示文本间距
     * @param iconSize      加载图标尺寸大小
     * @param textSize      提示文本字体大小
     * @param textColor     提示文本颜色
     * @param text          提示文本内容
     */
    private void addIconAndTextView(int iconTextSpace, int iconSize, int textSize, int textColor, CharSequence text) {
        // Clears earlier children so calling initWithBuilder again does not stack a second icon
        // and text.
        removeAllViews();

        // A theme attribute chooses the circle or the default loading icon; both take the icon
        // size and reuse the text color.
        if (WUIResHelper.getAttrBooleanValue(getContext(), R.attr.wui_loading_dialog_default_use_circle_loading)) {
            addView(new WUICircleLoadingView(getContext(), iconSize, textColor));
        } else {
            addView(new WUILoadingView(getContext(), iconSize, textColor));
        }

        // A square spacer of iconTextSpace on both sides acts as the gap in either orientation:
        // its width separates items horizontally, its height vertically.
        addView(new Space(getContext()), new LinearLayout.LayoutParams(iconTextSpace, iconTextSpace));

        LoadingTextView loadingTextView = new LoadingTextView(getContext(), textSize, textColor, text);
        // Each rebuild gives the new text view the same id, so updateText keeps finding it.
        loadingTextView.setId(mTextViewId);

        // Full width so the text's own center gravity centers it across the view.
        addView(loadingTextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置加载对话框内容内边距
     *
     * @param padding 加载对话框内容内边距
     */
    private void setPadding(int padding) {
        // Same value on all four sides.
        setPadding(padding, padding, padding, padding);
    }

    /**
     * 通过加载对话框建造器对象{@link com.dortatra.android.wui.widget.dialog.WUILoadingDialog.Builder}来初始化对话框内容视图
     */
    public void initWithBuilder(WUILoadingDialog.Builder builder) {
        this.setBackgroundColor(builder.getBackgroundColor());
        this.setRadius(builder.getRadius());
        this.setOrientation(builder.getOrientation());

        // Centers children on both axes, whichever orientation was set.
        this.setGravity(Gravity.CENTER);
        this.setPadding(builder.getPadding());
        this.addIconAndTextView(builder.getIconTextSpace(), builder.getIconSize(), builder.getTextSize(), builder.getTextColor(), builder.getText());
    }

    /**
     * 更新提示文本内容
     *
     * @param charSequence 更新提示文本内容
     */
    public void updateText(CharSequence charSequence) {
        // Returns null until initWithBuilder has added the text view; in that case the update is
        // dropped.
        LoadingTextView textView = findViewById(mTextViewId);
        if (textView != null) {
            textView.setText(charSequence);
        }
    }
}
