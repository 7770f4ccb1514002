/*
 * Registers a router path for the PDI check work order list screen and supplies its view class and
 * fixed title. It tints the toolbar and adds a menu that opens the new-order route, passing along
 * the check node this screen was launched with.
 */
package com.zaldevik.wit.iov.insider.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.PDICheckListView;

@Route(path = "/insider/insider_pdi_check_list")
public class PDICheckListActivity extends BaseIovActivity<PDICheckListView> {
    @Override
    public Class<PDICheckListView> createView() {
        return PDICheckListView.class;
    }

    @Override
    public String getActivityTitle() {
        return "PDI检查工单列表";
    }

    @Override
    public void initTitle(IovToolbar mBaseIovToolbar) {
        super.initTitle(mBaseIovToolbar);
        if (mBaseIovToolbar == null) return;
        mBaseIovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        // The check node comes from this activity's own "pdi_check_node" launch extra. If the
        // intent is null, the literal "hw" is sent instead, so the new-order screen always gets a
        // value for that key.
        mBaseIovToolbar.setMenu("新建工单", view -> {
            RouterUtils.navigation("/insider/insider_pdi_order_new", "pdi_check_node", getIntent() != null?getIntent().getStringExtra("pdi_check_node"):"hw");
        });
    }
}
