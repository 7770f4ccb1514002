/*
 * Car owner college screen. It gives BaseIovView its layout and presenter type, and records a page
 * visit when onComplete runs. Each of its four tiles becomes a router navigation; three of them
 * pass a Hashtable of extras, and two of those share one route and differ only by
 * service_doc_type.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;

import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.click.SingleClick;
import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.view.ICarOwnerCollegeView;

import tracker.PageTracker;

import java.util.Hashtable;

import app.message.presenter.CarOwnerCollegePresenter;

/**
 * Car owner college page
 */
@SuppressLint("NonConstantResourceId")
public class CarOwnerCollegeView extends BaseIovView<CarOwnerCollegePresenter> implements ICarOwnerCollegeView {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_car_owner_college;
    }

    @Override
    public void onComplete() {
        // Records the visit under a fixed escaped label, so editing the string changes how the
        // visit is reported.
        PageTracker.track("\u8f66\u4e3b\u5b66\u9662");
    }

    @Override
    public Class<CarOwnerCollegePresenter> onCreatePresenter() {
        return CarOwnerCollegePresenter.class;
    }

    /**
     * ButterKnife's generated binding calls this when cl_service_knowledge is clicked. The
     * service_video route receives video_type 1 as its only extra.
     */
    @SingleClick
    @OnClick(R2.id.cl_service_knowledge)
    public void onClickServiceKnowledge() {
        Hashtable<String,Object> hashtable = new Hashtable<>();
        hashtable.put("video_type",1);
        RouterUtils.navigation("/message/service_video", hashtable);
    }

    @SingleClick
    @OnClick(R2.id.cl_vehicle_pilot_lamp)
    public void onClickVehiclePilotLamp() {
        // This tile passes no extras, unlike the other three.
        RouterUtils.navigation("/account/path_dashboard");
    }

    /**
     * Instructions and service manual both open the discover_service route. Only service_doc_type
     * differs, 2 here and 1 in onClickServiceManual, so the receiving page must tell them apart by
     * that value.
     */
    @SingleClick
    @OnClick(R2.id.cl_instructions)
    public void onClickInstructions() {
        Hashtable<String,Object> hashtable = new Hashtable<>();
        hashtable.put("service_doc_type",2);
        RouterUtils.navigation("/message/discover_service", hashtable);
    }

    @SingleClick
    @OnClick(R2.id.cl_service_manual)
    public void onClickServiceManual() {
        Hashtable<String,Object> hashtable = new Hashtable<>();
        hashtable.put("service_doc_type",1);
        RouterUtils.navigation("/message/discover_service", hashtable);
    }
}
