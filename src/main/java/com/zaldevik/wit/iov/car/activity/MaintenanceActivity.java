/*
 * Hosts the maintenance booking screen at /car/car_path_maintenance, with MaintenanceView
 * supplying the content on a white window. Its toolbar gets a menu entry that routes to
 * /car/maintenance_mine, the path declared by MineAppointmentActivity. This links the booking page
 * to the user's own appointment list.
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
import com.zaldevik.wit.iov.car.view.impl.MaintenanceView;

/**
 * 车辆维保 - 预约维保
 */
@Route(path = "/car/car_path_maintenance")
public class MaintenanceActivity extends WitBaseActivity<MaintenanceView> {

	@Override
	public Class<MaintenanceView> createView() {
		return MaintenanceView.class;
	}

	@Override
	public String getActivityTitle() {
		return "维保预约";
	}

	@Override
	public Drawable getWindowBackground() {
		return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
	}

	@Override
	public void initTitle(IovToolbar iovToolbar) {
		// The title colour is left as the base setup made it, unlike the cold chain screens that
		// set a dark title colour.
		super.initTitle(iovToolbar);
		if (iovToolbar == null) {
			return;
		}
		// 设置 Menu
		iovToolbar.setMenu("我的预约", v -> {
			RouterUtils.navigation("/car/maintenance_mine");
		});
	}

}
