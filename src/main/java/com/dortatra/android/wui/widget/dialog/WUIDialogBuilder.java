/*
 * Collects dialog settings through chained setters and assembles a WUIDialog from them in create.
 * create stacks a padded main column holding the title, an optional message and an optional custom
 * view. When any action is set, it follows with a horizontal divider and a row of equal-width
 * buttons separated by vertical dividers. The finished tree goes into the dialog's content root,
 * and then cancel behaviour, the show listener, the window size, centred gravity and the animation
 * are applied. Setter values are read only when create runs, so later changes affect only the next
 * create.
 */
package com.dortatra.android.wui.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.common.IIconView;
import com.dortatra.android.wui.util.WUIResHelper;
import com.dortatra.android.wui.widget.button.WUIButton;
import com.dortatra.android.wui.widget.layout.WUILinearLayout;
import com.dortatra.android.wui.widget.textview.WUITextView;

public class WUIDialogBuilder {
    public CharSequence mTitle, mMessage;
    public View mCustomContentView;
    /**
     * Both default to centred text. The two-argument setTitle and setMessage overloads change
     * them.
     */
    public int mTitleGravity=Gravity.CENTER, mMessageGravity=Gravity.CENTER;
    public boolean mCancelable = true;
    public boolean mCanceledOnTouchOutside = true;
    public WUIDialogShowListener mDialogShowListener;
    /**
     * The default is the platform dialog animation; setDialogAnimation replaces it.
     */
    public int mDialogAnimation = android.R.style.Animation_Dialog;
    public int mDialogWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int mDialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    public WUIDialogAction mPositiveAction, mNeutralAction, mNegativeAction;
    public Drawable mTopIcon;
    /**
     * Pixel sizes taken from dimension resources in the constructor. They are public and can be
     * changed before create.
     */
    public int mActionHeight,mTitleContentSpace,mTitleIconSpace,mMainViewHorizontalPadding,mMainViewVerticalPadding,mLineThick;
    /**
     * Replaced on every create call. Each click handler captures the dialog from the call that
     * built it.
     */
    public WUIDialog mDialog;
    public Context mContext;

    public WUIDialogBuilder(Context context) {
        mContext = context;
        // getDimensionPixelSize rounds to whole pixels for the current density, and a non-zero
        // size never rounds down to zero pixels.
        int lineThick = mContext.getResources().getDimensionPixelSize(R.dimen.dp_1);
        int spacingDefault = mContext.getResources().getDimensionPixelSize(R.dimen.dp_16);
        int mainViewVerticalPadding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_20);
        int actionHeight = mContext.getResources().getDimensionPixelSize(R.dimen.dp_50);
        mLineThick = lineThick;
        mMainViewHorizontalPadding = spacingDefault;
        mMainViewVerticalPadding=mainViewVerticalPadding;
        mTitleContentSpace = spacingDefault;
        mTitleIconSpace = spacingDefault;
        mActionHeight = actionHeight;
    }

    private WUILinearLayout initRootView() {
        WUILinearLayout rootView = new WUILinearLayout(mContext);
        rootView.setOrientation(LinearLayout.VERTICAL);
        // These FrameLayout params are replaced when create adds the column with its own params.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(layoutParams);
        return rootView;
    }

    private WUILinearLayout initMainView() {
        WUILinearLayout mainView = new WUILinearLayout(mContext);
        mainView.setOrientation(LinearLayout.VERTICAL);
        mainView.setPadding(mMainViewHorizontalPadding, mMainViewVerticalPadding,mMainViewHorizontalPadding,mMainViewVerticalPadding);
        // Zero height with weight 1 gives the main column whatever height the action row leaves.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
        mainView.setLayoutParams(layoutParams);
        return mainView;
    }

    private WUILinearLayout initActionContainerView() {
        // The style attribute lets the theme style the action row.
        WUILinearLayout rootView = new WUILinearLayout(mContext, null, R.attr.wui_dialog_action_container_style);
        rootView.setOrientation(LinearLayout.HORIZONTAL);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mActionHeight));
        return rootView;
    }

    private View initLineView(int width, int height) {
        View rootView = new View(mContext);
        // The divider colour comes from the theme's border colour attribute.
        rootView.setBackgroundColor(WUIResHelper.getAttrColor(mContext, R.attr.wui_config_color_border));
        rootView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return rootView;
    }


    private void addTitleView(WUILinearLayout rootView) {
        // The title view is always added, even when mTitle is null, so the main column always has
        // a child before the message.
        WUITextView titleView = new WUITextView(mContext, null, R.attr.wui_dialog_title_style);
        titleView.setText(mTitle);
        titleView.setGravity(mTitleGravity);
        // mDialog must already exist, which is why create builds the dialog before any views.
        // getTitleView looks the title up by this id.
        titleView.setId(mDialog.mTitleViewId);
        if (mTopIcon != null) {
            titleView.setIcon(mTopIcon);
            titleView.setIconGravity(IIconView.ICON_GRAVITY_TOP);
            titleView.setIconPadding(mTitleIconSpace);
        }
        rootView.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addMessageView(WUILinearLayout rootView) {
        if (mMessage != null) {
            // Because the title is always present, a spacer is always inserted before a message.
            if (rootView.getChildCount() > 0) {
                addSpaceView(rootView);
            }
            TextView messageView = new WUITextView(mContext, null, R.attr.wui_dialog_message_style);
            messageView.setText(mMessage);
            messageView.setGravity(mMessageGravity);
            messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
            // Zero height with weight 1, together with the scrolling movement method, lets a long
            // message scroll within the space it is given.
            rootView.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    private void addCustomContentView(WUILinearLayout rootView) {
        if (mCustomContentView != null) {
            if (rootView.getChildCount() > 0) {
                addSpaceView(rootView);
            }
            // Added with its own layout params, or with the column's defaults when it has none.
            rootView.addView(mCustomContentView);
        }
    }

    private LinearLayout.LayoutParams generateActionLayoutParams() {
        // Width 0 with weight 1 splits the row's remaining width equally between buttons, after
        // the fixed-width dividers.
        LinearLayout.LayoutParams actionLayoutParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT);
        actionLayoutParams.weight = 1f;
        return actionLayoutParams;
    }

    private boolean hasAction() {
        // The non-short-circuit operator still gives true when any one of the three actions is
        // set.
        return mPositiveAction != null | mNeutralAction != null | mNegativeAction != null;
    }

    /**
     * Buttons run negative, neutral, positive from left to right, with a divider only between two
     * buttons. For example, negative and positive set with neutral null gives button, line,
     * button. Only positive set gives one full-width button.
     */
    private void addActionView(WUILinearLayout actionContainerView) {
        final WUIDialog dialog = mDialog;
        if (mNegativeAction != null) {
            Button button = new WUIButton(mContext, null, R.attr.wui_dialog_negative_action_style);
            button.setText(mNegativeAction.getText());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the dialog captured when it was built and the fixed role constant,
                    // not the role stored in the action.
                    mNegativeAction.getOnClickListener().onClick(dialog, WUIDialogAction.BUTTON_NEGATIVE);
                }
            });
            actionContainerView.addView(button, generateActionLayoutParams());
        }
        if (mNeutralAction != null) {
            if (actionContainerView.getChildCount() > 0) {
                // A vertical divider mLineThick wide, added only when a button already sits to its
                // left.
                actionContainerView.addView(initLineView(mLineThick, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            Button button = new WUIButton(mContext, null, R.attr.wui_dialog_neutral_action_style);
            button.setText(mNeutralAction.getText());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNeutralAction.getOnClickListener().onClick(dialog, WUIDialogAction.BUTTON_NEUTRAL);
                }
            });
            actionContainerView.addView(button, generateActionLayoutParams());
        }
        if (mPositiveAction != null) {
            if (actionContainerView.getChildCount() > 0) {
                actionContainerView.addView(initLineView(mLineThick, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            Button button = new WUIButton(mContext, null, R.attr.wui_dialog_positive_action_style);
            button.setText(mPositiveAction.getText());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPositiveAction.getOnClickListener().onClick(dialog, WUIDialogAction.BUTTON_POSITIVE);
                }
            });
            actionContainerView.addView(button, generateActionLayoutParams());
        }
    }

    private void addSpaceView(WUILinearLayout rootView) {
        Space space = new Space(mContext);
        // The spacer's height is mTitleContentSpace, placed between the stacked content views.
        rootView.addView(space, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mTitleContentSpace));
    }


    /**
     * Each call builds a new dialog and new views from the current settings.
     */
    public WUIDialog create() {
        // Created first because addTitleView reads its mTitleViewId and the click handlers capture
        // it.
        mDialog = new WUIDialog(mContext);
        WUILinearLayout mainView = initMainView();
        addTitleView(mainView);
        addMessageView(mainView);
        addCustomContentView(mainView);
        LinearLayout rootView = initRootView();
        rootView.addView(mainView);
        if (hasAction()) {
            // A full-width horizontal divider, mLineThick tall, between the content and the action
            // row.
            rootView.addView(initLineView(ViewGroup.LayoutParams.MATCH_PARENT, mLineThick));
            WUILinearLayout actionContainerView = initActionContainerView();
            addActionView(actionContainerView);
            rootView.addView(actionContainerView);
        }
        // The column fills the width of the dialog's frame root and wraps its height.
        mDialog.addContentView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Order matters here. setCanceledOnTouchOutside(true) forces the dialog cancelable, so
        // setCancelable is applied after it so that the chosen cancelable value is kept.
        mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        mDialog.setCancelable(mCancelable);
        mDialog.setDialogShowListener(mDialogShowListener);
        // Both values default to WRAP_CONTENT unless setDialogSize was called.
        mDialog.setSize(mDialogWidth,mDialogHeight);
        mDialog.setGravity(Gravity.CENTER);
        mDialog.setAnimation(mDialogAnimation);
        return mDialog;
    }

    /**
     * 设置是否可 {@link WUIDialog#cancel()}
     * @param cancelable 可否
     * @return 当前构造器
     */
    public WUIDialogBuilder setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    /**
     * 设置是否可点击遮罩取消
     * @param canceledOnTouchOutside 可否
     * @return 当前构造器
     */
    public WUIDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /**
     * 设置自定义Dialog内容区域的View
     * @param customContentView 自定义View
     * @return 当前构造器
     */
    public WUIDialogBuilder setCustomContentView(View customContentView) {
        mCustomContentView = customContentView;
        return this;
    }

    /**
     * 设置 Dialog 动画效果，常用：{@link android.R.style#Animation_Translucent} {@link android.R.style#Animation_Toast}
     * @param dialogAnimation 动画样式
     * @return 当前构造器
     */
    public WUIDialogBuilder setDialogAnimation(int dialogAnimation) {
        mDialogAnimation = dialogAnimation;
        return this;
    }

    /**
     * Dialog 展示回调
     * @param dialogShowListener 监听器
     * @return 当前构造器
     */
    public WUIDialogBuilder setDialogShowListener(WUIDialogShowListener dialogShowListener) {
        mDialogShowListener = dialogShowListener;
        return this;
    }

    /**
     * 设置 Dialog 尺寸
     * @param width 宽度
     * @param height 高度
     * @return 当前构造器
     */
    public WUIDialogBuilder setDialogSize(int width, int height) {
        mDialogWidth = width;
        mDialogHeight = height;
        return this;
    }

    /**
     * Dialog 展示的文本信息，默认居中展示
     * @param message 文本内容
     * @return 当前构造器
     */
    public WUIDialogBuilder setMessage(CharSequence message) {
        mMessage = message;
        return this;
    }

    /**
     * 否定操作按钮，绑定到 {@link WUIDialogAction#BUTTON_NEGATIVE}
     * @param text 按钮文本
     * @param onClickListener 按钮点击回调
     * @return 当前构造器
     */
    public WUIDialogBuilder setNegativeAction(CharSequence text, WUIDialogAction.OnClickListener onClickListener) {
        // Each call replaces the earlier action for this role. The same applies to the neutral and
        // positive setters.
        mNegativeAction = new WUIDialogAction(WUIDialogAction.BUTTON_NEGATIVE, text, onClickListener);
        return this;
    }

    /**
     * 中性操作按钮，绑定到 {@link WUIDialogAction#BUTTON_NEUTRAL}
     * @param text 按钮文本
     * @param onClickListener 按钮点击回调
     * @return 当前构造器
     */
    public WUIDialogBuilder setNeutralAction(CharSequence text, WUIDialogAction.OnClickListener onClickListener) {
        mNeutralAction = new WUIDialogAction(WUIDialogAction.BUTTON_NEUTRAL, text, onClickListener);
        return this;
    }

    /**
     * 肯定操作按钮，绑定到 {@link WUIDialogAction#BUTTON_POSITIVE}
     * @param text 按钮文本
     * @param onClickListener 按钮点击回调
     * @return 当前构造器
     */
    public WUIDialogBuilder setPositiveAction(CharSequence text, WUIDialogAction.OnClickListener onClickListener) {
        mPositiveAction = new WUIDialogAction(WUIDialogAction.BUTTON_POSITIVE, text, onClickListener);
        return this;
    }

    /**
     * 设置标题文本，默认居中展示
     * @param title 标题文本
     * @return 当前构造器
     */
    public WUIDialogBuilder setTitle(CharSequence title) {
        mTitle = title;
        return this;
    }

    /**
     * 设置标题旁边的 Icon
     * @param topIcon Icon资源
     * @return 当前构造器
     */
    public WUIDialogBuilder setTopIcon(Drawable topIcon) {
        mTopIcon = topIcon;
        return this;
    }

    /**
     * Dialog 展示的文本信息
     * @param message 文本内容
     * @param messageGravity {@link Gravity} 文本对齐方式
     * @return 当前构造器
     */
    public WUIDialogBuilder setMessage(CharSequence message, int messageGravity) {
        mMessage = message;
        // The gravity persists, so it also applies after a later one-argument setMessage call.
        mMessageGravity=messageGravity;
        return this;
    }

    /**
     * 设置标题文本
     * @param title 标题文本
     * @param titleGravity {@link Gravity} 文本对齐方式
     * @return 当前构造器
     */
    public WUIDialogBuilder setTitle(CharSequence title,int titleGravity) {
        mTitle = title;
        // The gravity persists, so it also applies after a later one-argument setTitle call.
        mTitleGravity=titleGravity;
        return this;
    }


}
