/*
 * Hosts the multi-step vehicle binding flow: a header that shows the current step and a container
 * whose fragment is swapped for each step. The step number comes from the intent extra
 * car_bind_step_key, both on first display and when a new intent arrives. replaceView maps that
 * number to a fragment and commits the swap.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.bean.car.VehicleBindRequest;
import com.zaldevik.wit.iov.bean.car.VehicleBindResponse;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.fragment.BindStepOneFragment;
import com.zaldevik.wit.iov.car.fragment.BindStepThreeFragment;
import com.zaldevik.wit.iov.car.fragment.BindStepTwoFragment;
import com.zaldevik.wit.iov.car.presenter.impl.BindCarPresenter;
import com.zaldevik.wit.iov.car.view.BaseTripMarkerView;
import com.zaldevik.wit.iov.car.widget.BindCarHeadView;

import tracker.PageTracker;

/**
 * 车辆绑定页面
 */
@SuppressLint("NonConstantResourceId")
public class BindCarView extends BaseIovView<BindCarPresenter> implements BaseTripMarkerView {

    @BindView(R2.id.view_bind_car_head)
    BindCarHeadView mViewHead;
    /**
     * Last step read from the intent; it is 0 when the extra is missing.
     */
    private int nowStep;

    @Override
    public void onComplete() {
        PageTracker.trackPage("车辆绑定");
        // A missing extra gives 0, which replaceView treats as step one.
        nowStep = getmIntent().getIntExtra("car_bind_step_key", 0);
        replaceView(nowStep);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bind_car_main;
    }

    @Override
    public Class<BindCarPresenter> onCreatePresenter() {
        return BindCarPresenter.class;
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The step is read again from getmIntent(), and the content is replaced to match it.
        nowStep = getmIntent().getIntExtra("car_bind_step_key", 0);
        replaceView(nowStep);
    }

    /**
     * 替换页面
     */
    @SuppressLint("CommitTransaction")
    private void replaceView(int index) {
        // Before binding or after unbind there is no header to update, so nothing is shown.
        if(mViewHead == null){
            return;
        }
        mViewHead.setIndex(index);
        BaseIovFragment fragment = null;
        // Step mapping: 1 gives step two, 2 gives step three and 4 keeps the current fragment. Any
        // other value, such as 0 or 3, gives step one.
        switch (index) {
            case 1:
                String from = getmIntent().getStringExtra("from");
                // Coming from the phone-number page, only the from value and a VIN are passed on;
                // otherwise the serialized check response and request from the intent are handed
                // over.
                if(TextUtils.equals(from, "/car/bind_car_for_phone")){
                    //从手机号绑定页面进入
                    fragment = BindStepTwoFragment.getInstance(from, getmIntent().getStringExtra("car_vin"));
                }else{
                    //使用绑定校验的请求与结果
                    fragment = BindStepTwoFragment.getInstance((VehicleBindResponse) getmIntent().getSerializableExtra("car_bind_check_response"), (VehicleBindRequest) getmIntent().getSerializableExtra("car_bind_check_request"));
                }
                break;
            case 2:
                fragment = new BindStepThreeFragment();
                break;
            //不替换页面
            case 4:
                break;
            default:
                fragment = new BindStepOneFragment();
                break;
        }

        // Case 4 leaves fragment null, so no transaction is made and only the header index
        // changes.
        if (fragment == null) {
            return;
        }
        //替换页面内容
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.view_content_bind_car, fragment).commit();
    }
}
