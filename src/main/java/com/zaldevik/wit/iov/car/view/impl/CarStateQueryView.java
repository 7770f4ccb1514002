/*
 * Shows a vehicle status screen: a header with the car's image, name, update time and two
 * readings, plus a list of status items shown by CarStateAdapter. onComplete builds the list and
 * then calls onRefresh. onRefresh picks the vehicle, fills the header from that cached bean at
 * once, and asks the presenter for a query. The presenter's results come back through
 * setCarStateData or setVehicleState. The header layout follows a three-way split by power type
 * (hybrid, oil, or otherwise electric), and setVehicleState applies the same split again, keyed on
 * the mVehicleBean that onRefresh stored.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.StringUtils;
import com.tencent.cloud.uikit.ui.widget.IovDividerItemDecoration;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.CarStateEntity;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.car.VehicleStateBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.CarStateAdapter;

import app.wit.iov.module.car.presenter.impl.CarStateQueryPresenter;
import app.wit.iov.module.car.view.ICarStateQueryView;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class CarStateQueryView extends BaseIovView<CarStateQueryPresenter> implements ICarStateQueryView {

    /**
     * Butter Knife fills these fields through CarStateQueryView_ViewBinding. They stay null until
     * the view is bound and are set back to null by unbind.
     */
    @BindView(R2.id.ex_list_car_query_content)
    public RecyclerView mCarStateContent;
    @BindView(R2.id.iv_state_car_bg)
    public ImageView mIvVehicleImg;
    @BindView(R2.id.tv_state_car_name)
    public TextView mTvVehicleName;
    @BindView(R2.id.tv_state_car_update_time)
    public TextView mTvCarUpdateTime;
    @BindView(R2.id.iv_state_car_oil_icon)
    public ImageView mIvCarTypeIcon;
    @BindView(R2.id.tv_state_car_oil_str)
    public TextView mTvEnergyStr;
    @BindView(R2.id.tv_state_car_oil_info)
    public TextView mTvRemainingEnergy;
    @BindView(R2.id.tv_state_car_mileage_info)
    public TextView mTvMileageInfo;
    @BindView(R2.id.iv_state_car_mileage_icon)
    public ImageView mIvCarMileageIcon;
    @BindView(R2.id.tv_state_car_mileage_str)
    public TextView mTvCarMileageStr;
    @BindView(R2.id.tv_state_car_two_unit)
    public TextView mTvCarTwoUnit;


    /**
     * Created in initView. setCarStateData and setVehicleState both write into it, so neither may
     * run before onComplete.
     */
    public CarStateAdapter mCarStateAdapter;
    /**
     * Holds the vehicle chosen by the last onRefresh and is read again by setVehicleState. It may
     * be null if VehicleUtils returns no vehicle; setCarInfo then returns without touching the
     * header.
     */
    public VehicleBean mVehicleBean;

    /* 插入view */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_car_state_query;
    }


    @Override
    public void onComplete() {
        // initView must come before onRefresh so the adapter exists before any presenter callback
        // pushes data into it.
        initView();
        onRefresh();
    }

    // 初始化UI
    private void initView() {
        mCarStateContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCarStateContent.addItemDecoration(new IovDividerItemDecoration(ResourcesUtils.getColor(R.color.app_com_blank_14)));
        mCarStateAdapter = new CarStateAdapter(getActivity());
        mCarStateContent.setAdapter(mCarStateAdapter);
    }

    /**
     * The binding class also wires this method to a click on the update-time text, so tapping the
     * time runs the query again.
     */
    @OnClick({R2.id.tv_state_car_update_time})
    public void onRefresh(){
        // Experience mode uses the built-in vehicle and the presenter's experience query.
        // Otherwise the default vehicle and the normal query are used. Both paths show the same
        // in-progress toast first.
        if (VehicleUtils.getInstance().isExperienceMode()){
            mVehicleBean = VehicleUtils.getInstance().getExperienceModeVehicleBean();
            StateToast.show(getActivity(), "车况查询执行中...", 2, Gravity.CENTER, 0);
            mPresenter.queryExperienceCarState();
        } else {
            mVehicleBean = VehicleUtils.getInstance().getDefaultVehicle();
            StateToast.show(getActivity(), "车况查询执行中...", 2, Gravity.CENTER, 0);
            mPresenter.queryCarState();
        }

        // Fills the header from the cached bean before the query returns; a later setVehicleState
        // overwrites the readings, and also the image when a URL is present.
        setCarInfo(mVehicleBean);
    }

    // 设置车辆信息
    public void setCarInfo(VehicleBean vehicleInfo) {
        if (vehicleInfo == null) {
            return;
        }

        // When the bean has no model image URL, it copies the default vehicle's URL into it. This
        // changes the passed-in bean itself.
        if (StringUtils.isEmpty(vehicleInfo.getModelImageUrl())) {
            VehicleBean defaultVehicle = VehicleUtils.getInstance().getDefaultVehicle();
            if (defaultVehicle != null) {
                vehicleInfo.setModelImageUrl(defaultVehicle.getModelImageUrl());
            }
        }


        String carName;

        // The name is built by concatenation. With brand "A", series "B" and model "C" it gives
        // "AB-C"; with an empty brand it gives "B-C".
        if (!TextUtils.isEmpty(vehicleInfo.getBrandName())) {
            carName = vehicleInfo.getBrandName() + vehicleInfo.getSeriesName() + "-" + vehicleInfo.getModelName();
        } else {
            carName = vehicleInfo.getSeriesName() + "-" + vehicleInfo.getModelName();
        }



        mTvVehicleName.setText(carName);
        // Uses the pattern yyyy/MM/dd HH:mm with a label prefix. setVehicleState uses a different
        // pattern for the same view.
        String updateTimeStr = "更新时间：" + DateTimeUtils.getDateTime(vehicleInfo.getUpdateTime(), "yyyy/MM/dd HH:mm");
        mTvCarUpdateTime.setText(updateTimeStr);



        // Hybrid shows fuel and battery, both in %. Oil shows fuel and urea level in %. Any other
        // type shows battery and range in km. Each branch passes its own drawable as both
        // placeholder and error image.
        if (VehicleUtils.getInstance().isHybrid(mVehicleBean.getPowerTypeEnum())) {
            IovImageUtils.bindImageView(getActivity(), mIvVehicleImg, vehicleInfo.getUrl(),
                    R.drawable.car_img_k5000_k75, R.drawable.car_img_k5000_k75);
            mIvCarTypeIcon.setImageResource(R.drawable.ic_icon_car_info_oil);
            mTvEnergyStr.setText("剩余油量");
            mIvCarMileageIcon.setImageResource(R.drawable.ic_icon_car_info_battery);
            mTvCarMileageStr.setText("剩余电量");
            mTvCarTwoUnit.setText("%");
            // Empty values show "-" so the field never appears blank.
            mTvRemainingEnergy.setText(TextUtils.isEmpty(vehicleInfo.getLastOilMass()) ? "-" : vehicleInfo.getLastOilMass());
            mTvMileageInfo.setText(!TextUtils.isEmpty(vehicleInfo.getRemainingBattery()) ? vehicleInfo.getRemainingBattery() : "-");
        } else if (VehicleUtils.getInstance().isOilCar(vehicleInfo.getPowerTypeEnum())) {
            IovImageUtils.bindImageView(getActivity(), mIvVehicleImg, vehicleInfo.getUrl(),
                    R.drawable.car_img_k5000_780, R.drawable.car_img_k5000_780);
            mIvCarTypeIcon.setImageResource(R.drawable.ic_icon_car_info_oil);
            mIvCarMileageIcon.setImageResource(R.drawable.ic_icon_car_info_level);
            mTvEnergyStr.setText("剩余油量");
            mTvCarMileageStr.setText("尿素液位");
            mTvCarTwoUnit.setText("%");
            mTvRemainingEnergy.setText(TextUtils.isEmpty(vehicleInfo.getLastOilMass()) ? "-" : vehicleInfo.getLastOilMass());
            mTvMileageInfo.setText(!StringUtils.isEmpty(vehicleInfo.getUreaLevel()) ? vehicleInfo.getUreaLevel() : "-");
        } else {
            IovImageUtils.bindImageView(getActivity(), mIvVehicleImg, vehicleInfo.getUrl(),
                    R.drawable.selector_car_img_lq_main, R.drawable.selector_car_img_lq_main);
            mIvCarTypeIcon.setImageResource(R.drawable.ic_icon_car_info_battery);
            mIvCarMileageIcon.setImageResource(R.drawable.ic_icon_car_info_mileage);
            mTvEnergyStr.setText("剩余电量");
            mTvCarMileageStr.setText("续航里程");
            mTvCarTwoUnit.setText("km");
            mTvRemainingEnergy.setText(!TextUtils.isEmpty(vehicleInfo.getLastOilMass()) ? vehicleInfo.getLastOilMass() : "-");
            // Passed through String.valueOf with no "-" fallback, so a value of 0 is shown as "0".
            mTvMileageInfo.setText(String.valueOf(vehicleInfo.getEnduranceMileage()));
        }

    }

    @Override
    public Class<CarStateQueryPresenter> onCreatePresenter() {
        return CarStateQueryPresenter.class;
    }

    @Override
    public void setCarStateData(List<CarStateEntity> lists) {
        // Hides the loading view, shows the success toast, then replaces the whole list with
        // lists.
        hideLoadingView();
        StateToast.show(getActivity(), "车况查询执行成功", 7, Gravity.CENTER, 0);
        mCarStateAdapter.setData(lists);
    }

    @Override
    public void setVehicleState(VehicleStateBean vehicleState) {
        StateToast.show(getActivity(), "车况查询执行成功", 7, Gravity.CENTER, 0);

        // Branches on mVehicleBean from the last onRefresh rather than on the result, so this
        // callback relies on onRefresh having run. Hybrid and oil put fuelPercentage in the first
        // slot; electric puts soc there.
        if (VehicleUtils.getInstance().isHybrid(mVehicleBean.getPowerTypeEnum())) {
            mTvRemainingEnergy.setText(StringUtils.isEmpty(vehicleState.getFuelPercentage()) ? "-" :vehicleState.getFuelPercentage());
            mTvMileageInfo.setText(!StringUtils.isEmpty(vehicleState.getSoc()) ? vehicleState.getSoc() : "-");
            // The image is rebound only when the result carries a non-null model URL. Otherwise
            // the image set by setCarInfo stays.
            if (vehicleState.getModelImageUrl() != null) {
                IovImageUtils.bindImageView(getActivity(), mIvVehicleImg, vehicleState.getModelImageUrl(),
                        R.drawable.car_img_k5000_k75, R.drawable.car_img_k5000_k75);
            }
        } else if (VehicleUtils.getInstance().isOilCar(mVehicleBean.getPowerTypeEnum())) {
            mTvRemainingEnergy.setText(StringUtils.isEmpty(vehicleState.getFuelPercentage()) ? "-" :vehicleState.getFuelPercentage());
            mTvMileageInfo.setText(!StringUtils.isEmpty(vehicleState.getUreaLevel()) ? vehicleState.getUreaLevel() : "-");
            if (vehicleState.getModelImageUrl() != null) {
                IovImageUtils.bindImageView(getActivity(), mIvVehicleImg, vehicleState.getModelImageUrl(),
                        R.drawable.car_img_k5000_780, R.drawable.car_img_k5000_780);
            }
        } else {
            mTvRemainingEnergy.setText(!StringUtils.isEmpty(vehicleState.getSoc()) ? vehicleState.getSoc() : "-");
            // Range goes through String.valueOf with no "-" fallback, just as enduranceMileage
            // does in setCarInfo.
            mTvMileageInfo.setText(String.valueOf(vehicleState.getRange()));
            if (vehicleState.getModelImageUrl() != null) {
                IovImageUtils.bindImageView(getActivity(), mIvVehicleImg, vehicleState.getModelImageUrl(),
                        R.drawable.selector_car_img_lq_main, R.drawable.selector_car_img_lq_main);
            }

        }
        // This pattern uses dashes and seconds, so the time text changes format once a result
        // arrives.
        String updateTimeStr = "更新时间：" + DateTimeUtils.getDateTime(vehicleState.getUpdateTime(), "yyyy-MM-dd HH:mm:ss");
        mTvCarUpdateTime.setText(updateTimeStr);

        // A null list leaves the items already shown in place instead of clearing them.
        if (vehicleState.getList() != null) {
            mCarStateAdapter.setData(vehicleState.getList());
        }
    }
}
