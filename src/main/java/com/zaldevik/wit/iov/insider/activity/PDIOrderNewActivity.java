/*
 * Exposes the work order application screen under the new-order route, which the check list's
 * toolbar menu opens. It supplies the view class, a fixed title and the toolbar tint.
 */
package com.zaldevik.wit.iov.insider.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.PDIOrderNewView;

@Route(path = "/insider/insider_pdi_order_new")
public class PDIOrderNewActivity extends BaseIovActivity<PDIOrderNewView> {
    @Override
    public Class<PDIOrderNewView> createView() {
        return PDIOrderNewView.class;
    }

    @Override
    public String getActivityTitle() {
        return "工单申请";
    }

    @Override
    public void initTitle(IovToolbar mBaseIovToolbar) {
        super.initTitle(mBaseIovToolbar);
        // The base title setup always runs. Returning early on a null toolbar only skips the tint,
        // which cannot be applied without one.
        if (mBaseIovToolbar == null) return;
        mBaseIovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
    }
}
