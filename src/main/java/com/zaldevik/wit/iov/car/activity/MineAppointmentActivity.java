/*
 * Hosts the user's own appointment list at /car/maintenance_mine, the page opened from the
 * maintenance booking toolbar menu, with MineAppointmentView supplying the content on a white
 * window.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.MineAppointmentView;

/**
 * 我的预约
 */
@Route(path = "/car/maintenance_mine")
public class MineAppointmentActivity extends WitBaseActivity<MineAppointmentView> {

	@Override
	public Class<MineAppointmentView> createView() {
		return MineAppointmentView.class;
	}

	@Override
	public String getActivityTitle() {
		return "我的预约";
	}

	/**
	 * A new white ColorDrawable is created from the app_all_white colour on each call.
	 */
	@Override
	public Drawable getWindowBackground() {
		return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
	}

}
