/*
 * Builds a title bar in code. A fixed-height RelativeLayout row holds a left-aligned navigation
 * container with one icon button, a centered title container with one text view, and a
 * right-aligned container of at most three text menu buttons. Styling is read once from XML
 * attributes, with dimension and theme-color fallbacks, into public fields; the setters update
 * those fields and then reapply them to the existing child views. On measure, the title container
 * gets the width left after reserving the wider side on both edges, which keeps the title
 * centered. Size and visibility changes are passed to optional listeners.
 */
package com.dortatra.android.wui.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.common.IIconView;
import com.dortatra.android.wui.listener.WUIOnSizeChangeListener;
import com.dortatra.android.wui.listener.WUIOnVisibilityChangeListener;
import com.dortatra.android.wui.util.WUIResHelper;
import com.dortatra.android.wui.widget.button.WUIButton;
import com.dortatra.android.wui.widget.layout.WUIFrameLayout;
import com.dortatra.android.wui.widget.layout.WUILinearLayout;
import com.dortatra.android.wui.widget.layout.WUIRelativeLayout;
import com.dortatra.android.wui.widget.textview.WUITextView;

public class WUITitleBar extends WUIFrameLayout implements ITitleBar {
  /**
   * Generated once when the class loads, so every WUITitleBar instance gives its three containers
   * the same IDs.
   */
  public static final int NAV_CONTAINER_ID = View.generateViewId();
  public static final int TITLE_CONTAINER_ID = View.generateViewId();
  public static final int MENU_CONTAINER_ID = View.generateViewId();
  /**
   * Holds only WUIButtons made by addMenuButton; updateMenuButtons casts each child to WUIButton.
   */
  public WUILinearLayout mMenuContainer;

  /**
   * The menu style fields hold pixel sizes and color ints read in init; the menu setters push them
   * to buttons already added, and initMenuButton applies them to buttons added later.
   */
  public int mMenuDisabledTextColor;

  public int mMenuTextColor;

  public int mMenuTextSize;
  public WUIButton mNavButton;
  /**
   * Default navigation action: it requires the view's Context to be an Activity, since the cast
   * throws ClassCastException otherwise; setNavClickListener replaces it.
   */
  public OnClickListener mNavButtonClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      ((Activity) getContext()).onBackPressed();
    }
  };
  public WUILinearLayout mNavContainer;
  public Drawable mNavIcon;
  public int mNavIconSize;
  public WUIOnSizeChangeListener mOnSizeChangeListener;
  public WUIOnVisibilityChangeListener mOnVisibilityChangeListener;
  public WUIRelativeLayout mTitleBarContainer;
  /**
   * Height of the inner row in pixels, 44dp unless wui_tb_height is set; onAttachedToWindow makes
   * the view itself wrap content around this row.
   */
  public int mTitleBarHeight;
  public WUILinearLayout mTitleContainer;
  public CharSequence mTitleText;
  public int mTitleTextColor;
  public int mTitleTextSize;
  public WUITextView mTitleTextView;

  /*标题，后退，菜单公共的距屏幕的左右边距，一般为 16dp*/
  public int mViewSpace;

  public WUITitleBar(Context context) {
    this(context, null);
  }

  /**
   * XML inflation lands here and uses the WUITitleBarDefaultStyle theme attribute as the default
   * style, so a theme can style every title bar.
   */
  public WUITitleBar(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, R.attr.WUITitleBarDefaultStyle);
  }

  public WUITitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  @NonNull
  private LinearLayout.LayoutParams generateMenuButtonViewLp() {
    final LinearLayout.LayoutParams lp =
        new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
    lp.rightMargin = mViewSpace;
    return lp;
  }

  @NonNull
  private RelativeLayout.LayoutParams generateMenuContainerViewLp() {
    final RelativeLayout.LayoutParams lp =
        new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    lp.leftMargin = 0;
    lp.rightMargin = 0;
    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    return lp;
  }

  @NonNull
  private LinearLayout.LayoutParams generateNavButtonViewLp() {
    final LinearLayout.LayoutParams lp =
        new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    lp.gravity = Gravity.CENTER;
    lp.leftMargin = mViewSpace;
    return lp;
  }

  @NonNull
  private RelativeLayout.LayoutParams generateNavContainerViewLp() {
    final RelativeLayout.LayoutParams lp =
        new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    lp.leftMargin = 0;
    lp.rightMargin = 0;
    lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    return lp;
  }

  private FrameLayout.LayoutParams generateTitleBarContainerViewLp() {
    final FrameLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
        mTitleBarHeight);
    lp.gravity = Gravity.CENTER_VERTICAL;
    return lp;
  }

  @NonNull
  private RelativeLayout.LayoutParams generateTitleContainerViewLp() {
    final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT
        , LayoutParams.MATCH_PARENT);
    lp.leftMargin = lp.rightMargin = mViewSpace;
    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
    return lp;
  }

  @NonNull
  private LinearLayout.LayoutParams generateTitleViewLp() {
    final LinearLayout.LayoutParams lp =
        new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    lp.gravity = Gravity.CENTER;
    return lp;
  }

  private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    // Values set in XML win, then the style named by defStyleAttr; each read below falls back to a
    // dimen resource or a theme color when neither supplies one.
    final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WUITitleBar,
        defStyleAttr, 0);
    mTitleBarHeight = ta.getDimensionPixelSize(R.styleable.WUITitleBar_wui_tb_height,
        context.getResources().getDimensionPixelSize(R.dimen.dp_44));

    mViewSpace = ta.getDimensionPixelSize(R.styleable.WUITitleBar_wui_tb_view_space,
        context.getResources().getDimensionPixelSize(R.dimen.dp_16));

    // Has no fallback, so mTitleText is null when the attribute is absent.
    mTitleText = ta.getText(R.styleable.WUITitleBar_wui_tb_title_text);
    mTitleTextSize = ta.getDimensionPixelSize(R.styleable.WUITitleBar_wui_tb_title_text_size,
        context.getResources().getDimensionPixelSize(R.dimen.sp_18));
    mTitleTextColor = ta.getColor(R.styleable.WUITitleBar_wui_tb_title_text_color,
        WUIResHelper.getAttrColor(context, R.attr.wui_config_color_text_primary));

    // Null when absent; setNavButton then leaves the nav button without an icon.
    mNavIcon = ta.getDrawable(R.styleable.WUITitleBar_wui_tb_nav_icon);
    mNavIconSize = ta.getDimensionPixelSize(R.styleable.WUITitleBar_wui_tb_nav_icon_size,
        context.getResources().getDimensionPixelSize(R.dimen.dp_18));

    mMenuTextSize = ta.getDimensionPixelSize(R.styleable.WUITitleBar_wui_tb_menu_text_size,
        context.getResources().getDimensionPixelSize(R.dimen.sp_16));
    mMenuTextColor = ta.getColor(R.styleable.WUITitleBar_wui_tb_menu_text_color,
        WUIResHelper.getAttrColor(context, R.attr.wui_config_color_primary));
    mMenuDisabledTextColor = ta.getColor(R.styleable.WUITitleBar_wui_tb_menu_disabled_text_color,
        WUIResHelper.getAttrColor(context, R.attr.wui_config_color_text_disabled));

    // Every value has already been copied into a field, so initViews never touches the TypedArray
    // after it is recycled.
    ta.recycle();
    initViews();
  }

  private void initMenuButton(WUIButton btn) {
    // The pressed color equals the normal color, so only the disabled state changes the text
    // color; zero padding and a transparent background leave all spacing to the layout margins.
    btn.setSingleLine();
    btn.setEllipsize(TextUtils.TruncateAt.END);
    btn.setGravity(Gravity.CENTER);
    btn.setTextSize(mMenuTextSize);
    btn.setTextColor(mMenuTextColor);
    btn.setPressedTextColor(mMenuTextColor);
    btn.setDisabledTextColor(mMenuDisabledTextColor);
    btn.setPadding(0, 0, 0, 0);
    btn.setBackgroundColor(Color.TRANSPARENT);
  }

  private void initMenuContainer() {
    mMenuContainer = new WUILinearLayout(getContext());
    mMenuContainer.setId(MENU_CONTAINER_ID);
    mMenuContainer.setOrientation(LinearLayout.HORIZONTAL);
    mMenuContainer.setBackgroundColor(Color.TRANSPARENT);
    mTitleBarContainer.addView(mMenuContainer, generateMenuContainerViewLp());
  }

  private void initNavButton() {
    mNavButton = new WUIButton(getContext());
    mNavContainer.addView(mNavButton, generateNavButtonViewLp());
    mNavButton.setBackgroundColor(Color.TRANSPARENT);
    mNavButton.setIconGravity(IIconView.ICON_GRAVITY_START);
    mNavButton.setIconSize(mNavIconSize);
    mNavButton.setPadding(0, 0, 0, 0);
    mNavButton.setOnClickListener(mNavButtonClickListener);
    // Applies the icon from the attributes, if one was given.
    setNavButton();
  }

  private void initNavContainer() {
    mNavContainer = new WUILinearLayout(getContext());
    mNavContainer.setId(NAV_CONTAINER_ID);
    mNavContainer.setOrientation(LinearLayout.HORIZONTAL);
    mNavContainer.setBackgroundColor(Color.TRANSPARENT);
    mTitleBarContainer.addView(mNavContainer, generateNavContainerViewLp());
  }

  private void initTitleBarContainer() {
    mTitleBarContainer = new WUIRelativeLayout(getContext());
    mTitleBarContainer.setBackgroundColor(Color.TRANSPARENT);
    addView(mTitleBarContainer, generateTitleBarContainerViewLp());
  }

  private void initTitleContainer() {
    mTitleContainer = new WUILinearLayout(getContext());
    mTitleContainer.setId(TITLE_CONTAINER_ID);
    mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
    mTitleContainer.setGravity(Gravity.CENTER);
    mTitleContainer.setBackgroundColor(Color.TRANSPARENT);
    mTitleBarContainer.addView(mTitleContainer, generateTitleContainerViewLp());
  }

  private void initTitleView() {
    mTitleTextView = new WUITextView(getContext());
    mTitleContainer.addView(mTitleTextView, generateTitleViewLp());
    mTitleTextView.setSingleLine();
    mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
    mTitleTextView.setGravity(Gravity.CENTER);
    mTitleTextView.setText(mTitleText);
    mTitleTextView.setTextColor(mTitleTextColor);
    mTitleTextView.setTextSize(mTitleTextSize);
    mTitleTextView.setBackgroundColor(Color.TRANSPARENT);
  }

  /**
   * Order matters: the row must exist before the three containers add themselves to it, and each
   * container must exist before its child. Nav and menu are added after the title, so they draw
   * above it where they overlap.
   */
  private void initViews() {
    initTitleBarContainer();
    initTitleContainer();
    initTitleView();
    initNavContainer();
    initNavButton();
    initMenuContainer();
  }

  /**
   * A null icon is skipped, so setNavIcon(null) stores null but leaves the button's current icon
   * in place.
   */
  private void setNavButton() {
    if(mNavIcon != null) {
      mNavButton.setIcon(mNavIcon);
    }
  }

  private void updateMenuButtons() {
    // Reapplies color, disabled color and size to each existing button; text and listeners are
    // untouched.
    for(int ix = 0; ix < mMenuContainer.getChildCount(); ix++) {
      WUIButton btn = (WUIButton) mMenuContainer.getChildAt(ix);
      btn.setTextColor(mMenuTextColor);
      btn.setDisabledTextColor(mMenuDisabledTextColor);
      btn.setTextSize(mMenuTextSize);
    }
  }

  @NonNull
  @Override
  public WUIButton addMenuButton(CharSequence text, @Nullable OnClickListener listener) {
    // Throws when three buttons already exist, so a fourth call fails and the container never
    // holds more than three.
    if(mMenuContainer.getChildCount() == 3) {
      throw new IllegalStateException("菜单数量不能超过3个");
    }
    final WUIButton btn = new WUIButton(getContext());
    initMenuButton(btn);
    btn.setText(text);
    btn.setOnClickListener(listener);
    // Appended at the right end of the horizontal row, so earlier buttons shift further left.
    mMenuContainer.addView(btn, generateMenuButtonViewLp());
    return btn;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Whatever height the parent asked for is replaced with WRAP_CONTENT, so the bar's height
    // follows mTitleBarHeight of the inner row; setLayoutParams triggers a new layout.
    final ViewGroup.LayoutParams lp = getLayoutParams();
    lp.height = LayoutParams.WRAP_CONTENT;
    setLayoutParams(lp);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Everything is measured first, so the side containers' measured widths are known before the
    // title container is measured again.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if(mTitleContainer != null) {
      int navContainerWidth = mNavContainer == null ? 0 : mNavContainer.getMeasuredWidth();
      int menuContainerWidth = mMenuContainer == null ? 0 : mMenuContainer.getMeasuredWidth();
      // The side widths already include their buttons' margins; the wider one plus mViewSpace is
      // reserved on both sides. Example: a total of 1080px, nav 80px, menu 200px and space 48px
      // give sideWidth 248 and a title width of 1080 - 496 = 584px.
      int sideWidth = Math.max(navContainerWidth, menuContainerWidth) + mViewSpace;
      int widthSize = MeasureSpec.getSize(widthMeasureSpec) - sideWidth * 2;
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
      mTitleContainer.measure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if(mOnSizeChangeListener != null) {
      // Only the new width and height are forwarded; the old size is dropped.
      mOnSizeChangeListener.onSizeChanged(w, h);
    }
  }

  @Override
  public void setMenuDisabledTextColor(@ColorInt int color) {
    mMenuDisabledTextColor = color;
    updateMenuButtons();
  }

  @Override
  public void setMenuTextColor(@ColorInt int color) {
    mMenuTextColor = color;
    updateMenuButtons();
  }

  @Override
  public void setMenuTextSize(int size) {
    mMenuTextSize = size;
    updateMenuButtons();
  }

  @Override
  public void setNavClickListener(OnClickListener listener) {
    // Replaces the default back action both in the field and on the button; passing null leaves
    // the nav button with no click listener.
    mNavButtonClickListener = listener;
    mNavButton.setOnClickListener(listener);
  }

  @Override
  public void setNavIcon(@Nullable Drawable icon) {
    mNavIcon = icon;
    setNavButton();
  }

  public void setOnSizeChangeListener(WUIOnSizeChangeListener l) {
    mOnSizeChangeListener = l;
  }

  public void setOnVisibilityChangeListener(
      WUIOnVisibilityChangeListener l) {
    mOnVisibilityChangeListener = l;
  }

  @Override
  public void setTitle(CharSequence title) {
    mTitleText = title;
    mTitleTextView.setText(title);
  }

  @Override
  public void setTitleIcon(Drawable icon) {
    // The icon goes only to the text view and is not kept in a field.
    mTitleTextView.setIcon(icon);
  }

  @Override
  public void setTitleTextColor(@ColorInt int color) {
    mTitleTextColor = color;
    mTitleTextView.setTextColor(color);
  }

  @Override
  public void setTitleTextSize(int size) {
    mTitleTextSize = size;
    mTitleTextView.setTextSize(size);
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
    // Called on every setVisibility call, even when the value is unchanged; visibility changes
    // made in other ways do not reach the listener.
    if(mOnVisibilityChangeListener != null) {
      mOnVisibilityChangeListener.onVisibilityChanged(visibility);
    }
  }
}
