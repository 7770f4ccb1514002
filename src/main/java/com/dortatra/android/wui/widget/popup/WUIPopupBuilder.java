package com.dortatra.android.wui.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.util.WUIResHelper;

/**
 * 显示一个 popup
 */
public class WUIPopupBuilder {
    /**
     * Captured once in the constructor; theme attributes and inflated layouts are resolved against
     * this context.
     */
    @NonNull
    public Context mContext;

    /* 以下几项是悬浮元素自身的内容 */
    public int mPopupWidth;
    public int mPopupHeight;
    public int mPreferredDirection;
    public int mRadius;
    public float mDimAmount;
    @WUIPopup.AnimStyle
    public int mAnimStyle;
    public View mContentView;
    public int mBackgroundColor;

    /* 以下几项是悬浮元素与目标 View 的位置关系 */
    /**
     * 与边缘之间的间隔
     */
    public int mEdgeProtectionLeft;
    public int mEdgeProtectionTop;
    public int mEdgeProtectionRight;
    public int mEdgeProtectionBottom;
    /**
     * 三角箭头
     */
    public boolean mShowArrow;
    public int mArrowWidth;
    public int mArrowHeight;
    /**
     * 阴影
     */
    public boolean mShowShadow;
    public int mShadowElevation;
    public float mShadowAlpha;
    public int mShadowInset;
    /**
     * 偏移量
     */
    public int mOffsetX;
    public int mOffsetYIfTop;
    public int mOffsetYIfBottom;

    /**
     * 新建 builder
     * @param context 上下文
     */
    public WUIPopupBuilder(@NonNull Context context) {
        // Defaults until a setter overrides them; show() passes every field to WUIPopup unchanged.
        mPopupWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        mPopupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        mPreferredDirection = 1;
        // -1 values are never resolved here; WUIPopup receives them as they are.
        mRadius = -1;
        mShowShadow = false;
        mShadowElevation = -1;
        mShadowAlpha = 0;
        mShadowInset = -1;
        mShowArrow = true;
        mArrowWidth = -1;
        mArrowHeight = -1;
        mOffsetX = 0;
        mOffsetYIfTop = 0;
        mOffsetYIfBottom = 0;

        // Must stay above the attribute lookups below, because getAttrColor reads mContext, which
        // would still be null.
        mContext = context;
        // Theme defaults are read at construction, so later setters or setBackgroundColorAttr
        // replace them.
        mDimAmount = WUIResHelper.getAttrFloatValue(context, R.attr.wui_popup_default_background_dim_amount);
        mBackgroundColor = WUIResHelper.getAttrColor(mContext, R.attr.wui_popup_default_background_color);
    }

    /**
     * 设置显示/隐藏时的动画
     * @param animStyle {@link WUIPopup.AnimStyle}
     */
    public void setAnimStyle(@WUIPopup.AnimStyle int animStyle) {
        // Returns void and cannot be chained. If never called, mAnimStyle keeps the int default 0.
        mAnimStyle = animStyle;
    }

    /**
     * 设置箭头大小
     *
     * @param arrowWidth  箭头的宽度
     * @param arrowHeight 箭头的高度
     * @return builder
     */
    public WUIPopupBuilder setArrowSize(int arrowWidth, int arrowHeight) {
        mArrowWidth = arrowWidth;
        mArrowHeight = arrowHeight;
        return this;
    }

    /**
     * 设置背景颜色，背景颜色默认从attr中指定，如果要指定背景，可在此处设置
     * @param backgroundColor 背景颜色
     * @return builder
     */
    public WUIPopupBuilder setBackgroundColor(@ColorInt int backgroundColor) {
        mBackgroundColor = backgroundColor;
        return this;
    }

    /**
     * 通过 attr 设置背景颜色
     * @param attrColor attr
     * @return builder
     */
    public WUIPopupBuilder setBackgroundColorAttr(@AttrRes int attrColor) {
        // Resolved immediately against mContext's theme, not when show() runs.
        mBackgroundColor = WUIResHelper.getAttrColor(mContext, attrColor);
        return this;
    }

    /**
     * 设置内容 View
     * @param contentView 要显示在 Popup 中的内容
     * @return builder
     */
    public WUIPopupBuilder setContentView(View contentView) {
        mContentView = contentView;
        return this;
    }

    /**
     * 设置变暗幅度
     * @param dim 变暗幅度
     * @return builder
     */
    public WUIPopupBuilder setDimAmount(float dim) {
        // Stored without clamping; the value goes to WUIPopup as given.
        mDimAmount = dim;
        return this;
    }

    /**
     * 设置与边缘至少间隔的距离
     * @param intervalRequired 要求间隔的像素
     * @return builder
     */
    public WUIPopupBuilder setEdgeProtection(int intervalRequired) {
        // Applies one value to all four sides and overwrites any earlier per-side values.
        mEdgeProtectionLeft = intervalRequired;
        mEdgeProtectionRight = intervalRequired;
        mEdgeProtectionTop = intervalRequired;
        mEdgeProtectionBottom = intervalRequired;
        return this;
    }

    /**
     * 安放 popup 时的左右偏移量，在自动计算的位置基础上偏移，正向偏移量向右，负向偏移量向左
     *
     * @param offsetX 左右偏移量
     * @return builder
     */
    public WUIPopupBuilder setOffsetX(int offsetX) {
        mOffsetX = offsetX;
        return this;
    }

    /**
     * 当显示方向在锚点下方时，上下偏移量，在自动计算的位置基础上偏移，正向偏移量向下，负向偏移量向上
     *
     * @param offsetYIfBottom 上下偏移量
     * @return builder
     */
    public WUIPopupBuilder setOffsetYIfBottom(int offsetYIfBottom) {
        mOffsetYIfBottom = offsetYIfBottom;
        return this;
    }

    /**
     * 当显示方向在锚点上方时，上下偏移量，在自动计算的位置基础上偏移，正向偏移量向下，负向偏移量向上
     *
     * @param offsetYIfTop 上下偏移量
     * @return builder
     */
    public WUIPopupBuilder setOffsetYIfTop(int offsetYIfTop) {
        mOffsetYIfTop = offsetYIfTop;
        return this;
    }

    /**
     * 设置 popup 的宽和高
     * @param width 宽度
     * @param height 高度
     * @return builder
     */
    public WUIPopupBuilder setPopupSize(int width, int height) {
        // Width and height go into the WUIPopup constructor; both default to WRAP_CONTENT.
        mPopupWidth = width;
        mPopupHeight = height;
        return this;
    }

    /**
     * 设置期望的 Popup 展示方向
     *
     * @param direction 展示方向
     * @return builder
     */
    public WUIPopupBuilder setPreferredDirection(int direction) {
        mPreferredDirection = direction;
        return this;
    }

    /**
     * 设置 popup 和小箭头的圆角大小
     * @param radius 圆角大小
     * @return builder
     */
    public WUIPopupBuilder setRadius(int radius) {
        mRadius = radius;
        return this;
    }

    /**
     * 设置 popup 的阴影的效果
     * @param elevation 阴影高度
     * @param alpha 阴影透明度
     * @return builder
     */
    public WUIPopupBuilder setShadowElevation(int elevation, float alpha) {
        mShadowElevation = elevation;
        mShadowAlpha = alpha;
        return this;
    }

    /**
     * 设置阴影的内嵌范围
     * @param insetPx 内嵌距离，单位 px
     * @return builder
     */
    public WUIPopupBuilder setShadowInset(int insetPx) {
        mShadowInset = insetPx;
        return this;
    }

    /**
     * 设置是否显示小箭头
     * @param show 是否显示
     * @return builder
     */
    public WUIPopupBuilder setShowArrow(boolean show) {
        mShowArrow = show;
        return this;
    }

    /**
     * 设置是否显示阴影
     * @param show 是否显示阴影
     * @return builder
     */
    public WUIPopupBuilder setShowShadow(boolean show) {
        mShowShadow = show;
        return this;
    }

    /**
     * 在指定的 anchor 位置显示一个 popup
     * @param anchor 锚视图，将以此视图为准进行定位
     * @return 创建的 popup
     */
    public WUIPopup show(@NonNull View anchor) {
        // Each call builds a new popup from the builder's current values, so one builder can show
        // several popups.
        WUIPopup popup = new WUIPopup(mContext, mPopupWidth, mPopupHeight);

        // 设置用户自定义的背景变暗幅度
        popup.setDimAmount(mDimAmount);
        // 设置用户自定义的动画样式
        popup.setAnimStyle(mAnimStyle);
        popup.setRadius(mRadius);
        // Null if no content view was ever set; it is passed as is.
        popup.setContentView(mContentView);
        popup.setPreferredDirection(mPreferredDirection);
        popup.setBackgroundColor(mBackgroundColor);
        popup.setEdgeProtection(mEdgeProtectionLeft, mEdgeProtectionTop, mEdgeProtectionRight, mEdgeProtectionBottom);

        popup.setShowArrow(mShowArrow);
        popup.setArrowSize(mArrowWidth, mArrowHeight);
        popup.setShowShadow(mShowShadow);
        popup.setShadowElevation(mShadowElevation, mShadowAlpha);
        popup.setShadowInset(mShadowInset);
        popup.setOffsetX(mOffsetX);
        popup.setOffsetYIfTop(mOffsetYIfTop);
        popup.setOffsetYIfBottom(mOffsetYIfBottom);

        // Displayed only after every property has been applied.
        popup.show(anchor);

        return popup;
    }

    /**
     * 设置内容 ID
     * @param contentLayoutId 内容的布局 ID
     * @return builder
     */
    public WUIPopupBuilder setContentView(@LayoutRes int contentLayoutId) {
        // With a null root, the layout's own root layout_* attributes are not applied. Each call
        // inflates a fresh view.
        return setContentView(LayoutInflater.from(mContext).inflate(contentLayoutId, null));
    }

    /**
     * 设置四周与边缘至少间隔的距离
     * @param left 左侧间隔像素
     * @param top 上侧间隔像素
     * @param right 右侧间隔像素
     * @param bottom 下侧间隔像素
     * @return builder
     */
    public WUIPopupBuilder setEdgeProtection(int left, int top, int right, int bottom) {
        // Per-side version; overwrites the values from the single-value overload.
        mEdgeProtectionLeft = left;
        mEdgeProtectionTop = top;
        mEdgeProtectionRight = right;
        mEdgeProtectionBottom = bottom;
        return this;
    }
}
