/*
 * PDI check detail screen at ARouter path /insider/insider_pdi_check_details, built on
 * WitBaseActivity, that hosts PDICheckDetailsView under a fixed title with a recoloured toolbar.
 */
package com.zaldevik.wit.iov.insider.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.PDICheckDetailsView;

/**
 * PDI检查详情
 * */
@Route(path = "/insider/insider_pdi_check_details")
public class PDICheckDetailsActivity extends WitBaseActivity<PDICheckDetailsView> {
    @Override
    public Class<PDICheckDetailsView> createView() {
        return PDICheckDetailsView.class;
    }

    @Override
    public String getActivityTitle() {
        return "PDI检查详情";
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        // Without a toolbar only the inherited setup applies and the recolour is skipped.
        if (iovToolbar == null) return;
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
    }
}
