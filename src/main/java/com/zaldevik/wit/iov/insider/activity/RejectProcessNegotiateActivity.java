/*
 * Hosts the view for negotiating a rejection under its route. Unlike the neighbouring rejection
 * screens it extends WitBaseActivity, but it still supplies the view class, title and toolbar tint
 * in the same way.
 */
package com.zaldevik.wit.iov.insider.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.RejectProcessNegotiateView;

@Route(path = "/insider/insider_reject_negotiate")
public class RejectProcessNegotiateActivity extends WitBaseActivity<RejectProcessNegotiateView> {

    @Override
    public Class<RejectProcessNegotiateView> createView() {
        return RejectProcessNegotiateView.class;
    }

    @Override
    public String getActivityTitle() {
        return "协商处理";
    }

    @Override
    public void initTitle(IovToolbar mBaseIovToolbar) {
        super.initTitle(mBaseIovToolbar);
        // Tinting needs a toolbar instance, so it is skipped for null while the base setup still
        // runs.
        if (mBaseIovToolbar != null) {
            mBaseIovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }

}
