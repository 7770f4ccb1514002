/*
 * Compact vehicle card that inflates its own layout and fills a state icon, plate, VIN, optional
 * driver name, lock or unlock button, locked badge and trailing arrow from one of several sources.
 * Each setter writes only the views it covers, so a reused view keeps whatever the last call left
 * in the others. Whether the operate button shows depends on isOperateVisible, set through
 * setOperateButtonVisible, together with the lock status passed to setVehicleInfo.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetCarItemBean;
import com.zaldevik.wit.iov.manager.R;

public class VehicleSimpleInfoView extends ConstraintLayout {
    private TextView tvCarNumber;
    private TextView tvCarVin;
    private TextView tvDriverName;
    private ImageView ivVehicleIcon;
    private TextView tvOperate;
    private ImageView ivVehicleLocked;
    private ImageView ivRight;
    /**
     * Kept so each setVehicleInfo call can apply it again; it is false until
     * setOperateButtonVisible is called.
     */
    private boolean isOperateVisible;

    public VehicleSimpleInfoView(@NonNull Context context) {
        super(context);
        initView();
    }

    public VehicleSimpleInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VehicleSimpleInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates with this view as root, so the layout's views become children of this
        // ConstraintLayout and the lookups below can reach them. Every constructor runs this.
        inflate(getContext(), R.layout.view_vehicle_simple_info, this);
        ivVehicleIcon = findViewById(R.id.iv_vehicle_icon);
        tvCarNumber = findViewById(R.id.tv_car_number);
        tvCarVin = findViewById(R.id.tv_car_vin);
        tvDriverName = findViewById(R.id.tv_driver_name);
        tvOperate = findViewById(R.id.tv_operate);
        ivVehicleLocked = findViewById(R.id.iv_vehicle_locked);
        ivRight = findViewById(R.id.iv_right);
    }

    /**
     * Calls the bean overload first, which hides the driver name. It then either shows the name in
     * place of the VIN or shows the VIN again. The else branch matters because the bean overload
     * never restores VIN visibility after an earlier call hid it.
     */
    public void setVehicleInfo(VehicleInfoItemBean vehicleInfoItemBean, String driverName) {
        this.setVehicleInfo(vehicleInfoItemBean);

        if (!TextUtils.isEmpty(driverName)) {
            tvDriverName.setText("姓名：" + driverName);
            tvDriverName.setVisibility(View.VISIBLE);
            tvCarVin.setVisibility(View.GONE);
        } else {
            tvDriverName.setVisibility(View.GONE);
            tvCarVin.setVisibility(View.VISIBLE);
        }

    }

    public void setVehicleInfo(VehicleInfoItemBean vehicleInfoItemBean) {
        if (vehicleInfoItemBean == null) return;

        // A null state and any code other than 0 or 1 both give the offline icon.
        if (vehicleInfoItemBean.getVehicleState() == null) {
            ivVehicleIcon.setImageResource(R.drawable.ic_icon_vehicle_state_offline);
        } else {
            if (vehicleInfoItemBean.getVehicleState() == 0) {//0=行驶
                ivVehicleIcon.setImageResource(R.drawable.ic_icon_vehicle_state_driving);
            } else if (vehicleInfoItemBean.getVehicleState() == 1) {//1=静止
                ivVehicleIcon.setImageResource(R.drawable.ic_icon_vehicle_state_stationary);
            } else {
                //其他状态=离线
                ivVehicleIcon.setImageResource(R.drawable.ic_icon_vehicle_state_offline);
            }
        }

        // An empty plate falls back to VehicleUtils.getShotVin applied to the VIN.
        tvCarNumber.setText(TextUtils.isEmpty(vehicleInfoItemBean.getPlate()) ? VehicleUtils.getShotVin(vehicleInfoItemBean.getVin()) : vehicleInfoItemBean.getPlate());
        tvCarVin.setText(vehicleInfoItemBean.getVin());
        // The VIN is stored in the operate button's tag, so the listener set by setOnOperateClick
        // can tell which vehicle was clicked from the view it receives.
        tvOperate.setTag(vehicleInfoItemBean.getVin());
        tvDriverName.setVisibility(View.GONE);
        // Lock status 0 shows the locked badge with the unlock label, and 1 hides the badge and
        // uses the lock label. In those two cases the button appears only when isOperateVisible is
        // true. A null or any other status hides both the button and the badge.
        if (vehicleInfoItemBean.getLockStatus() == null) {
            tvOperate.setVisibility(View.GONE);
            ivVehicleLocked.setVisibility(View.GONE);
        } else if (vehicleInfoItemBean.getLockStatus() == 0) {
            //已锁车
            tvOperate.setVisibility(isOperateVisible ? View.VISIBLE : View.GONE);
            tvOperate.setText("解锁");
            ivVehicleLocked.setVisibility(View.VISIBLE);
        } else if (vehicleInfoItemBean.getLockStatus() == 1) {
            //未锁车
            tvOperate.setVisibility(isOperateVisible ? View.VISIBLE : View.GONE);
            tvOperate.setText("锁车");
            ivVehicleLocked.setVisibility(View.GONE);
        } else {
            tvOperate.setVisibility(View.GONE);
            ivVehicleLocked.setVisibility(View.GONE);
        }
        // Applied whatever the button's visibility: without lock permission it is disabled and
        // dimmed to 40% opacity.
        if (!vehicleInfoItemBean.hasLockPermission()) {
            tvOperate.setEnabled(false);
            tvOperate.setAlpha(0.4f);
        } else {
            tvOperate.setEnabled(true);
            tvOperate.setAlpha(1f);
        }
    }

    /**
     * Plain plate and VIN binding with no state or lock data, so it shows the offline icon and
     * hides the button and the badge. The driver name is left as it was.
     */
    public void setVehicleInfo(String plate, String vin) {

        ivVehicleIcon.setImageResource(R.drawable.ic_icon_vehicle_state_offline);

        tvCarNumber.setText(TextUtils.isEmpty(plate) ? VehicleUtils.getShotVin(vin) : plate);
        tvCarVin.setText(vin);

        tvOperate.setVisibility(View.GONE);
        ivVehicleLocked.setVisibility(View.GONE);
    }

    public void setFleetCarInfo(FleetCarItemBean vehicleInfoItemBean) {
        if (vehicleInfoItemBean == null) return;
        // Uses the same state codes as the bean overload, but the number comes from
        // VehicleUtils.getCarNumber given both plate and VIN.
        if (vehicleInfoItemBean.getVehicleState() == 0) {//0=行驶
            ivVehicleIcon.setImageResource(R.drawable.ic_icon_vehicle_state_driving);
        } else if (vehicleInfoItemBean.getVehicleState() == 1) {//1=静止
            ivVehicleIcon.setImageResource(R.drawable.ic_icon_vehicle_state_stationary);
        } else {
            //其他状态=离线
            ivVehicleIcon.setImageResource(R.drawable.ic_icon_vehicle_state_offline);
        }

        tvCarNumber.setText(VehicleUtils.getCarNumber(vehicleInfoItemBean.getPlate(), vehicleInfoItemBean.getVin()));
        tvCarVin.setText(vehicleInfoItemBean.getVin());

        tvOperate.setVisibility(View.GONE);
        ivVehicleLocked.setVisibility(View.GONE);
    }

    public void setNeedRight(boolean needRight) {
        ivRight.setVisibility(needRight ? View.VISIBLE : View.GONE);
    }

    public void setOnOperateClick(OnClickListener listener) {
        tvOperate.setOnClickListener(listener);
    }

    /**
     * Shows or hides the button at once, even when the bound lock status would hide it, and stores
     * the choice for the next setVehicleInfo call.
     */
    public void setOperateButtonVisible( boolean visible) {
        isOperateVisible = visible;
        tvOperate.setVisibility(isOperateVisible ? View.VISIBLE : View.GONE);
    }
}
