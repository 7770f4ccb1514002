/*
 * Builds the content of a toast. The view itself draws the themed background, corner radius and
 * padding, and it holds one linear layout with an optional icon, a spacer and the message text.
 * Colours, radius and padding are read from theme attributes when the view is constructed. init
 * then stores text, icon and orientation, picks sizes for that orientation and adds the child
 * views. Vertical mode gives a square content area of fixed size; horizontal mode wraps its
 * content.
 */
package com.dortatra.android.wui.widget.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.util.WUIResHelper;
import com.dortatra.android.wui.widget.imageview.WUIImageView;
import com.dortatra.android.wui.widget.layout.WUIFrameLayout;
import com.dortatra.android.wui.widget.layout.WUILinearLayout;
import com.dortatra.android.wui.widget.textview.WUITextView;

public class WUIToastView extends WUIFrameLayout {
    public Drawable mIcon; // 图标
    public CharSequence mText; // 文字

    public int mToastWidth; // Toast 宽度
    public int mToastHeight; // Toast 高度
    /**
     * Field initializers run after super(context), so getContext() already returns the
     * constructor's context here.
     */
    public int mBackgroundColor = WUIResHelper.getAttrColor(getContext(), R.attr.wui_toast_default_background_color); // 背景色
    public int mRadius = WUIResHelper.getAttrDimen(getContext(), R.attr.wui_toast_default_radius); // 圆角
    public int mTextColor = WUIResHelper.getAttrColor(getContext(), R.attr.wui_toast_default_text_color); // 文字颜色
    public int mTextSize; // 文字大小
    public int mIconSize; // 图标大小
    public int mIconTextSpace; // 图标文字之间的间距
    public int mPadding = WUIResHelper.getAttrDimen(getContext(), R.attr.wui_toast_default_content_padding); // 内边距
    public int mOrientation; // Toast 方向

    public WUIToastView(Context context) {
        super(context);
    }

    /**
     * Order matters: getDefault reads mOrientation, and initViews reads the sizes that getDefault
     * sets. Each call appends another content layout rather than replacing the old one.
     */
    public void init(@NonNull CharSequence text, Drawable icon, int orientation) {
        mText = text;
        mIcon = icon;
        mOrientation = orientation;
        getDefault();
        initViews();
    }

    private void getDefault() {
        if (WUIToastView.this.mOrientation == WUIToast.MODE_VERTICAL) {
            mIconSize = WUIResHelper.getAttrDimen(getContext(), R.attr.wui_toast_vertical_mode_icon_size);
            mIconTextSpace = WUIResHelper.getAttrDimen(getContext(), R.attr.wui_toast_vertical_mode_icon_text_space);
            mTextSize = WUIResHelper.getAttrDimen(getContext(), R.attr.wui_toast_vertical_mode_text_size);
            // Width and height share one dimension, so the vertical content area is square.
            mToastWidth = mToastHeight = WUIResHelper.getAttrDimen(getContext(), R.attr.wui_toast_vertical_mode_toast_size);
        } else {
            mIconSize = WUIResHelper.getAttrDimen(getContext(), R.attr.wui_toast_horizontal_mode_icon_size);
            mIconTextSpace = WUIResHelper.getAttrDimen(getContext(), R.attr.wui_toast_horizontal_mode_icon_text_space);
            mTextSize = WUIResHelper.getAttrDimen(getContext(), R.attr.wui_toast_horizontal_mode_text_size);
            mToastWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            mToastHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    private void initViews() {
        setBackgroundColor(mBackgroundColor);
        setRadius(mRadius);
        setPadding(mPadding, mPadding, mPadding, mPadding);

        WUILinearLayout mContentLayout = new WUILinearLayout(this.getContext());
        // This relies on MODE_HORIZONTAL and MODE_VERTICAL matching LinearLayout's orientation
        // values.
        mContentLayout.setOrientation(mOrientation);
        mContentLayout.setGravity(Gravity.CENTER);

        addIconAndTextView(mContentLayout);
        // In horizontal mode both sizes are WRAP_CONTENT, so the content area shrinks to fit the
        // icon and text.
        addView(mContentLayout, new FrameLayout.LayoutParams(mToastWidth, mToastHeight));
    }

    private void addIconAndTextView(WUILinearLayout mContentLayout) {
        if (mIcon != null) {
            ImageView mIconView = new WUIImageView(getContext());
            mIconView.setImageDrawable(mIcon);
            mContentLayout.addView(mIconView, new FrameLayout.LayoutParams(mIconSize, mIconSize));
            // The spacer is square, so mIconTextSpace separates icon and text along whichever axis
            // the layout uses.
            mContentLayout.addView(new Space(getContext()), new FrameLayout.LayoutParams(mIconTextSpace, mIconTextSpace));
        }
        TextView mMessageView = new ToastTextView(this.getContext(), mTextSize, mTextColor, mText);
        // The text gets the standard message id, so a lookup of android.R.id.message inside the
        // toast view finds it.
        mMessageView.setId(android.R.id.message);
        mContentLayout.addView(mMessageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static class ToastTextView extends WUITextView {
        public ToastTextView(Context context, int textSize, int color, CharSequence text) {
            super(context);
            // The size is applied in raw pixels, the same unit used for the icon and spacer sizes.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            setTextColor(color);
            setText(text);
            setGravity(Gravity.CENTER);
        }
    }
}
