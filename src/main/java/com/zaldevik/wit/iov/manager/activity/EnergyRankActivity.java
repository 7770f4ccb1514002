/*
 * Energy report screen (能耗报告) at route /manager/energy_rank, the target of the menu on the energy
 * monitoring screen. EnergyRankView supplies the content on a white window. Since initTitle is not
 * overridden, the toolbar keeps the base activity's setup.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.EnergyRankView;

@Route(path = "/manager/energy_rank")
public class EnergyRankActivity extends WitBaseActivity<EnergyRankView> {

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }


    @Override
    public String getActivityTitle() {
        return "能耗报告";
    }

    @Override
    public Class<EnergyRankView> createView() {
        return EnergyRankView.class;
    }


}
