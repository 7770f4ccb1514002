/*
 * Shows which vehicles can and cannot be bound for a phone number taken from the launching intent,
 * and turns the bottom button into either a next-step action or a close action. onComplete sets up
 * both lists first and then asks the presenter for data. The presenter answers through setDatas,
 * which fills the adapters and shows or hides each section. onResume asks again whenever the phone
 * number is already known.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.recycler.decoration.SpaceItemDecoration;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.car.VehicleBindBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.CanBindListAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.BindCarForPhonePresenter;
import com.zaldevik.wit.iov.car.view.VehicleBindListView;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 绑定个人车辆
 */
@SuppressLint("NonConstantResourceId")
public class BindCarForPhoneView extends BaseIovView<BindCarForPhonePresenter> implements VehicleBindListView{

    /**
     * Lists the vehicles the user may pick; it is visible only when setDatas receives a non-empty
     * bindable list.
     */
    @BindView(R2.id.rv_can_bind_car_list)
    RecyclerView mRvCanBind;
    //可绑定车辆标题
    @BindView(R2.id.tv_can_bind_car_title)
    TextView mTvCanBindTitle;
    //不可绑定车辆
    @BindView(R2.id.rv_can_unbind_car_list)
    RecyclerView mRvUnCanBind;
    //不可绑定车辆
    @BindView(R2.id.tv_can_unbind_car_title)
    TextView mTvCanUnBindTitle;
    //不可绑定车辆
    @BindView(R2.id.tv_can_unbind_car_tip)
    TextView mTvCanUnBindTip;
    //按钮
    @BindView(R2.id.btn_bind_car_for_phone)
    IovButton mBtnSubmit;

    /**
     * Created in initView, so it stays null until onComplete has run; setDatas writes into it.
     */
    CanBindListAdapter mCanBindAdapter;
    /**
     * Adapter for the unbindable list, built with the flag false and given no click listener.
     */
    CanBindListAdapter mCanUnBindAdapter;

    /**
     * Phone number read from the intent extra in onComplete; while it is null or empty, onResume
     * skips reloading.
     */
    private String mPhoneStr;

    @Override
    public void onComplete() {
        // The adapters must exist before the load starts, because the presenter's answer arrives
        // in setDatas, which uses them.
        initView();
        mPhoneStr = getmIntent().getStringExtra("account_phone_key");
        mPresenter.loadBindableVehicles(mPhoneStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume before onComplete has stored a phone number does nothing; each later resume
        // fetches fresh lists for the same number.
        if(mPresenter != null && !TextUtils.isEmpty(mPhoneStr)){
            mPresenter.loadBindableVehicles(mPhoneStr);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bind_car_for_phone;
    }

    @Override
    public Class<BindCarForPhonePresenter> onCreatePresenter() {
        return BindCarForPhonePresenter.class;
    }

    private void initView(){
        //可绑定车辆
        mRvCanBind.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Puts 12 dp of spacing between rows, converted to pixels for the current display density.
        mRvCanBind.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(getActivity(), 12.0F)));
        mCanBindAdapter = new CanBindListAdapter(getActivity(), true);
        mRvCanBind.setAdapter(mCanBindAdapter);
        // Tapping a row only moves the adapter's checked position; the button's click handler
        // later reads that item through getCheckData.
        mCanBindAdapter.setOnItemClickListener((data, position) -> mCanBindAdapter.setCheckPosition(position));

        //不可绑定车辆
        mRvUnCanBind.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvUnCanBind.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(getActivity(), 12.0F)));
        // No click listener is set here, so rows in this list cannot be checked.
        mCanUnBindAdapter = new CanBindListAdapter(getActivity(), false);
        mRvUnCanBind.setAdapter(mCanUnBindAdapter);
    }

    /**
     * Receives both lists and handles each section on its own, so a null or empty list only hides
     * that section.
     */
    @Override
    public void setDatas(List<VehicleBindBean> listBindable, List<VehicleBindBean> listUnBindable) {
        //可以绑定的
        if(listBindable != null && !listBindable.isEmpty()){
            // With at least one bindable vehicle, the button becomes a filled next-step button.
            // The click listener is replaced on every call, so repeated loads leave a single
            // handler.
            mCanBindAdapter.setData(listBindable);
            mRvCanBind.setVisibility(View.VISIBLE);
            mTvCanBindTitle.setVisibility(View.VISIBLE);
            mBtnSubmit.setBackgroundResource(R.drawable.shape_com_dortatra_round_btn);
            mBtnSubmit.setTextColor(ResourcesUtils.getColor(R.color.app_all_white));
            mBtnSubmit.setText("下一步");
            mBtnSubmit.setOnClickListener(v->{
               //进入车辆绑定流程
                VehicleBean data = mCanBindAdapter.getCheckData();
                // Opens the bind flow at step 1. The step key, the from value and the car_vin key
                // match what BindCarView.replaceView checks to start step two with this VIN.
                ARouter.getInstance().build("/car/car_bind_car")
                        .withInt("car_bind_step_key", 1)
                        .withString("from", "/car/bind_car_for_phone")
                        .withString("car_vin", data.getVin())
                        .navigation();
            });
        }else{
            // With no bindable vehicle, the list and its title are hidden and the button becomes
            // an outlined close button that finishes the page.
            mRvCanBind.setVisibility(View.GONE);
            mTvCanBindTitle.setVisibility(View.GONE);
            mBtnSubmit.setBackgroundResource(R.drawable.shape_com_dortatra_round_line_btn);
            mBtnSubmit.setText("关闭");
            mBtnSubmit.setTextColor(ResourcesUtils.getColor(R.color.app_com_red_5257));
            mBtnSubmit.setOnClickListener(v-> finish());
        }

        //不可以绑定的
        if(listUnBindable != null && !listUnBindable.isEmpty()){
            // The unbindable list, its title and its tip are shown together or hidden together.
            mCanUnBindAdapter.setData(listUnBindable);
            mRvUnCanBind.setVisibility(View.VISIBLE);
            mTvCanUnBindTitle.setVisibility(View.VISIBLE);
            mTvCanUnBindTip.setVisibility(View.VISIBLE);
        }else{
            mRvUnCanBind.setVisibility(View.GONE);
            mTvCanUnBindTitle.setVisibility(View.GONE);
            mTvCanUnBindTip.setVisibility(View.GONE);
        }

    }
}
