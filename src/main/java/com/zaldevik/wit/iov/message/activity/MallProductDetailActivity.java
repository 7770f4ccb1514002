/*
 * Mall product detail screen hosting MallProductDetailView. It keeps the toolbar handed to
 * initTitle, so that later setTitle calls change that toolbar's text, and it passes successful
 * address-picker results back to the view.
 */
package com.zaldevik.wit.iov.message.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.MallProductDetailView;

/**
 * @ 描述   商城商品详情页
 */
@Route(path = "/message/product_detail_mall")
public class MallProductDetailActivity extends WitBaseActivity<MallProductDetailView> {

	/**
	 * Null until initTitle runs, then read by setTitle.
	 */
	private IovToolbar mIovToolbar;

	@Override
	public Class<MallProductDetailView> createView() {
		return MallProductDetailView.class;
	}

	@Override
	public Drawable getWindowBackground() {
		return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
	}

	@Override
	public String getActivityTitle() {
		return "商品详情";
	}

	@Override
	public void initTitle(IovToolbar title) {
		super.initTitle(title);
		this.mIovToolbar = title;
	}

	@Override
	public void setTitle(CharSequence title) {
		// Calls made before initTitle are ignored, and the Activity's own setTitle is never
		// invoked, so only the toolbar text changes.
		if (mIovToolbar != null) {
			mIovToolbar.setTitle(title);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1001: address picker request
		if (requestCode == 1001 && resultCode == RESULT_OK) {
			if (mBaseIovView != null) {
				((MallProductDetailView)mBaseIovView).onAddressResult(data);
			}
		}
	}
}
