/*
 * Text view for a control button that switches its top icon and text color between normal,
 * unusable and running looks, or hides itself, through setControlType. Drawables and colors come
 * from XML attributes in initView, or from the three setters. Each setter re-applies the current
 * type, so a change to the active look appears at once. setCompoundDrawablesWithIntrinsicBounds is
 * overridden to size every compound drawable to a 28dp square, whatever its own size.
 */
package com.zaldevik.wit.iov.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.R;

public class ControlTextView extends AppCompatTextView {

    public static final int CONTROL_TYPE_NORMAL = 1;
    public static final int CONTROL_TYPE_UNUSABLE = 2;
    public static final int CONTROL_TYPE_RUNNING = 3;
    public static final int CONTROL_TYPE_GONE = 4;

    private Drawable normalDrawable;
    /**
     * These fallback colors apply when the view is built in code without attributes. With
     * attributes, the normal color falls back to a resource color instead.
     */
    private int normalTextColor = 0xFF333333;
    private Drawable unusableDrawable;
    private int unusableTextColor = 0xFFcccccc;
    private Drawable runningDrawable;
    private int runningTextColor = 0xFF3A89F5;

    /**
     * Starts at 0, which matches no type constant. Until setControlType is called, the setters
     * change nothing on screen and isRunning and isUnAvailable both return false.
     */
    private int currentType;

    public ControlTextView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public ControlTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ControlTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public boolean isRunning() {
        return CONTROL_TYPE_RUNNING == currentType;
    }

    public boolean isUnAvailable() {
        return CONTROL_TYPE_UNUSABLE == currentType;
    }

    private void initView(Context cxt, AttributeSet attrs) {
        // Without attributes no drawable is set, and the text keeps its default color until
        // setControlType runs.
        if (attrs != null) {
            TypedArray ta = cxt.obtainStyledAttributes(attrs, R.styleable.ControlTextView);
            normalDrawable = ta.getDrawable(R.styleable.ControlTextView_normal_drawable);
            normalTextColor = ta.getColor(R.styleable.ControlTextView_normal_text_color, ResourcesUtils.getColor(R.color.app_text_hint_333));
            unusableDrawable = ta.getDrawable(R.styleable.ControlTextView_unusable_drawable);
            unusableTextColor = ta.getColor(R.styleable.ControlTextView_unusable_text_color, 0xFFcccccc);
            runningDrawable = ta.getDrawable(R.styleable.ControlTextView_running_drawable);
            runningTextColor = ta.getColor(R.styleable.ControlTextView_running_text_color, 0xFF3A89F5);
            // Shows the normal look from the start, even though currentType is still 0.
            this.setCompoundDrawablesWithIntrinsicBounds(null, normalDrawable, null, null);
            this.setTextColor(normalTextColor);
            ta.recycle();
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        // 28dp in pixels for the current density, for example 84 px at density 3.0. Setting these
        // bounds replaces each drawable's intrinsic size, so all icons render the same size.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
        if (left != null) {
            left.setBounds(0, 0, size, size);
        }
        if (top != null) {
            top.setBounds(0, 0, size, size);
        }
        if (right != null) {
            right.setBounds(0, 0, size, size);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, size, size);
        }
        setCompoundDrawables(left, top, right, bottom);
    }

    public void setControlType(int controlType) {
        this.currentType = controlType;
        // An unknown type is still stored in currentType but leaves the view unchanged.
        switch (controlType) {
            case CONTROL_TYPE_NORMAL:
                this.setVisibility(VISIBLE);
                this.setCompoundDrawablesWithIntrinsicBounds(null, this.normalDrawable, null, null);
                // A color value of -1 leaves the current text color in place; the same check is
                // used for the other two looks.
                if (normalTextColor != -1) {
                    this.setTextColor(normalTextColor);
                }
                break;
            case CONTROL_TYPE_UNUSABLE:
                this.setVisibility(VISIBLE);
                this.setCompoundDrawablesWithIntrinsicBounds(null, this.unusableDrawable, null, null);
                if (unusableTextColor != -1) {
                    this.setTextColor(unusableTextColor);
                }
                break;
            case CONTROL_TYPE_RUNNING:
                this.setVisibility(VISIBLE);
                this.setCompoundDrawablesWithIntrinsicBounds(null, this.runningDrawable, null, null);
                if (runningTextColor != -1) {
                    this.setTextColor(runningTextColor);
                }
                break;
            case CONTROL_TYPE_GONE:
                // Only hides the view. The drawable and color stay as they were until a visible
                // type is applied again.
                this.setVisibility(GONE);
                break;
        }
    }

    public void setNormalDrawable(@DrawableRes int normalDrawableResId, int textColor) {
        // A resource id of -1 keeps the current drawable but still replaces the color. The
        // re-apply changes the screen only when the normal type is the current one.
        if (normalDrawableResId != -1) {
            this.normalDrawable = ResourcesUtils.getDrawable(normalDrawableResId);
        }
        this.normalTextColor = textColor;
        setControlType(currentType);
    }

    public void setUnusableDrawable(@DrawableRes int unusableDrawableResId, int textColor) {
        if (unusableDrawableResId != -1) {
            this.unusableDrawable = ResourcesUtils.getDrawable(unusableDrawableResId);
        }
        this.unusableTextColor = textColor;
        setControlType(currentType);
    }

    public void setRunningDrawable(@DrawableRes int runningDrawableResId, int textColor) {
        if (runningDrawableResId != -1) {
            this.runningDrawable = ResourcesUtils.getDrawable(runningDrawableResId);
        }
        this.runningTextColor = textColor;
        setControlType(currentType);
    }
}
