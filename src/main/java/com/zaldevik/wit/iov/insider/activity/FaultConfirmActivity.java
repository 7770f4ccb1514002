/*
 * Screen at ARouter path /insider/insider_fault_confirm that hosts FaultConfirmView under a fixed
 * title and tints the toolbar with app_text_hint_333 after the base toolbar setup.
 */
package com.zaldevik.wit.iov.insider.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.FaultConfirmView;

/**
 * 故障确认
 * */
@Route(path = "/insider/insider_fault_confirm")
public class FaultConfirmActivity extends BaseIovActivity<FaultConfirmView> {
    @Override
    public Class<FaultConfirmView> createView() {
        return FaultConfirmView.class;
    }

    @Override
    public String getActivityTitle() {
        return "故障确认";
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        // The check is needed because initTitle may receive a null toolbar; in that case only the
        // base setup runs.
        if (iovToolbar != null){
            iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }
}
