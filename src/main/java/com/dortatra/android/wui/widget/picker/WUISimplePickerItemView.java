/*
 * A checkable text item that can draw one horizontal line along its bottom edge. Whether the line
 * shows, its color and its thickness are read from styled attributes once at construction into a
 * single Paint. onDraw draws the line after the text, and the two setters change that state and
 * request a redraw.
 */
package com.dortatra.android.wui.widget.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.dortatra.android.wui.R;
import com.dortatra.android.wui.widget.textview.WUICheckableTextView;

public class WUISimplePickerItemView extends WUICheckableTextView {

    public String TAG = this.getClass().getSimpleName();

    public boolean mDrawBottomLine;   // 是否绘制底线
    public int mBottomLineColor;      // 底线颜色
    public int mBottomLineWidth;      // 底线宽度
    public Paint mPaint;

    public WUISimplePickerItemView(Context context) {
        this(context, null);
    }

    public WUISimplePickerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WUISimplePickerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        // 默认样式属性
        final int defStyleAnnotation = R.attr.wui_simple_picker_item_style;
        // 当默认样式解析标志为0时，使用指定样式
        if (0 == defStyle) {
            // Both shorter constructors pass 0, so they fall through to the library's picker-item
            // theme attribute, letting a theme style every item without per-view XML attributes.
            defStyle = defStyleAnnotation;
        }

        // 获得在XML中定义的属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WUISimplePickerItemView, defStyle, 0);
        // With no styling the defaults are: line on, transparent color and width 0, so a line is
        // drawn but cannot be seen.
        mDrawBottomLine = a.getBoolean(R.styleable.WUISimplePickerItemView_wui_item_show_bottom_line, true);  // 是否显示底线
        mBottomLineColor = a.getColor(R.styleable.WUISimplePickerItemView_wui_item_bottom_line_color, Color.TRANSPARENT); // 底线颜色
        mBottomLineWidth = a.getDimensionPixelSize(R.styleable.WUISimplePickerItemView_wui_item_bottom_line_width, 0); // 底线宽度
        // 回收
        a.recycle();

        // Built only after the attributes are read, so the stroke width and color match them;
        // onDraw reads this paint, not the color and width fields.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBottomLineWidth);
        mPaint.setColor(mBottomLineColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mDrawBottomLine) {
            // The y coordinate is the measured height minus the line width, so height 48px and
            // width 2px give y=46. The stroke is centered on that path, which puts the line near
            // the bottom edge.
            canvas.drawLine(0, getMeasuredHeight() - mBottomLineWidth, getMeasuredWidth(), getMeasuredHeight() - mBottomLineWidth, mPaint);
        }
    }

    /**
     * The paint color must change too, since onDraw draws with the paint; updating only the field
     * would show nothing new.
     */
    public void setBottomLineColor(int bottomLineColor) {
        mBottomLineColor = bottomLineColor;
        mPaint.setColor(bottomLineColor);
        invalidate();
    }

    /**
     * No paint change is needed because onDraw checks this flag directly on each draw.
     */
    public void setDrawBottomLine(boolean drawBottomLine) {
        mDrawBottomLine = drawBottomLine;
        invalidate();
    }
}
