/*
 * Row view showing one vehicle with a state icon, a display name, its identifier, a check icon and
 * an optional arrow. All constructors call initView, which inflates the layout into this view and
 * looks up the child views. The two setVehicleInfo overloads fill the row: the name falls back to
 * VehicleUtils.getShotVin of the identifier when no plate is given. Selection is tracked in this
 * view's own flag and shown by swapping the check icon.
 */
package com.zaldevik.wit.iov.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;

public class VehicleSimpleSelectableView extends ConstraintLayout {

    /**
     * Own flag returned by the isSelected override; the platform's selected state of this view is
     * not changed by setSelected.
     */
    private boolean isSelected = false;
    private ImageView ivVehicleIcon;
    private TextView tvCarNumber;
    private TextView tvCarVin;
    private ImageView ivSelected;

    private ImageView ivArrowRight;

    public VehicleSimpleSelectableView(@NonNull Context context) {
        super(context);
        initView();
    }

    public VehicleSimpleSelectableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VehicleSimpleSelectableView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setVehicleInfo(String plateNumber, String tobXSN) {
        // This overload has no state information, so it always shows the offline icon.
        ivVehicleIcon.setImageResource(R.drawable.ic_icon_vehicle_state_offline);
        // Clears any tint so the icon shows in its own colours.
        ivVehicleIcon.clearColorFilter();
        tvCarNumber.setText(TextUtils.isEmpty(plateNumber) ? VehicleUtils.getShotVin(tobXSN) : plateNumber);
        tvCarVin.setText(tobXSN);
    }

    public void setVehicleInfo(VehicleInfoItemBean info) {
        if (info == null) return;
        // State 0 gives the driving icon and 1 the stationary icon; null or any other value gives
        // offline.
        if (info.getVehicleState() == null) {
            ivVehicleIcon.setImageResource(R.drawable.ic_icon_vehicle_state_offline);
        } else {
            if (info.getVehicleState() == 0) {
                ivVehicleIcon.setImageResource(R.drawable.ic_icon_vehicle_state_driving);
            } else if (info.getVehicleState() == 1) {
                ivVehicleIcon.setImageResource(R.drawable.ic_icon_vehicle_state_stationary);
            } else {
                ivVehicleIcon.setImageResource(R.drawable.ic_icon_vehicle_state_offline);
            }
        }
        ivVehicleIcon.clearColorFilter();
        // Example: a bean with an empty plate shows the shortened identifier as the name; the full
        // identifier still goes in the second text.
        tvCarNumber.setText(TextUtils.isEmpty(info.getPlate()) ? VehicleUtils.getShotVin(info.getVin()) : info.getPlate());
        tvCarVin.setText(info.getVin());
    }

    private void initView() {
        // Attaches the layout to this view, so the lookups below find its children directly.
        inflate(getContext(), R.layout.view_vehicle_simple_selectable, this);
        ivVehicleIcon = findViewById(R.id.iv_vehicle_icon);
        tvCarNumber = findViewById(R.id.tv_car_number);
        tvCarVin = findViewById(R.id.tv_car_vin);
        ivSelected = findViewById(R.id.iv_selected);
        ivArrowRight = findViewById(R.id.iv_arrow_right);
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public void setArrowVisible(boolean visible){
        ivArrowRight.setVisibility(visible?VISIBLE:GONE);
    }

    public void setCheckBoxVisible(boolean visible){
        ivSelected.setVisibility(visible?VISIBLE:GONE);
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
        // Only the icon and the flag change: super.setSelected is not called, so drawable state
        // selectors on this view are not updated.
        ivSelected.setImageResource(isSelected ? R.drawable.ic_icon_com_check_right_blue : R.drawable.ic_icon_com_radio_uncheck);

    }

    /**
     * Goes through setSelected, so the icon follows the new state.
     */
    public void toggleSelected() {
        setSelected(!isSelected);
    }
}
