/*
 * Builds a modal loading indicator. A Builder gathers theme-derived defaults for colors, sizes,
 * padding and prompt text, callers override them with chained setters, and create() passes the
 * Builder to the dialog constructor. The dialog applies the dim amount, size and cancel flags to
 * itself and hands the Builder to its WUILoadingDialogView, which builds the icon and text. That
 * view is made in provideContentView and stored in mLoadingDialogView, which initDialog and
 * updateText both use, so it must exist before either runs. The Builder's orientation picks
 * between vertical and horizontal size defaults when the Builder is constructed.
 */
package com.dortatra.android.wui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.util.WUIResHelper;

/**
 * 加载对话框
 */
public class WUILoadingDialog extends WUIBaseDialog {
    /**
     * 加载对话框布局视图对象，包含加载图标和提示文本
     */
    public WUILoadingDialogView mLoadingDialogView;

    /**
     * Every setting is read from the Builder during construction, so later changes to that Builder
     * do not reach this dialog.
     */
    public WUILoadingDialog(@NonNull WUILoadingDialog.Builder builder) {
        super(builder.mContext);
        // initDialog dereferences mLoadingDialogView, which is assigned only in
        // provideContentView, so that method must already have run when this line executes. The
        // field has no initializer; adding one, even null, would run after super(...) returns and
        // discard a view assigned during the base constructor.
        initDialog(builder);
    }

    /**
     * 根据建造器对象初始化加载对话框
     *
     * @param builder 建造WUILoadingDialog的{@link Builder}对象
     */
    private void initDialog(Builder builder) {
        // 设置对话框背景阴影透明度
        setDimAmount(builder.getDimAmount());

        // 设置宽高
        setSize(builder.getDialogWidth(), builder.getDialogHeight());

        // 设置内容
        setLoadingDialogContent(builder);

        // 设置对话框是否可取消
        setCancelable(builder.mCancelable);

        // 设置是否可点击外部阴影区域关闭对话框的属性
        setCanceledOnTouchOutside(builder.mCanceledOnTouchOutside);
    }

    /**
     * 根据建造器对象设置对话框内容部分
     *
     * @param builder 建造WUILoadingDialog的{@link Builder}对象
     */
    private void setLoadingDialogContent(Builder builder) {
        // The view applies its own background, radius, orientation, padding and children from the
        // Builder; the dialog itself keeps only the dim, size and cancel settings.
        mLoadingDialogView.initWithBuilder(builder);
    }

    @Override
    public View provideContentView() {
        // Each call creates a new view and replaces the reference that setLoadingDialogContent and
        // updateText use.
        mLoadingDialogView = new WUILoadingDialogView(getContext());
        return mLoadingDialogView;
    }

    /**
     * 更改提示文本内容
     *
     * @param charSequence 改变后的提示文本内容
     */
    public void updateText(CharSequence charSequence) {
        // The view finds its text child by id and does nothing if it is absent, but this line
        // still needs mLoadingDialogView to be non-null.
        mLoadingDialogView.updateText(charSequence);
    }

    /**
     * 用于构造{@link WUILoadingDialog}的建造器
     */
    public static class Builder {
        /**
         * 当前上下文对象
         */
        public Context mContext;

        /**
         * 对话框是否可取消
         */
        public boolean mCancelable = false;

        /**
         * 是否可通过点击对话框外部阴影来关闭对话框
         */
        public boolean mCanceledOnTouchOutside = false;

        /**
         * 对话框内容布局方向
         *
         * @see LinearLayout#HORIZONTAL
         * @see LinearLayout#VERTICAL
         */
        public int mOrientation;

        /**
         * 对话框宽度
         */
        public int mDialogWidth;

        /**
         * 对话框高度
         */
        public int mDialogHeight;

        /**
         * 对话框背景阴影填充时的透明度
         */
        public float mDimAmount;

        /**
         * 对话框背景颜色
         */
        public int mBackgroundColor;

        /**
         * 对话框背景圆角半径
         */
        public int mRadius;

        /**
         * 对话框内边距
         */
        public int mPadding;

        /**
         * 加载图标大小
         */
        public int mIconSize;

        /**
         * 加载图标与提示文本间距
         */
        public int mIconTextSpace;

        /**
         * 提示文本颜色
         */
        public int mTextColor;

        /**
         * 提示文本大小
         */
        public int mTextSize;

        /**
         * 提示文本
         */
        public CharSequence mText;

        /**
         * 创建用于创建{@link WUILoadingDialog}的建造器
         *
         * @param context     当前上下文对象
         * @param orientation {@link #mOrientation}
         */
        public Builder(Context context, int orientation) {
            // Stored first because setDefault reads mContext.
            mContext = context;
            // Must be set before setDefault, which branches on it.
            mOrientation = orientation;
            // Colors, dim amount, radius and padding come from theme attributes and do not depend
            // on orientation.
            mBackgroundColor = WUIResHelper.getAttrColor(context, R.attr.wui_loading_dialog_default_background_color);
            mDimAmount = WUIResHelper.getAttrFloatValue(context, R.attr.wui_loading_dialog_default_background_dim_amount);
            mRadius = WUIResHelper.getAttrDimen(context, R.attr.wui_loading_dialog_default_radius);
            mTextColor = WUIResHelper.getAttrColor(context, R.attr.wui_loading_dialog_default_text_color);
            mPadding = WUIResHelper.getAttrDimen(mContext, R.attr.wui_loading_dialog_default_content_padding);
            // Default prompt text from a string resource; setText replaces it.
            mText = context.getString(R.string.wui_loading);

            // Runs last in the constructor, so setters called afterwards override these
            // orientation-dependent defaults.
            setDefault();
        }

        /**
         * 设置部分{@link Builder}中属性的默认值
         */
        private void setDefault() {
            // Only VERTICAL gets the vertical values; any other orientation value, HORIZONTAL
            // included, takes the else branch.
            if (mOrientation == LinearLayout.VERTICAL) {
                mIconSize = WUIResHelper.getAttrDimen(mContext, R.attr.wui_loading_dialog_vertical_mode_icon_size);
                mIconTextSpace = WUIResHelper.getAttrDimen(mContext, R.attr.wui_loading_dialog_vertical_mode_icon_text_space);
                mTextSize = WUIResHelper.getAttrDimen(mContext, R.attr.wui_loading_dialog_vertical_mode_text_size);
                // Vertical mode reads one attribute for both sides, giving a square dialog.
                mDialogWidth = mDialogHeight = WUIResHelper.getAttrDimen(mContext, R.attr.wui_loading_dialog_vertical_mode_dialog_size);
            } else {
                mIconSize = WUIResHelper.getAttrDimen(mContext, R.attr.wui_loading_dialog_horizontal_mode_icon_size);
                mIconTextSpace = WUIResHelper.getAttrDimen(mContext, R.attr.wui_loading_dialog_horizontal_mode_icon_text_space);
                mTextSize = WUIResHelper.getAttrDimen(mContext, R.attr.wui_loading_dialog_horizontal_mode_text_size);
                // Horizontal mode lets the dialog wrap the icon and text; WRAP_CONTENT (-2) is
                // passed as-is to setSize by initDialog.
                mDialogWidth = mDialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        /**
         * 构造一个{@link WUILoadingDialog}并返回其对象
         */
        public WUILoadingDialog create() {
            // Each call builds a new dialog from the Builder's current values, so one Builder can
            // produce several dialogs, and setter calls made later affect only dialogs created
            // afterwards.
            return new WUILoadingDialog(this);
        }

        /**
         * 获取对话框背景颜色
         */
        public int getBackgroundColor() {
            return mBackgroundColor;
        }

        /**
         * 获取对话框背景阴影透明度
         */
        public float getDimAmount() {
            return mDimAmount;
        }

        /**
         * 获取加载对话框高度
         */
        public int getDialogHeight() {
            // Either a pixel size or WRAP_CONTENT, depending on orientation or on a later
            // setDialogSize call.
            return mDialogHeight;
        }

        /**
         * 获取加载对话框宽度
         */
        public int getDialogWidth() {
            return mDialogWidth;
        }

        /**
         * 获取加载图标大小
         */
        public int getIconSize() {
            return mIconSize;
        }

        /**
         * 获取加载图标与提示文本间距
         */
        public int getIconTextSpace() {
            return mIconTextSpace;
        }

        /**
         * 获取布局方向
         *
         * @see LinearLayout#HORIZONTAL
         * @see LinearLayout#VERTICAL
         */
        public int getOrientation() {
            return mOrientation;
        }

        /**
         * 获取内容内边距
         */
        public int getPadding() {
            return mPadding;
        }

        /**
         * 获取对话框背景圆角大小
         */
        public int getRadius() {
            return mRadius;
        }

        /**
         * 获取当前提示文本
         */
        public CharSequence getText() {
            return mText;
        }

        /**
         * 获取当前提示文本颜色
         */
        public int getTextColor() {
            return mTextColor;
        }

        /**
         * 获取当前提示文本大小
         */
        public int getTextSize() {
            return mTextSize;
        }

        /**
         * 设置对话框背景颜色
         *
         * @param backgroundColor 对话框背景颜色
         * @return 当前建造器对象，以便当前set函数链式调用
         */
        public WUILoadingDialog.Builder setBackgroundColor(int backgroundColor) {
            mBackgroundColor = backgroundColor;
            return this;
        }

        /**
         * 设置对话框是否可取消
         *
         * @param cancelable true，可取消；false，不可取消
         * @return 当前建造器对象，以便当前set函数链式调用
         */
        public WUILoadingDialog.Builder setCancelable(boolean cancelable) {
            // Defaults to false; initDialog passes it to the dialog's setCancelable.
            mCancelable = cancelable;
            return this;
        }

        /**
         * 设置是否可点击外部阴影区域关闭对话框的属性
         *
         * @param canceledOnTouchOutside true，可点击外部阴影区域关闭；false，不可点击外部阴影区域关闭
         * @return 当前建造器对象，以便当前set函数链式调用
         */
        public WUILoadingDialog.Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            mCanceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * 设置加载对话框宽度、高度
         *
         * @param width  对话框宽度
         * @param height 对话框高度
         * @return 当前建造器对象，以便当前set函数链式调用
         */
        public WUILoadingDialog.Builder setDialogSize(int width, int height) {
            // Replaces both orientation defaults, the square vertical size as well as the
            // horizontal WRAP_CONTENT; the values go straight to setSize.
            mDialogWidth = width;
            mDialogHeight = height;
            return this;
        }

        /**
         * 设置背景阴影透明度
         *
         * @param dimAmount 对话框背景阴影透明度
         * @return 当前建造器对象，以便当前set函数链式调用
         */
        public WUILoadingDialog.Builder setDimAmount(float dimAmount) {
            // Stored as given and passed to setDimAmount; no range check is made here.
            mDimAmount = dimAmount;
            return this;
        }

        /**
         * 设置加载图标大小
         *
         * @param iconSize 加载图标大小
         * @return 当前建造器对象，以便当前set函数链式调用
         */
        public WUILoadingDialog.Builder setIconSize(int iconSize) {
            // Overrides the per-orientation default from setDefault; the value sizes the loading
            // icon view.
            mIconSize = iconSize;
            return this;
        }

        /**
         * 设置加载图标与提示文本间距
         *
         * @param iconTextSpace 加载图标与提示文本间距
         * @return 当前建造器对象，以便当前set函数链式调用
         */
        public WUILoadingDialog.Builder setIconTextSpace(int iconTextSpace) {
            mIconTextSpace = iconTextSpace;
            return this;
        }

        /**
         * 设置对话框内容内边距大小
         *
         * @param padding 对话框内容内边距大小
         * @return 当前建造器对象，以便当前set函数链式调用
         */
        public WUILoadingDialog.Builder setPadding(int padding) {
            mPadding = padding;
            return this;
        }

        /**
         * 设置对话框圆角大小
         *
         * @param radius 对话框圆角大小
         * @return 当前建造器对象，以便当前set函数链式调用
         */
        public WUILoadingDialog.Builder setRadius(int radius) {
            mRadius = radius;
            return this;
        }

        /**
         * 设置提示文本
         *
         * @param text 加载对话框提示文本
         * @return 当前建造器对象，以便当前set函数链式调用
         */
        public WUILoadingDialog.Builder setText(CharSequence text) {
            // Affects only dialogs created afterwards; use WUILoadingDialog.updateText to change
            // the text of an existing dialog.
            mText = text;
            return this;
        }

        /**
         * 设置提示文本颜色
         *
         * @param textColor 提示文本颜色
         * @return 当前建造器对象，以便当前set函数链式调用
         */
        public WUILoadingDialog.Builder setTextColor(int textColor) {
            // Also colors the loading icon, because the content view passes textColor to the icon
            // constructor.
            mTextColor = textColor;
            return this;
        }

        /**
         * 设置提示文本大小
         *
         * @param textSize 提示文本大小
         * @return 当前建造器对象，以便当前set函数链式调用
         */
        public WUILoadingDialog.Builder setTextSize(int textSize) {
            // Applied in pixels, since LoadingTextView sets its size with
            // TypedValue.COMPLEX_UNIT_PX.
            mTextSize = textSize;
            return this;
        }
    }
}
