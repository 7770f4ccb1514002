/*
 * Routed work order application screen whose toolbar has a text menu for service activity
 * verification. A tap on that menu reaches the activity's private handler, which passes the work
 * to WorkOrderApplyView through the view held by the base activity. The activity itself keeps no
 * state.
 */
package com.zaldevik.wit.iov.insider.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.WorkOrderApplyView;

@Route(path = "/insider/insider_work_order_apply")
public class WorkOrderApplyActivity extends WitBaseActivity<WorkOrderApplyView> {
    @Override
    public Class<WorkOrderApplyView> createView() {
        return WorkOrderApplyView.class;
    }

    @Override
    public String getActivityTitle() {
        return "工单申请";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.white));
    }

    @Override
    public void initTitle(IovToolbar pToolbar) {
        super.initTitle(pToolbar);
        if (pToolbar != null) {
            pToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
            // The anonymous listener only forwards to onServiceVerifyClick, so the tap ends up in
            // the view's serviceActivityVerify and not in this class.
            pToolbar.setMenu("服务活动验证", new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    WorkOrderApplyActivity.this.onServiceVerifyClick(view);
                }
            });
        }
    }

    private void onServiceVerifyClick(View pView) {
        this.mBaseIovView.serviceActivityVerify();
    }
}
