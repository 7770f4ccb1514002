/*
 * Draws solid-colour dividers between RecyclerView items. getItemOffsets reserves a gap after
 * every item, and onDraw paints a rectangle into the gap after each attached child except the
 * last. Sizes given in dp are converted to pixels once, in the constructor. The orientation chosen
 * there decides both which side gets the gap and which drawing path runs.
 */
package com.tencent.cloud.uikit.ui.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class IovDividerItemDecoration extends RecyclerView.ItemDecoration {

  /**
   * Thickness in pixels, already converted from dp in the constructor.
   */
  private final int mDividerHeight;
  private final Paint mPaint;
  private final int mOrientation;
  /**
   * Inset in pixels trimmed from both ends of each divider in a vertical list; the horizontal
   * drawing path does not use it.
   */
  private final int mMargin;

  public IovDividerItemDecoration(@ColorInt int color) {
    this(LinearLayout.VERTICAL, 1, color, 0);
  }

  public IovDividerItemDecoration(int dividerHeight, @ColorInt int color) {
    this(LinearLayout.VERTICAL, dividerHeight, color, 0);
  }

  public IovDividerItemDecoration(int dividerHeight, @ColorInt int color, int margin) {
    this(LinearLayout.VERTICAL, dividerHeight, color, margin);
  }

  /**
   * @param dividerHeight 分割线高度，单位是dp
   * @param margin        控制分割线的左右margin值，单位是dp
   */
  public IovDividerItemDecoration(int orientation, int dividerHeight, @ColorInt int color, int margin) {
    // Only VERTICAL and HORIZONTAL are accepted. Any other value throws here instead of quietly
    // falling into the horizontal branch of onDraw.
    if (orientation != LinearLayout.VERTICAL && orientation != LinearLayout.HORIZONTAL) {
      throw new IllegalArgumentException("无效的 orientation!");
    }
    mOrientation = orientation;
    mDividerHeight = dp2px(dividerHeight);
    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mPaint.setColor(color);
    mPaint.setStyle(Paint.Style.FILL);
    mMargin = dp2px(margin);
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    // Every item, including the last, gets a gap equal to the divider height: at the bottom for
    // VERTICAL, at the right for HORIZONTAL.
    if (mOrientation == LinearLayout.HORIZONTAL) {
      outRect.set(0, 0, mDividerHeight, 0);
    } else {
      outRect.set(0, 0, 0, mDividerHeight);
    }
  }

  @Override
  public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    super.onDraw(c, parent, state);
    if (mOrientation == LinearLayout.VERTICAL) {
      drawVerticalDivider(c, parent);
    } else {
      drawHorizontalDivider(c, parent);
    }
  }

  /**
   * 绘制横向 item 分割线
   *
   * @param canvas 画布
   * @param parent 父容器
   */
  private void drawHorizontalDivider(Canvas canvas, RecyclerView parent) {
    // Although named left, this value is passed below as the rectangle's top edge, and top is
    // passed as its bottom edge, so the divider spans from the top padding to the height minus the
    // bottom padding.
    int left = parent.getPaddingTop();

    int top = parent.getMeasuredHeight() - parent.getPaddingBottom();
    int childCount = parent.getChildCount();
    // Each divider starts at the child's right edge plus its right margin and is mDividerHeight
    // pixels wide. With fewer than two children, nothing is drawn.
    for (int i = 0; i < childCount - 1; i++) {
      View child = parent.getChildAt(i);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      int right = child.getRight() + params.rightMargin;
      int bottom = right + mDividerHeight;
      if (mPaint != null) {
        canvas.drawRect(right, left, bottom, top, mPaint);
      }
    }
  }

  /**
   * 绘制纵向 item 分割线
   *
   * @param canvas 画布
   * @param parent 父容器
   */
  private void drawVerticalDivider(Canvas canvas, RecyclerView parent) {
    int left = parent.getPaddingLeft();
    int right = parent.getMeasuredWidth() - parent.getPaddingRight();

    int childCount = parent.getChildCount();
    // 这里之所以-1， 是因为最后一个不需要画分割线
    for (int i = 0; i < childCount - 1; i++) {
      View child = parent.getChildAt(i);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      // Example: a child ending at y 200 with an 8 px bottom margin and a 1 dp divider at density
      // 3 gets a rectangle from y 208 to y 211.
      int top = child.getBottom() + params.bottomMargin;
      int bottom = top + mDividerHeight;
      if (mPaint != null) {
        // 得到每个ItemView的Top, Left, Right，已经下分割线的Bottom则是top + height
        canvas.drawRect(left + mMargin, top, right - mMargin, bottom, mPaint);
      }
    }
  }

  /**
   * dp 转 px
   *
   * @param dp dp值
   * @return px
   */
  public int dp2px(float dp) {
    final float scale = Resources.getSystem().getDisplayMetrics().density;
    // Adding 0.5 before truncating rounds to the nearest pixel: 1 dp at density 2.75 gives 3.25,
    // which becomes 3 px. The density comes from the system-wide resources, not from any Context.
    return (int) (dp * scale + 0.5f);
  }
}
