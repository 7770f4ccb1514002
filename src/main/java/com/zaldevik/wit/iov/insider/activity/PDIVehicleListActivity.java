/*
 * Shows the vehicles added to one PDI order and offers a toolbar menu that opens the add-vehicle
 * route. The order id, order number and check node this screen was launched with are copied
 * unchanged into the navigation parameters, so the add screen works on the same order and check
 * node.
 */
package com.zaldevik.wit.iov.insider.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.PDIVehicleListView;

import java.util.Hashtable;

@Route(path = "/insider/insider_pdi_vehicle_list")
public class PDIVehicleListActivity extends BaseIovActivity<PDIVehicleListView> {
    @Override
    public Class<PDIVehicleListView> createView() {
        return PDIVehicleListView.class;
    }

    @Override
    public String getActivityTitle() {
        return "已添加车辆详情";
    }

    @Override
    public void initTitle(IovToolbar mBaseIovToolbar) {
        super.initTitle(mBaseIovToolbar);
        if (mBaseIovToolbar == null) return;
        mBaseIovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));

        mBaseIovToolbar.setMenu("添加车辆", view -> {
            // The extras are read when the menu is tapped, not when the title is set up. Hashtable
            // refuses null values, so all three extras must be in the launch intent, or put throws
            // NullPointerException.
            Hashtable<String ,Object> params = new Hashtable<>();
            params.put("pdi_po_id", getIntent().getStringExtra("pdi_po_id"));
            params.put("pdi_po_no", getIntent().getStringExtra("pdi_po_no"));
            params.put("pdi_check_node", getIntent().getStringExtra("pdi_check_node"));
            RouterUtils.navigation("/insider/insider_pdi_vehicle_add", params);
        });
    }
}
