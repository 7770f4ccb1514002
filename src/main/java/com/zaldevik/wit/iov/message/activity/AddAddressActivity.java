/*
 * Address entry screen: its title reads edit when an address id came with the route and add
 * otherwise, shown over AddAddressView on a white window.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.AddAddressView;

/**
 * @ 描述   新增地址
 */

@Route(path = "/message/address_add_page")
public class AddAddressActivity extends WitBaseActivity<AddAddressView> {
	/**
	 * Set by ARouter injection from the "address_id" extra; the injector assigns it directly, so
	 * it cannot be private.
	 */
	@Autowired(name = "address_id")
	String addressId;

	@Override
	public Class<AddAddressView> createView() {
		return AddAddressView.class;
	}

	@Override
	public String getActivityTitle() {
		// A null or "" id selects the add title; a non-empty id such as "17" selects the edit
		// title.
		return addressId != null && !TextUtils.isEmpty(addressId) ? "编辑地址" : "新增地址";
	}

	@Override
	public Drawable getWindowBackground() {
		return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
	}

}
