/*
 * Screen at ARouter path /insider/insider_online_duration that hosts OnlineDurationMainView and,
 * like the equipment record screen, takes its title from the car_vin string extra; the toolbar is
 * recoloured after the base setup.
 */
package com.zaldevik.wit.iov.insider.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.OnlineDurationMainView;

/**
 * 上线日期每日在线时长
 */
@Route(path = "/insider/insider_online_duration")
public class OnlineDurationMainActivity extends BaseIovActivity<OnlineDurationMainView> {
    @Override
    public Class<OnlineDurationMainView> createView() {
        return OnlineDurationMainView.class;
    }

    @Override
    public String getActivityTitle() {
        // This is null when the launching intent carries no car_vin extra.
        return getIntent().getStringExtra("car_vin");
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        if (iovToolbar != null) {
            iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }
}
