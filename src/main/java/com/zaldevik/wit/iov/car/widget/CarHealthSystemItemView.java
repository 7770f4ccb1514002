/*
 * A collapsible row that shows one system's name and its overall status, with an optional list of
 * name/value rows underneath. setChildItem rebuilds those rows from a map and counts how many
 * values are not exactly "正常". That count drives the "异常"/"正常" status text, the selected state and
 * the return value. Tapping the name, the status or the arrow toggles the child list through
 * switchOpenStatus. abnormalCount is shared state, and setChildItem resets it on every call.
 */
package com.zaldevik.wit.iov.car.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.car.R;

import java.util.Map;

public class CarHealthSystemItemView extends ConstraintLayout {

    private TextView tvSystemName;

    private TextView tvSystemStatus;

    private View vwArrow;

    private LinearLayout llSystemChild;

    /**
     * Holds the number of entries from the latest setChildItem call whose value was not "正常". It
     * only stays correct because setChildItem sets it to zero before iterating.
     */
    private int abnormalCount = 0;

    public CarHealthSystemItemView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public CarHealthSystemItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CarHealthSystemItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Matches the (key, value) signature Map.forEach expects. It adds the row and increments the
     * counter when the row is not normal.
     */
    private void countAbnormalChild(String name, String value) {
        if (!createChildItemView(name, value)) {
            abnormalCount++;
        }
    }

    /**
     * Builds one horizontal row and appends it to llSystemChild. The name gets width 0 with weight
     * 1, so it fills the leftover space, and the value wraps its content at the right end. Both
     * texts are coloured by the same test. Returns true only for the exact value "正常". A null
     * value returns false, because "正常".equals(null) is false, so a null value is drawn in red and
     * counted as abnormal.
     */
    private boolean createChildItemView(String name, String value) {
        LinearLayout llName = new LinearLayout(llSystemChild.getContext());
        llName.setOrientation(LinearLayout.HORIZONTAL);
        // The padding is in pixels, so the gap between rows varies with screen density.
        llName.setPadding(0, 0, 0, 20);
        TextView childName = new TextView(llName.getContext());
        childName.setText(name);
        childName.setTextSize(14);
        childName.setTextColor(ResourcesUtils.getColor("正常".equals(value) ? R.color.app_text_hint_333 : R.color.app_com_red_5257));
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.weight = 1;
        childName.setLayoutParams(nameParams);
        llName.addView(childName);

        TextView childValue = new TextView(llName.getContext());
        childValue.setText(value);
        childValue.setTextSize(14);
        childValue.setTextColor(ResourcesUtils.getColor("正常".equals(value) ? R.color.app_text_hint_333 : R.color.app_com_red_5257));
        childValue.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        llName.addView(childValue);

        llSystemChild.addView(llName);
        return "正常".equals(value);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflation attaches the layout to this view, so the findViewById calls below must come
        // after it.
        View.inflate(context, R.layout.view_health_system_item, this);
        this.tvSystemName = findViewById(R.id.tv_system_name);
        this.tvSystemStatus = findViewById(R.id.tv_system_status);
        this.vwArrow = findViewById(R.id.vw_arrow);
        this.llSystemChild = findViewById(R.id.ll_system_child);
        // All three views share one toggle, so a tap on any of them expands or collapses the same
        // list.
        this.tvSystemName.setOnClickListener(view -> switchOpenStatus());
        this.vwArrow.setOnClickListener(view -> switchOpenStatus());
        this.tvSystemStatus.setOnClickListener(view -> switchOpenStatus());
        // When built from code, attrs is null, so the icon and name stay as the inflated layout
        // defines them.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CarHealthSystemItemView);
            Drawable drawableIcon = typedArray.getDrawable(R.styleable.CarHealthSystemItemView_car_drawable_icon);
            LogUtils.d("drawableIcon:" + drawableIcon);
            // If the icon attribute is absent, getDrawable returns null and no left drawable is
            // shown.
            tvSystemName.setCompoundDrawablesWithIntrinsicBounds(drawableIcon, null, null, null);
            String name = typedArray.getString(R.styleable.CarHealthSystemItemView_car_system_name);
            tvSystemName.setText(name);
            // Recycling releases the TypedArray, so nothing may be read from it after this line.
            typedArray.recycle();
        }
    }

    /**
     * The arrow's selected state is kept equal to the expanded state, so both always change
     * together.
     */
    private void switchOpenStatus() {
        if (llSystemChild.getVisibility() == View.VISIBLE) {
            llSystemChild.setVisibility(View.GONE);
            vwArrow.setSelected(false);
        } else {
            llSystemChild.setVisibility(View.VISIBLE);
            vwArrow.setSelected(true);
        }
    }

    /**
     * A null map returns false and leaves the existing rows and status unchanged. Otherwise the
     * rows are rebuilt in the map's iteration order. Example: {A:"正常", B:"low"} counts 1, shows
     * "异常", selects both labels and returns false. An empty map counts 0, shows "正常" and returns
     * true.
     */
    public boolean setChildItem(Map<String, String> item) {
        if (item == null) {
            return false;
        }
        llSystemChild.removeAllViews();
        abnormalCount = 0;
        item.forEach(this::countAbnormalChild);
        tvSystemName.setSelected(abnormalCount > 0);
        tvSystemStatus.setSelected(abnormalCount > 0);
        tvSystemStatus.setText(abnormalCount > 0 ? "异常" : "正常");
        return abnormalCount <= 0;
    }
}
