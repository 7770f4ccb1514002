/*
 * Shows the function list on BaseIovActivity and puts an edit entry in the toolbar menu that opens
 * the edit screen through its router path.
 */
package com.zaldevik.wit.iov.manager.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.manager.view.ManagerFunctionDeskListView;

/**
 * 功能列表页
 */
@Route(path = "/manager/function_desk_list")
public class ManagerFunctionDeskListActivity extends BaseIovActivity<ManagerFunctionDeskListView> {
    @Override
    public Class<ManagerFunctionDeskListView> createView() {
        return ManagerFunctionDeskListView.class;
    }

    @Override
    public String getActivityTitle() {
        return "功能列表";
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        if (iovToolbar == null) {
            return;
        }
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_text_hint_333));
        // Click handling is wrapped by SingleClickAspect at build time
        iovToolbar.setMenu("编辑", view -> RouterUtils.navigation("/manager/function_desk_edit"));
    }
}
