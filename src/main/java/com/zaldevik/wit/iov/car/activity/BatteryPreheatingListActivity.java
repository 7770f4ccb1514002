/*
 * Screen routed at /car/battery_preheating_list that renders BatteryPreheatingListView under the
 * title 预约记录 on a white background. After the base toolbar setup, it adds a 新增 menu. The menu
 * opens the battery preheating details screen with a parameter map, so the details screen starts
 * in the mode that value selects.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.BatteryPreheatingListView;

import java.util.Hashtable;

@Route(path = "/car/battery_preheating_list")
public class BatteryPreheatingListActivity extends WitBaseActivity<BatteryPreheatingListView> {
    @Override
    public Class<BatteryPreheatingListView> createView() {
        return BatteryPreheatingListView.class;
    }

    @Override
    public String getActivityTitle() {
        return "预约记录";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
        // Without a toolbar, the menu is skipped and the screen shows only the base title setup.
        if (toolbar == null) return;
        // Click handling is guarded against repeated taps by SingleClickAspect
        toolbar.setMenu("新增", v -> {
            // A new map is built on every tap, so no parameters carry over between taps. Hashtable
            // rejects null keys and values; both are non-null constants here.
            Hashtable<String, Object> attachedParam = new Hashtable<>();
            // The literal 1 is autoboxed to Integer, so the receiving side must read the key as an
            // int.
            attachedParam.put("battery_preheating_type", 1);
            RouterUtils.navigation("/car/battery_preheating_details", attachedParam);
        });
    }
}
