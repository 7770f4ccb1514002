/*
 * Hosts the first maintenance booking screen at /car/first_maintenance on a white window, with
 * MaintenanceFirstView supplying the content. Its toolbar menu does not navigate anywhere. Instead
 * it asks the view to show the vehicle list so the user can switch vehicles.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.MaintenanceFirstView;

/**
 * 车辆首保 - 预约维保
 */
@Route(path = "/car/first_maintenance")
public class MaintenanceFirstActivity extends WitBaseActivity<MaintenanceFirstView> {

	@Override
	public Class<MaintenanceFirstView> createView() {
		return MaintenanceFirstView.class;
	}

	@Override
	public String getActivityTitle() {
		return "车辆首保";
	}

	@Override
	public Drawable getWindowBackground() {
		return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
	}

	@Override
	public void initTitle(IovToolbar iovToolbar) {
		super.initTitle(iovToolbar);
		if (iovToolbar == null) {
			return;
		}
		// 设置 Menu
		iovToolbar.setMenu("切换车辆", v -> {
			// mBaseIovView is checked on each click, so a click while it is null does nothing.
			if (null == mBaseIovView) {
				return;
			}
			mBaseIovView.showVehicleList();
		});
	}

}
