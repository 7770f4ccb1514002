/*
 * After-sale application screen that only supplies AfterSaleApplyView as its content, a fixed
 * title and a white window background, so all behaviour lives in the view and the base activity.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.AfterSaleApplyView;

/**
 * @ 描述   申请售后
 */
@Route(path = "/message/after_sale_apply_page")
public class AfterSaleApplyActivity extends WitBaseActivity<AfterSaleApplyView> {
	@Override
	public Class<AfterSaleApplyView> createView() {
		return AfterSaleApplyView.class;
	}

	@Override
	public String getActivityTitle() {
		return "申请售后";
	}

	/**
	 * Built fresh on each call from the shared white colour resource.
	 */
	@Override
	public Drawable getWindowBackground() {
		return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
	}

}
