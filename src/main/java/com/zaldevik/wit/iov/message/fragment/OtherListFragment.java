/*
 * Shows OtherListView and sends a search keyword to the view, or to the arguments under
 * discover_search until the view exists.
 */
package com.zaldevik.wit.iov.message.fragment;

import android.os.Bundle;

import com.zaldevik.wit.iov.message.view.impl.OtherListView;

public class OtherListFragment extends DiscoverSearchBaseFragment<OtherListView> {
	@Override
	public Class<OtherListView> createView() {
		return OtherListView.class;
	}

	/**
	 * 设置搜索关键字
	 */
	@Override
	public void setSearchString(String searchStr) {
		super.setSearchString(searchStr);
		// Replaces the arguments with a Bundle that holds only the keyword.
		if (mBaseIovView == null) {
			Bundle args = new Bundle();
			args.putString("discover_search", searchStr);
			setArguments(args);
			return;
		}
		mBaseIovView.setSearchStr(searchStr);
	}
}
