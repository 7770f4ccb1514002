/*
 * Finance calculation result page: it only names FinanceCountResultView as content, shares the
 * calculator title with the main screen and uses a white window.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.FinanceCountResultView;

/**
 * @ 描述   金融计算结果页面
 */
@Route(path = "/message/finance_count_result")
public class FinanceCountResultActivity extends WitBaseActivity<FinanceCountResultView> {
	@Override
	public Class<FinanceCountResultView> createView() {
		return FinanceCountResultView.class;
	}

	/**
	 * Same title text as FinanceCountMainActivity, so both steps read as one flow.
	 */
	@Override
	public String getActivityTitle() {
		return "金融计算";
	}

	@Override
	public Drawable getWindowBackground() {
		return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
	}

}
