/*
 * Screen at ARouter path /insider/insider_fault_mark_list that hosts FaultMarkListView. Unlike the
 * fault confirm and fault detail screens, it builds on WitBaseActivity rather than
 * BaseIovActivity, and it keeps a fixed title and a recoloured toolbar.
 */
package com.zaldevik.wit.iov.insider.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.FaultMarkListView;

/**
 * 故障反馈处理
 * */
@Route(path = "/insider/insider_fault_mark_list")
public class FaultMarkListActivity extends WitBaseActivity<FaultMarkListView> {
    @Override
    public Class<FaultMarkListView> createView() {
        return FaultMarkListView.class;
    }

    @Override
    public String getActivityTitle() {
        return "故障反馈处理";
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        // Return early on a null toolbar, after the super call has already run.
        if (iovToolbar == null) return;
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
    }
}
