/*
 * Attaches a single icon to a TextView as a compound drawable that shows one image normally and
 * another when checked or pressed, and positions it at the start, end or top. The constructor and
 * every setter store a value and then rerun setIconStyle, which sets the drawable padding,
 * computes the offsets mIconBoundLeft and mIconBoundTop, and finally installs the state-list
 * drawable. The offsets are shared state: setIconBounds writes them and buildDrawableBounds reads
 * them, so bounds must be computed before the drawable is built. Offsets are only recomputed once
 * the view has a text layout, so updateIconPosition lets callers rerun the whole pass after
 * layout.
 */
package com.dortatra.android.wui.common.handler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.common.IIconView;

// 用于配置带 icon 的 TextView 的图标
public class WUIIconHandler implements IIconView {

    public Context mContext;
    public TextView mView;
    // icon
    public Drawable mIcon = null;
    // checked icon
    public Drawable mCheckedIcon = null;
    // icon size
    public int mIconSize = 0;
    // icon 与 textview 间隔
    public int mIconPadding = 0;
    // 图标位置：1、2 为起始侧，3、4 为末尾侧，16、32 为顶部
    public int mIconGravity;
    // 绘制图片的起始 left 位置，不包括 textview 的 drawableXX；计算前提保证 icon、textview均居中
    public int mIconBoundLeft = 0;
    // 绘制图片的起始 top 位置，不包括 textview 的 drawableXX；计算前提保证 icon、textview均居中
    public int mIconBoundTop = 0;

    /**
     * Size and padding default to 0 and gravity to ICON_GRAVITY_START when the attributes are
     * absent; if the view has no layout yet, setIconStyle leaves the offsets at their current
     * values.
     */
    public WUIIconHandler(@NonNull TextView view, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        mView = view;
        mContext = mView.getContext();
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.WUIIcon, defStyleAttr, defStyleRes);
        mIcon = typedArray.getDrawable(R.styleable.WUIIcon_wui_icon);
        mCheckedIcon = typedArray.getDrawable(R.styleable.WUIIcon_wui_checked_icon);
        mIconSize = typedArray.getDimensionPixelSize(R.styleable.WUIIcon_wui_icon_size, 0);
        mIconPadding = typedArray.getDimensionPixelSize(R.styleable.WUIIcon_wui_icon_padding, 0);
        mIconGravity = typedArray.getInt(R.styleable.WUIIcon_wui_icon_gravity, ICON_GRAVITY_START);
        typedArray.recycle();
        setIconStyle();
    }

    // 设置 icon 的大小、位置
    private Rect buildDrawableBounds(Drawable icon) {
        // A size of zero or less falls back to the drawable's intrinsic size; otherwise the icon
        // is forced square. For example, mIconSize 0 with a 24x20 drawable gives 24x20, while
        // mIconSize 48 gives 48x48 placed at (mIconBoundLeft, mIconBoundTop).
        int width = mIconSize <= 0 ? icon.getIntrinsicWidth() : mIconSize;
        int height = mIconSize <= 0 ? icon.getIntrinsicHeight() : mIconSize;
        Rect drawableBounds = new Rect();
        drawableBounds.left = mIconBoundLeft;
        drawableBounds.top = mIconBoundTop;
        drawableBounds.right = drawableBounds.left + width;
        drawableBounds.bottom = drawableBounds.top + height;
        return drawableBounds;
    }

    /**
     * The caller must ensure getLayout() is non-null. The transformation method is applied first,
     * so the measured text is what is displayed, such as masked characters.
     */
    private int getTextHeight() {
        Paint paint = mView.getPaint();
        String dealString = mView.getText().toString();
        if (mView.getTransformationMethod() != null) {
            dealString = mView.getTransformationMethod().getTransformation(dealString, mView).toString();
        }
        Rect textBounds = new Rect();
        paint.getTextBounds(dealString, 0, dealString.length(), textBounds);
        int textHeight = textBounds.height();
        // textView 支持多行，当文本内容过大超过view本身大小时，此时view的高度已经发生变化，所以需要结合实际呈现的 text height
        textHeight = Math.min(textHeight, mView.getLayout().getHeight());
        return textHeight;
    }

    private int getTextWidth() {
        Paint paint = mView.getPaint();
        String dealString = mView.getText().toString();
        if (mView.getTransformationMethod() != null) {
            dealString = mView.getTransformationMethod().getTransformation(dealString, mView).toString();
        }
        // measureText returns the whole string's width as one line, which can exceed the view, so
        // the value is capped at the layout's ellipsized width.
        int textWidth = (int) paint.measureText(dealString);
        // textView 支持多行，未设置宽度时，文本超过一行时就超过view宽度
        textWidth = Math.min(textWidth, mView.getLayout().getEllipsizedWidth());
        return textWidth;
    }

    private boolean isIconEnd() {
        return mIconGravity == ICON_GRAVITY_END ||
                mIconGravity == ICON_GRAVITY_TEXT_END;
    }

    private boolean isIconStart() {
        return mIconGravity == ICON_GRAVITY_START ||
                mIconGravity == ICON_GRAVITY_TEXT_START;
    }

    private boolean isIconTop() {
        return mIconGravity == ICON_GRAVITY_TOP ||
                mIconGravity == ICON_GRAVITY_TEXT_TOP;
    }

    // 设置 icon 的大小、位置
    private void setIconBounds() {
        if (mIcon == null) {
            return;
        }

        if (mView.getLayout() == null || mIcon == null) {
            return;
        }
        // Without a checked icon, both states show the normal icon.
        Drawable checkedIcon = mCheckedIcon;
        if (checkedIcon == null) {
            checkedIcon = mIcon;
        }
        // Start and end icons shift only horizontally and top icons only vertically, so the other
        // offset is reset to 0 in each branch.
        if (isIconStart() || isIconEnd()) {
            mIconBoundTop = 0;
            if (mIconGravity == ICON_GRAVITY_START || mIconGravity == ICON_GRAVITY_END) {
                mIconBoundLeft = 0;
            } else {
                // 偏移量 = (view宽度 - text宽度 - 图标宽度 - 间隔 - 左右 padding) / 2；gravity 为 4 时向反方向偏移
                int imageWidth = mIconSize <= 0 ? mIcon.getIntrinsicWidth() : mIconSize;
                // Example: measured width 300, text 100, start and end padding 10 each, image 24,
                // icon padding 8 gives (300-100-10-24-8-10)/2 = 74. The icon moves 74 px toward
                // the text, so the icon and text together sit centred. Integer division truncates,
                // and the result is negative when the text is wider than the free space.
                mIconBoundLeft = (mView.getMeasuredWidth() - getTextWidth() - ViewCompat.getPaddingStart(mView) - imageWidth - mIconPadding - ViewCompat.getPaddingEnd(mView)) / 2;
                if (mIconGravity == ICON_GRAVITY_TEXT_END) {
                    // An end-side icon must move left, toward the text, so the same distance is
                    // negated.
                    mIconBoundLeft = -mIconBoundLeft;
                }
            }
        } else if (isIconTop()) {
            mIconBoundLeft = 0;
            if (mIconGravity == ICON_GRAVITY_TOP) {
                mIconBoundTop = 0;
            } else {
                // TextView无法设置 Gravity = Top\Bottom，所以需要设置 padding，从而布局上造成 text 被放置到底部， image 在其上部；
                // 调整高度 = view高度 - text高度 - icon
                int imageHeight = mIconSize <= 0 ? mIcon.getIntrinsicHeight() : mIconSize;
                // Same centring on the vertical axis. For example, height 200, text 40, top and
                // bottom padding 0, image 32, icon padding 8 gives (200-40-0-32-8-0)/2 = 60.
                mIconBoundTop = (mView.getMeasuredHeight() - getTextHeight() - mView.getPaddingTop() - imageHeight - mIconPadding - mView.getPaddingBottom()) / 2;
            }
        }
        mIcon.setBounds(buildDrawableBounds(mIcon));
        // The checked icon gets its own bounds from the same offsets, so both states occupy the
        // same rectangle.
        checkedIcon.setBounds(buildDrawableBounds(checkedIcon));
    }

    // 设置 icon 显示时机
    private void setIconDrawable() {
        if (mIcon == null) {
            return;
        }
        // If no checked icon is set, the normal icon is used for both slots, so a checked or
        // pressed state changes nothing.
        Drawable iconStateDrawable = buildIconStateListDrawable(mIcon, mCheckedIcon == null ? mIcon : mCheckedIcon);
        // setCompoundDrawablesRelative keeps each drawable's existing bounds, which is why bounds
        // are set beforehand. If the gravity matches none of the six values, the current compound
        // drawables are left untouched.
        if (isIconStart()) {
            TextViewCompat.setCompoundDrawablesRelative(mView, iconStateDrawable, null, null, null);
        } else if (isIconEnd()) {
            TextViewCompat.setCompoundDrawablesRelative(mView, null, null, iconStateDrawable, null);
        } else if (isIconTop()) {
            TextViewCompat.setCompoundDrawablesRelative(mView, null, iconStateDrawable, null, null);
        }
    }

    private void setIconPadding() {
        mView.setCompoundDrawablePadding(mIconPadding);
    }

    public Drawable buildIconStateListDrawable(Drawable icon, Drawable checkedIcon) {
        StateListDrawable iconStateListDrawable = new WUIIconDrawable();
        // A StateListDrawable picks the first entry that matches, in the order added. Checked
        // therefore wins over pressed, and the wildcard must come last as the fallback, or it
        // would hide the other entries.
        iconStateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedIcon);
        iconStateListDrawable.addState(new int[]{android.R.attr.state_pressed}, checkedIcon);
        iconStateListDrawable.addState(StateSet.WILD_CARD, icon);
        iconStateListDrawable.setBounds(buildDrawableBounds(icon));
        return iconStateListDrawable;
    }

    @Override
    public void setCheckedIcon(Drawable checkedIcon) {
        mCheckedIcon = checkedIcon;
        setIconStyle();
    }

    @Override
    public void setIcon(Drawable icon) {
        mIcon = icon;
        setIconStyle();
    }

    @Override
    public void setIconGravity(int iconGravity) {
        mIconGravity = iconGravity;
        setIconStyle();
    }

    @Override
    public void setIconSize(int iconSize) {
        mIconSize = iconSize;
        setIconStyle();
    }


    @Override
    public void updateIconPosition() {
        setIconStyle();
    }

    public void setIconStyle() {
        // The order matters: bounds must exist before setIconDrawable builds and installs the
        // drawable that reads them.
        setIconPadding();
        setIconBounds();
        setIconDrawable();
    }

    @Override
    public void setIconPadding(int iconPadding) {
        mIconPadding = iconPadding;
        setIconStyle();
    }

    public static class WUIIconDrawable extends StateListDrawable{

    }
}
