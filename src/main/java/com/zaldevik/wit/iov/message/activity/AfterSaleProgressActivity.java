/*
 * After-sale progress screen hosting AfterSaleProgressView under a fixed title on a white window;
 * it forwards each resume to the view so the view can refresh whenever the page returns to the
 * foreground.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.AfterSaleProgressView;

/**
 * @ 描述   售后进度
 */
@Route(path = "/message/after_sale_progress_page")
public class AfterSaleProgressActivity extends WitBaseActivity<AfterSaleProgressView> {
	@Override
	public Class<AfterSaleProgressView> createView() {
		return AfterSaleProgressView.class;
	}

	@Override
	public String getActivityTitle() {
		return "售后进度";
	}

	@Override
	public Drawable getWindowBackground() {
		return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
	}

	@Override
	public void onResume() {
		// Base resume runs first; the view is notified afterwards and skipped if none has been
		// created.
		super.onResume();
		if(this.mBaseIovView != null) {
			((AfterSaleProgressView)this.mBaseIovView).onResume();
		}
	}
}
