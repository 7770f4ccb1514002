/*
 * Builds a title bar from an inflated layout with a back area, a title, a menu area and two slots
 * for custom content. Setters change the visibility, text, icons, tint and click listeners of
 * these parts. Resource-id overloads resolve through ResourcesUtils and call the CharSequence or
 * Drawable versions. onLayout pads the title so its text stays centred whatever the widths of the
 * side areas. addMenu chains extra views leftward from the menu container by id. setCloseOnRight
 * reuses the menu container as a close button that forwards clicks to the back area.
 */
package com.tencent.cloud.uikit.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.ViewStateUtils;
import com.tencent.cloud.uikit.R;

public class IovToolbar extends RelativeLayout {

  /**
   * Back按钮容器
   */
  private View mBackContainer;

  /**
   * 返回icon
   */
  private ImageView mBackImageView;

  /**
   * 返回文字
   */
  private TextView mBackTextView;

  /**
   * 菜单容器
   */
  private ViewGroup mMenuContainer;

  /**
   * 菜单icon
   */
  private ImageView mMenuImageView;

  /**
   * 菜单文字
   */
  private TextView mMenuTextView;

  /**
   * title文字
   */
  private TextView mTitleView;

  // 自定义view容器,文字和菜单是互斥的
  private RelativeLayout mCustomViewContainer;

  /**
   * Slot on the menu side filled by setCustomMenuView. It holds at most one child because it is
   * cleared before each add.
   */
  private RelativeLayout mCustomViewMenu;

  /**
   * Last view passed to setCustomView or setCustomMenuView, or null once either is cleared.
   * setTitle checks it to switch back from custom content to the title.
   */
  private View mCustomView;

  private int mColorToolbar;

  /**
   * Current setCloseOnRight state, so repeated calls with the same value do nothing.
   */
  private boolean mIsCloseOnRight;

  public IovToolbar(Context context) {
    super(context);
    init(context);
  }

  public IovToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public IovToolbar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  /**
   * Each call adds one more view to the left of the menu container, left of the views added before
   * it. This class never removes these views.
   */
  public void addMenu(View view) {
    LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
      LayoutParams.MATCH_PARENT);
    layoutParams.addRule(RelativeLayout.LEFT_OF, mLastMenuId);
    layoutParams.rightMargin = ResourcesUtils.getDimensionPixelOffset(R.dimen.iov_tool_bar_menu_icon_margin_interval);
    // A view without an id gets a generated one, because the next added view must refer to it in
    // its LEFT_OF rule.
    if (view.getId() == NO_ID) {
      view.setId(generateViewId());
    }
    mLastMenuId = view.getId();
    addView(view, layoutParams);
  }

  /**
   * The view that the next added menu is anchored left of.
   */
  private int mLastMenuId = R.id.ll_menu_container;

  public ImageView getmBackImageView() {
    return mBackImageView;
  }

  public RelativeLayout getmCustomViewContainer() {
    return mCustomViewContainer;
  }

  public ViewGroup getmMenuContainer() {
    return mMenuContainer;
  }

  public void hideHomeAsUpIcon() {
    mBackImageView.setVisibility(GONE);
  }

  public void hideMenuContainer() {
    mMenuContainer.setVisibility(GONE);
  }

  public void hideMenuIcon() {
    mMenuImageView.setVisibility(GONE);
  }

  public void hideMenuText() {
    mMenuTextView.setVisibility(GONE);
    // Also disables the label; showMenuText enables it again.
    mMenuTextView.setEnabled(false);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right,
                          int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    // paddingLeft is the distance from the toolbar's left edge to where the title text starts, and
    // paddingRight is the distance from where it ends to the right edge. The smaller side gets the
    // difference as extra padding. Example: 100 on the left and 40 on the right adds 60 to the
    // right padding. On the next pass both sums are 100, so nothing changes as long as the title's
    // bounds stay the same. Top and bottom padding are reset to 0.
    int paddingLeft = mTitleView.getLeft() + mTitleView.getPaddingLeft();
    int paddingRight = right - mTitleView.getRight() + mTitleView.getPaddingRight();

    if (paddingLeft > paddingRight) {
      int diff = paddingLeft - paddingRight;
      mTitleView.setPadding(mTitleView.getPaddingLeft(), 0, mTitleView.getPaddingRight() + diff, 0);
    } else if (paddingLeft < paddingRight) {
      int diff = paddingRight - paddingLeft;
      mTitleView.setPadding(mTitleView.getPaddingLeft() + diff, 0, mTitleView.getPaddingRight(), 0);
    }
  }

  /**
   * 设置是否需要向右关闭，关闭icon为自定义
   */
  public void setCloseOnRight(boolean isCloseOnRight) {
    if (mIsCloseOnRight == isCloseOnRight) {
      return;
    }
    mIsCloseOnRight = isCloseOnRight;
    // Turning the mode off shows the back area again and clears both the menu icon and the menu
    // container's listener, including any listener a caller set in the meantime.
    if (!isCloseOnRight) {
      mBackContainer.setVisibility(VISIBLE);
      setMenuIcon((Drawable) null);
      setMenuClickListener(null);
      return;
    }
    // The back area becomes INVISIBLE rather than GONE, so it keeps its space. The menu click
    // replays the back area's listener through callOnClick, so setHomeAsUpListener still decides
    // what closing does.
    mBackContainer.setVisibility(INVISIBLE);
    setMenuIcon(R.drawable.con_icon_close);
    setMenuClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mBackContainer.callOnClick();
      }
    });
  }

  public void setColorToolbar(@ColorInt int colorToolbar) {
    mColorToolbar = colorToolbar;
    mTitleView.setTextColor(colorToolbar);
    // Tints both icons and colours all three labels with one colour; setTitleColor changes only
    // the title and back text.
    mBackImageView.setImageTintList(ColorStateList.valueOf(colorToolbar));
    mBackTextView.setTextColor(colorToolbar);
    mMenuTextView.setTextColor(colorToolbar);
    mMenuImageView.setImageTintList(ColorStateList.valueOf(colorToolbar));
  }

  /**
   * NOTICE：setCustomView与setCustomMenuView是互斥的！！！
   *
   * @param customView 自定义的view，添加到toolbar的menu容器上
   */
  public void setCustomMenuView(View customView) {

    if (customView == null) {
      // Null shows the title and menu container again and hides the custom menu slot. The slot's
      // old child stays attached but hidden.
      mTitleView.setVisibility(VISIBLE);
      mMenuContainer.setVisibility(VISIBLE);

      mCustomViewMenu.setVisibility(GONE);
      mCustomView = null;
    } else {
      ViewGroup.LayoutParams params = customView.getLayoutParams();
      if (params == null) {
        // Without existing params, wrap_content is used. The params are then copied into
        // RelativeLayout params with a 20 px end margin (raw pixels, not dp).
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      }
      LayoutParams customParams = new LayoutParams(params);
      customParams.setMarginEnd(20);

      mTitleView.setVisibility(VISIBLE);
      // The menu container becomes INVISIBLE, so it keeps its space but cannot be clicked while
      // the custom menu view shows.
      mMenuContainer.setVisibility(INVISIBLE);
      mCustomViewMenu.setVisibility(VISIBLE);
      mCustomViewMenu.removeAllViews();
      mCustomViewMenu.addView(customView, customParams);
      mCustomView = customView;
    }
  }

  /**
   * NOTICE：setCustomView与setCustomMenuView是互斥的！！！
   *
   * @param customView 自定义的view，填充隐藏toolbar整个内容区域
   */
  public void setCustomView(View customView) {
    if (customView == null) {
      // Clearing shows the menu container again even if setCustomMenuView had hidden it, but
      // leaves the custom menu slot as it is.
      mTitleView.setVisibility(VISIBLE);
      mMenuContainer.setVisibility(VISIBLE);

      mCustomViewContainer.setVisibility(GONE);
      mCustomView = null;
    } else {
      ViewGroup.LayoutParams params = customView.getLayoutParams();
      if (params == null) {
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      }
      LayoutParams customParams = new LayoutParams(params);

      // Title and menu become INVISIBLE, not GONE, so they keep their space in the layout.
      mTitleView.setVisibility(INVISIBLE);
      mMenuContainer.setVisibility(INVISIBLE);
      mCustomViewContainer.setVisibility(VISIBLE);
      mCustomViewContainer.removeAllViews();
      mCustomViewContainer.addView(customView, customParams);
      mCustomView = customView;
    }
  }

  public void setDisplayHomeAsUpEnabled(boolean displayHomeAsUp) {
    // A hidden back area stays INVISIBLE and keeps its space in the layout.
    mBackContainer.setVisibility(displayHomeAsUp ? VISIBLE : INVISIBLE);
  }

  public void setHomeAsUpEnabled(boolean homeAsUpEnabled) {
    ViewStateUtils.setUpViewEnableState(homeAsUpEnabled, mBackContainer);
    // A disabled container also stops firing its click listener.
    mBackContainer.setEnabled(homeAsUpEnabled);
  }

  public void setHomeAsUpListener(View.OnClickListener listener) {
    mBackContainer.setOnClickListener(listener);
  }

  public void setMenuClickListener(View.OnClickListener listener) {
    mMenuContainer.setOnClickListener(listener);
  }

  public void setMenuEnabled(boolean enabled) {
    ViewStateUtils.setUpViewEnableState(enabled, mMenuContainer);
    mMenuContainer.setEnabled(enabled);
  }

  public void setMenuTextClickListener(View.OnClickListener listener) {
    mMenuTextView.setOnClickListener(listener);
  }

  public void setMenuTextColor(@ColorRes int colorRes) {
    mMenuTextView.setTextColor(ResourcesUtils.getColor(colorRes));
  }

  public void setTitleColor(@ColorInt int color) {
    mTitleView.setTextColor(color);
    mBackTextView.setTextColor(color);
  }

  public void setTitle(@StringRes int resID, @ColorInt int color) {
    setTitle(resID);
    mTitleView.setTextColor(color);
    // Unlike setTitleColor, this also sets the title text from the resource first.
    mBackTextView.setTextColor(color);
  }

  /* =================================华丽的分割线================================= */

  public void setHomeAsUp(@StringRes int resID, View.OnClickListener listener) {
    setHomeAsUp(ResourcesUtils.getString(resID), listener);
  }

  public void setHomeAsUpIndicator(@DrawableRes int resID) {
    setHomeAsUpIndicator(ResourcesUtils.getDrawable(resID));
  }

  public void setHomeAsUpText(@StringRes int resID) {
    setHomeAsUpText(ResourcesUtils.getString(resID));
  }

  public void setMenu(@StringRes int resID, View.OnClickListener listener) {
    setMenu(ResourcesUtils.getString(resID), listener);
  }

  public void setMenuIcon(@DrawableRes int resID, View.OnClickListener listener) {
    // The listener goes on the whole menu container, not on the icon alone.
    setMenuIcon(ResourcesUtils.getDrawable(resID));
    setMenuClickListener(listener);
  }

  public void setMenuIcon(@DrawableRes int resID) {
    setMenuIcon(ResourcesUtils.getDrawable(resID));
  }

  public void setMenuText(@StringRes int resID) {
    setMenuText(ResourcesUtils.getString(resID));
  }

  public void setTitle(@StringRes int resID) {
    setTitle(ResourcesUtils.getString(resID));
  }

  public void setHomeAsUp(CharSequence text, View.OnClickListener listener) {
    setHomeAsUpText(text);
    setHomeAsUpListener(listener);
  }

  public void setHomeAsUpIndicator(@Nullable Drawable drawable) {
    mBackImageView.setImageDrawable(drawable);
  }

  public void setHomeAsUpText(CharSequence text) {
    mBackTextView.setText(text);
  }

  public void setMenu(CharSequence text, View.OnClickListener listener) {
    setMenuText(text);
    setMenuClickListener(listener);
  }

  public void setMenuIcon(Drawable drawable) {
    mMenuImageView.setImageDrawable(drawable);
  }

  public void setMenuText(CharSequence text) {
    mMenuTextView.setText(text);
  }

  public void setTitle(CharSequence text) {
    // After a custom view was set, a title hides the custom container and shows the title again.
    // The menu container stays as the custom view left it, and mCustomView is not cleared, so
    // later calls repeat this.
    if (mCustomView != null) {
      mCustomViewContainer.setVisibility(RelativeLayout.GONE);
      mTitleView.setVisibility(VISIBLE);
    }
    // A null title becomes an empty string.
    mTitleView.setText(TextUtils.isEmpty(text) ? "" : text);
  }

  public void showHomeAsUpIcon() {
    mBackImageView.setVisibility(VISIBLE);
  }

  public void showMenuContainer() {
    mMenuContainer.setVisibility(VISIBLE);
  }

  public void showMenuIcon() {
    mMenuImageView.setVisibility(VISIBLE);
  }

  public void showMenuText() {
    mMenuTextView.setVisibility(VISIBLE);
    // Enables the label again after hideMenuText disabled it.
    mMenuTextView.setEnabled(true);
  }

  /* =================================华丽的分割线================================= */

  private void init(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // With attachToRoot true, the layout's views become children of this toolbar and rootView is
    // the toolbar itself. Every view is looked up once here, and every setter assumes it exists.
    View rootView = inflater.inflate(R.layout.iov_tool_bar_content, this, true);

    mBackContainer = rootView.findViewById(R.id.ll_back_container);
    mBackImageView = mBackContainer.findViewById(R.id.iv_back_icon);
    mBackTextView = mBackContainer.findViewById(R.id.tv_back_text);

    mTitleView = rootView.findViewById(R.id.tv_title);

    mMenuContainer = rootView.findViewById(R.id.ll_menu_container);
    mMenuImageView = mMenuContainer.findViewById(R.id.iv_menu_icon);
    mMenuTextView = mMenuContainer.findViewById(R.id.tv_menu_text);

    mCustomViewContainer = rootView.findViewById(R.id.rl_custom_view_container);

    mCustomViewMenu = rootView.findViewById(R.id.rl_custom_view_menu);

    // 按下状态效果
    ViewStateUtils.setUpViewPressState(mBackContainer, mMenuContainer);

    // Starts false, so the first setCloseOnRight(true) gets past the same-value check.
    mIsCloseOnRight = false;
  }
}
