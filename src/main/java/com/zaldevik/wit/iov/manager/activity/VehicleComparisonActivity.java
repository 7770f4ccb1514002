/*
 * Hosts the vehicle comparison screen at /manager/vehicle_comparison, with VehicleComparisonView
 * as its content, a white background and a toolbar recoloured after the base setup. The back key
 * is intercepted so the view is asked first, through setMapMaxVisible(false), before anything
 * closes. The activity finishes only when that call returns false.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.VehicleComparisonView;

/**
 * 车辆对比界面
 */
@Route(path = "/manager/vehicle_comparison")
public class VehicleComparisonActivity extends WitBaseActivity<VehicleComparisonView> {
    @Override
    public Class<VehicleComparisonView> createView() {
        return VehicleComparisonView.class;
    }

    @Override
    public String getActivityTitle() {
        return "车辆对比";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.white));
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        // The base toolbar setup runs first, so the dark text colour set below overrides whatever
        // colour it applied.
        super.initTitle(iovToolbar);
        if(iovToolbar != null){
            iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // The cast relies on mBaseIovView having been built from the class given by
            // createView. A true result keeps the activity open, and a false result finishes it.
            if(!((VehicleComparisonView)mBaseIovView).setMapMaxVisible(false)){
                finish();
            }
            // For the back key, super.onKeyDown is never called in either branch, so the base
            // class's own back handling is not reached from here.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
