/*
 * Hosts the driving analysis screen at /car/driving_analysis, passing the content to
 * DrivingAnalysisView and painting the window with the app_all_white colour.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.DrivingAnalysisView;

/**
 * 驾驶分析
 */
@Route(path = "/car/driving_analysis")
public class DrivingAnalysisActivity extends WitBaseActivity<DrivingAnalysisView> {

	@Override
	public Class<DrivingAnalysisView> createView() {
		return DrivingAnalysisView.class;
	}

	@Override
	public String getActivityTitle() {
		return "驾驶分析";
	}

	/**
	 * The window background is overridden, and its colour is read through ResourcesUtils on every
	 * call.
	 */
	@Override
	public Drawable getWindowBackground() {
		return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
	}
}
