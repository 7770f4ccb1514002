/*
 * Address list screen that hosts AddressManageView and adds a toolbar menu item for creating an
 * address. Tapping that item only delegates to the view's onAddAddressClick, so the activity
 * itself holds no address logic.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.AddressManageView;

/**
 * @ 描述   地址管理
 */
@Route(path = "/message/address_manage_page")
public class AddressManageActivity extends WitBaseActivity<AddressManageView> {

	@Override
	public Class<AddressManageView> createView() {
		return AddressManageView.class;
	}

	@Override
	public String getActivityTitle() {
		return "地址管理";
	}

	@Override
	public void initTitle(IovToolbar title) {
		// Base title setup runs before the menu item is attached.
		super.initTitle(title);
		if (title != null) {
			// clicks are guarded by SingleClickAspect
			title.setMenu("新增地址", view -> {
				// When no view has been created yet, the tap does nothing instead of dereferencing
				// null.
				if (mBaseIovView != null) {
					((AddressManageView)mBaseIovView).onAddAddressClick();
				}
			});
		}
	}

	@Override
	public Drawable getWindowBackground() {
		return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
	}

}
