/*
 * A TextView styled as a license-plate colour chip: centred text, fixed padding, minimum width,
 * maximum height and text size, plus a background drawable, text colour and default label chosen
 * by plate type. Every constructor routes to init, which applies the base style and, only when
 * inflated from XML, reads the car_type attribute and hands it to setViewType. setViewType
 * re-applies the base style on each call before applying the type, so the view can be switched
 * between types at runtime.
 */
package com.dortatec.keyboard.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dortatec.vehiclekeyboard.R;

/**
 * 车牌类型：
 * 1、蓝牌；
 * 2、绿色渐变；
 * 3、蓝白双拼；
 * 4、黄色；
 * 5、背景从白色渐变到蓝色；
 */
public class LicensePlateView extends AppCompatTextView {
    // 蓝色
    public static final int CAR_TYPE_BLUE = 0;
    public static final int CAR_TYPE_GREEN = 1;
    public static final int CAR_TYPE_YELLOW = 2;
    public static final int CAR_TYPE_BLUE_AND_WHITE = 3;
    public static final int CAR_TYPE_WHITE_TO_BLUE = 4;
    /**
     * Any type outside 0 to 4 is folded into this value by setViewType.
     */
    public static final int CAR_TYPE_NULL = -1;

    public LicensePlateView(@NonNull Context context) {
        super(context);
        // With no attributes, setViewType is not called, so the view keeps only the base style and
        // has no plate background until a type is set.
        init(context, null);
    }

    public LicensePlateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LicensePlateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        setTextStyle();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LicensePlateView);
            // The attribute defaults to 0, so an XML view without car_type becomes a blue plate.
            int carType = typedArray.getInt(R.styleable.LicensePlateView_car_type, 0);
            // The value is already copied into carType, so the array can be recycled before it is
            // applied.
            typedArray.recycle();
            setViewType(carType);
        }
    }

    private void setTextStyle() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Sizes are given in dp and converted to pixels; for example, at density 2.0, 88dp gives
        // 176px, and the cast truncates any fraction.
        setMinWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 88, displayMetrics));
        setMaxHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, displayMetrics));
        // The size uses dip units, so it follows screen density but not the user's font-scale
        // setting.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics);
        setPadding(padding, padding, padding, padding);
    }

    public void setViewType(int viewType) {
        // For example, 5 or -3 become CAR_TYPE_NULL and take the plain, unstyled branch.
        if (viewType < CAR_TYPE_BLUE || viewType > CAR_TYPE_WHITE_TO_BLUE) {
            viewType = CAR_TYPE_NULL;
        }
        // Re-applied here because the null branch zeroes padding and minimum width; without this,
        // switching from null to a coloured type would keep them at zero.
        setTextStyle();
        switch (viewType) {
            case CAR_TYPE_BLUE:// 蓝色
                setTextColor(Color.WHITE);
                setBackgroundResource(R.drawable.shape_license_plate_type_blue_bg);
                // The default label is written only when the view has no text, so any existing
                // text, including a label left by an earlier type, is kept.
                if (TextUtils.isEmpty(getText())) {
                    setText("蓝色");
                }
                break;
            case CAR_TYPE_GREEN:// 绿色
                setTextColor(Color.BLACK);
                setBackgroundResource(R.drawable.shape_license_plate_type_green_bg);
                if (TextUtils.isEmpty(getText())) {
                    setText("绿白渐变");
                }
                break;
            case CAR_TYPE_YELLOW:// 黄色
                setTextColor(Color.BLACK);
                setBackgroundResource(R.drawable.shape_license_plate_type_yellow_bg);
                if (TextUtils.isEmpty(getText())) {
                    setText("黄色");
                }
                break;
            case CAR_TYPE_BLUE_AND_WHITE:// 蓝白双拼
                setTextColor(Color.BLACK);
                setBackgroundResource(R.drawable.shape_license_plate_type_white_and_blue_bg2);
                if (TextUtils.isEmpty(getText())) {
                    setText("蓝白双拼");
                }
                break;
            case CAR_TYPE_WHITE_TO_BLUE:// 蓝白渐变
                setTextColor(Color.BLACK);
                setBackgroundResource(R.drawable.shape_license_plate_type_white2blue_bg);
                if (TextUtils.isEmpty(getText())) {
                    setText("蓝白渐变");
                }
                break;
            case CAR_TYPE_NULL:// 无色
                setTextColor(Color.BLACK);
                // The null type removes the plate look entirely: no background, no padding and no
                // minimum width, while the maximum height and text size stay as set.
                setBackground(null);
                setPadding(0, 0, 0, 0);
                setMinWidth(0);
                break;
        }
    }
}
