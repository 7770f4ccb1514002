/*
 * Hosts the list of over-temperature alarm settings at /car/cold_chain_over_set_list, delegating
 * its content to ColdChainOverSetListView on a plain white window.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.ColdChainOverSetListView;

/**
 * 冷链超温 - 报警设置列表
 */
@Route(path = "/car/cold_chain_over_set_list")
public class ColdChainOverSetListActivity extends WitBaseActivity<ColdChainOverSetListView> {

    /**
     * The returned class must be the same type as the generic argument of WitBaseActivity, as the
     * signature requires.
     */
    @Override
    public Class<ColdChainOverSetListView> createView() {
        return ColdChainOverSetListView.class;
    }

    @Override
    public String getActivityTitle() {
        return "超温报警设置";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
