/*
 * Hosts the cold chain machine control screen at route /car/cold_chain_manager and hands its
 * content to ColdChainManagerView through the createView hook of the base activity. The toolbar
 * gets a dark title colour. Except for role 1001, it also gets a menu entry that opens
 * /car/cold_chain_appointment.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.ColdChainManagerView;

/**
 * 冷链管理 - 首页
 */
@Route(path = "/car/cold_chain_manager")
public class ColdChainManagerActivity extends WitBaseActivity<ColdChainManagerView> {

    @Override
    public Class<ColdChainManagerView> createView() {
        return ColdChainManagerView.class;
    }

    @Override
    public String getActivityTitle() {
        return "冷机控制";
    }

    /**
     * 自定义背景
     */
    @Override
    public Drawable getWindowBackground() {
        return ResourcesUtils.getDrawable(R.drawable.shape_vehicle_main_bg_2);
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        // The base setup runs before the null check, so it is the only step taken when no toolbar
        // is supplied.
        super.initTitle(iovToolbar);
        if (iovToolbar == null) {
            return;
        }
        // 设置 Toolbar 标题颜色
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        // 角色 1001 不显示预约入口
        if (1001 == LoginManager.getInstance().getCurrentRole()) {
            // Role 1001 leaves here with the title colour already set but no menu entry added.
            return;
        }
        // 预约
        iovToolbar.setMenu("预约", v -> {
            RouterUtils.navigation("/car/cold_chain_appointment");
        });
    }
}
