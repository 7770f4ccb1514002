/*
 * Search page that hides the title bar and lets content extend under both the status bar and the
 * action bar, leaving the whole window to DiscoverSearchView.
 */
package com.zaldevik.wit.iov.message.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.view.impl.DiscoverSearchView;

@Route(path = "/message/discover_search")
public class DiscoverSearchActivity extends WitBaseActivity<DiscoverSearchView> {

	@Override
	public boolean isNoTitle() {
		return true;
	}

	@Override
	public boolean isStatusBarOverlay() {
		return true;
	}

	@Override
	public boolean isActionBarOverlay() {
		return true;
	}

	/**
	 * Returns false alongside isNoTitle, so neither a bar nor title text is requested, which is
	 * why the title below is empty.
	 */
	@Override
	public boolean isNeedActivityTitle() {
		return false;
	}

	@Override
	public Class<DiscoverSearchView> createView() {
		return DiscoverSearchView.class;
	}

	@Override
	public String getActivityTitle() {
		return "";
	}

}
