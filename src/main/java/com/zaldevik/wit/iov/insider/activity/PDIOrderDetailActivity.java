/*
 * Binds the router path for the PDI work order detail screen to its view class, with a fixed title
 * and a toolbar tinted in the shared hint text colour.
 */
package com.zaldevik.wit.iov.insider.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.PDIOrderDetailView;

@Route(path = "/insider/insider_pdi_order_detail")
public class PDIOrderDetailActivity extends BaseIovActivity<PDIOrderDetailView> {
    @Override
    public Class<PDIOrderDetailView> createView() {
        return PDIOrderDetailView.class;
    }

    @Override
    public String getActivityTitle() {
        return "PDI工单详情";
    }

    @Override
    public void initTitle(IovToolbar mBaseIovToolbar) {
        super.initTitle(mBaseIovToolbar);
        // The base initTitle runs first even when the toolbar is null. Only the colour change is
        // skipped then, since it needs a toolbar instance.
        if (mBaseIovToolbar == null) return;
        mBaseIovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
    }
}
