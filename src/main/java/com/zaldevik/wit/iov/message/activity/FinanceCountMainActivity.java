/*
 * Finance calculator main screen hosting FinanceCountMainView with a fixed title, a white window
 * and a reset menu item. The item calls the view's dataClear, so clearing the inputs is the view's
 * job.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.FinanceCountMainView;

/**
 * @ 描述   金融计算首页
 */
@Route(path = "/message/finance_count_main")
public class FinanceCountMainActivity extends WitBaseActivity<FinanceCountMainView> {
	@Override
	public Class<FinanceCountMainView> createView() {
		return FinanceCountMainView.class;
	}

	@Override
	public String getActivityTitle() {
		return "金融计算";
	}

	@Override
	public void initTitle(IovToolbar title) {
		// Parent toolbar setup runs before the reset item is attached.
		super.initTitle(title);
		// When no toolbar is supplied, the reset item is simply not added.
		if (title != null) {
			// clicks are guarded by SingleClickAspect
			title.setMenu("重置", view -> mBaseIovView.dataClear());
		}
	}

	@Override
	public Drawable getWindowBackground() {
		return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
	}

}
