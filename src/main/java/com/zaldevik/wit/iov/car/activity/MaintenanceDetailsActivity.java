/*
 * Hosts the maintenance booking detail screen at /car/details_maintenance, with
 * MaintenanceDetailsView supplying the content. It lets the status and action bars overlay the
 * content and sets the toolbar title colour to white.
 */
package com.zaldevik.wit.iov.car.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.MaintenanceDetailsView;

/**
 * 车辆维保 - 维保详情
 */
@Route(path = "/car/details_maintenance")
public class MaintenanceDetailsActivity extends WitBaseActivity<MaintenanceDetailsView> {

	@Override
	public Class<MaintenanceDetailsView> createView() {
		return MaintenanceDetailsView.class;
	}

	@Override
	public String getActivityTitle() {
		return "预约详情";
	}

	@Override
	public void initTitle(IovToolbar iovToolbar) {
		super.initTitle(iovToolbar);
		if (iovToolbar == null) {
			return;
		}
		// 设置 Toolbar 标题颜色
		iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_all_white));
	}

	/**
	 * isNeedActivityTitle and isNoTitle are not overridden here, unlike the two record screens
	 * that also overlay the bars.
	 */
	@Override
	public boolean isActionBarOverlay() {
		return true;
	}

	@Override
	public boolean isStatusBarOverlay() {
		return true;
	}
}
