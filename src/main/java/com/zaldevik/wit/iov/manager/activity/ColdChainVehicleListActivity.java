/*
 * Shell for the cold-chain monitoring list (冷链监控), opened through route
 * /manager/cold_chain_vehicle_list, with ColdChainVehicleListView supplying the content. It only
 * sets appearance: a white window background, a fixed title and a toolbar colour. No menu is
 * added, so the list's own interaction stays inside the view.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.ColdChainVehicleListView;

/**
 * description ：冷链监控
 */
@Route(path = "/manager/cold_chain_vehicle_list")
public class ColdChainVehicleListActivity extends WitBaseActivity<ColdChainVehicleListView> {


    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
        // The colour is set only when a toolbar is passed in; a null toolbar is skipped.
        if (null != toolbar) {
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public String getActivityTitle() {
        return "冷链监控";
    }

    @Override
    public Class<ColdChainVehicleListView> createView() {
        return ColdChainVehicleListView.class;
    }


}
