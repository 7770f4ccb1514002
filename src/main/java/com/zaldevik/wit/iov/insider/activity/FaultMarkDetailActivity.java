/*
 * Screen at ARouter path /insider/insider_fault_mark_detail that hosts FaultMarkDetailView, sets a
 * fixed title and recolours the toolbar once the base class has set it up.
 */
package com.zaldevik.wit.iov.insider.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.FaultMarkDetailView;

/**
 * 故障码详情
 * */
@Route(path = "/insider/insider_fault_mark_detail")
public class FaultMarkDetailActivity extends BaseIovActivity<FaultMarkDetailView> {
    @Override
    public Class<FaultMarkDetailView> createView() {
        return FaultMarkDetailView.class;
    }

    @Override
    public String getActivityTitle() {
        return "车辆故障详情";
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        // With no toolbar there is nothing to recolour, so only the inherited title setup takes
        // effect.
        if (iovToolbar == null) return;
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
    }
}
