/*
 * Screen where the user enters return-shipment details; it just names AfterSaleReturnShipView as
 * content, sets the fixed title and paints a white window.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.AfterSaleReturnShipView;

/**
 * Callers reach this page through this route path, so they and the route must use the same string.
 */
@Route(path = "/message/after_sale_return_ship_page")
public class AfterSaleReturnShipActivity extends WitBaseActivity<AfterSaleReturnShipView> {
	@Override
	public Class<AfterSaleReturnShipView> createView() {
		return AfterSaleReturnShipView.class;
	}

	@Override
	public String getActivityTitle() {
		return "填写用户寄回信息";
	}

	@Override
	public Drawable getWindowBackground() {
		return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
	}
}
