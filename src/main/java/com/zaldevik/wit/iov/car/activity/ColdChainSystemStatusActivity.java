/*
 * Hosts the cold chain system status screen at /car/cold_chain_system_status, with
 * ColdChainSystemStatusView supplying the content on a white window.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.ColdChainSystemStatusView;

/**
 * 系统状态 - 冷链系统
 */
@Route(path = "/car/cold_chain_system_status")
public class ColdChainSystemStatusActivity extends WitBaseActivity<ColdChainSystemStatusView> {

	/**
	 * Only the view class, title and background are customised here; toolbar and back handling are
	 * left to WitBaseActivity unchanged.
	 */
	@Override
	public Class<ColdChainSystemStatusView> createView() {
		return ColdChainSystemStatusView.class;
	}

	@Override
	public String getActivityTitle() {
		return "系统状态";
	}

	@Override
	public Drawable getWindowBackground() {
		return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
	}
}
