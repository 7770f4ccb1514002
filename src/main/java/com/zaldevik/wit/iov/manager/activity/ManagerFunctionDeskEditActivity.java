/*
 * Builds the function-list edit screen on BaseIovActivity rather than the Wit base and adds a save
 * action to its toolbar. Pressing save asks the view to persist the current selection, confirms
 * with a toast, reports RESULT_OK to the opener and closes the screen.
 */
package com.zaldevik.wit.iov.manager.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.manager.view.ManagerFunctionDeskEditView;

/**
 * 功能列表编辑页
 */
@Route(path = "/manager/function_desk_edit")
public class ManagerFunctionDeskEditActivity extends BaseIovActivity<ManagerFunctionDeskEditView> {
    @Override
    public Class<ManagerFunctionDeskEditView> createView() {
        return ManagerFunctionDeskEditView.class;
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
        iovToolbar.setMenu("保存", view -> {
            // With no view there is nothing to save, so the tap is ignored and the screen stays
            // open.
            if (mBaseIovView == null) {
                return;
            }
            mBaseIovView.saveCurrentSelection();
            mBaseIovView.showToast("保存成功");
            // The result must be set before finish; a result set after finish may not reach the
            // opener.
            setResult(RESULT_OK);
            finish();
        });
    }
}
