/*
 * Hosts the detail screen for over-temperature alarm settings at /car/cold_chain_over_set_detail,
 * delegating its content to ColdChainOverSetDetailView on a white window.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.ColdChainOverSetDetailView;

/**
 * 冷链超温 - 报警设置详情
 */
@Route(path = "/car/cold_chain_over_set_detail")
public class ColdChainOverSetDetailActivity extends WitBaseActivity<ColdChainOverSetDetailView> {

    @Override
    public Class<ColdChainOverSetDetailView> createView() {
        return ColdChainOverSetDetailView.class;
    }

    @Override
    public String getActivityTitle() {
        // The title matches ColdChainOverSetListActivity, so the list and detail pages show the
        // same heading.
        return "超温报警设置";
    }

    @Override
    public Drawable getWindowBackground() {
        // A new ColorDrawable is built from the resource colour on each call.
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
