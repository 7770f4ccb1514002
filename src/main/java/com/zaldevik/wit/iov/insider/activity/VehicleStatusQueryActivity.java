/*
 * Routed vehicle status query screen whose toolbar carries a text menu that opens or closes a
 * history panel owned by VehicleStatusQueryView. The menu click and the back key both go through
 * the view held by the base activity, and each step is skipped while that view is null.
 */
package com.zaldevik.wit.iov.insider.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.VehicleStatusQueryView;

@Route(path = "/insider/insider_vehicle_status_query")
public class VehicleStatusQueryActivity extends BaseIovActivity<VehicleStatusQueryView> {
    @Override
    public Class<VehicleStatusQueryView> createView() {
        return VehicleStatusQueryView.class;
    }

    @Override
    public String getActivityTitle() {
        return "车辆状态";
    }

    @Override
    public void initTitle(IovToolbar pToolbar) {
        super.initTitle(pToolbar);
        if (pToolbar != null) {
            pToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
            pToolbar.setMenu("历史查询", new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    VehicleStatusQueryActivity.this.onHistoryClick(view);
                }
            });
            pToolbar.setMenuTextColor(R.color.app_com_blue_8fd);
        }
    }

    private void onHistoryClick(View pView) {
        if (this.mBaseIovView != null) {
            this.mBaseIovView.toggleHistory();
        }
    }

    @Override
    public void onBackPressed() {
        // Close the history panel first if it is open
        if (this.mBaseIovView == null || !this.mBaseIovView.dismissHistoryIfShowing()) {
            super.onBackPressed();
        }
    }
}
