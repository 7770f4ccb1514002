/*
 * Hosts the record list for remote cold machine control at /car/cold_chain_remote_record, with
 * ColdChainRemoteRecordView supplying the content.
 */
package com.zaldevik.wit.iov.car.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.view.impl.ColdChainRemoteRecordView;

/**
 * 冷机远程程控 - 记录列表
 */
@Route(path = "/car/cold_chain_remote_record")
public class ColdChainRemoteRecordActivity extends WitBaseActivity<ColdChainRemoteRecordView> {

	@Override
	public Class<ColdChainRemoteRecordView> createView() {
		return ColdChainRemoteRecordView.class;
	}

	@Override
	public String getActivityTitle() {
		// 不使用 Activity 标题
		return "";
	}

	/**
	 * No activity title, a no-title window and overlaid status and action bars: these are the same
	 * settings as in ColdChainOverAlarmRecordActivity.
	 */
	@Override
	public boolean isNeedActivityTitle() {
		return false;
	}

	@Override
	public boolean isStatusBarOverlay() {
		return true;
	}

	@Override
	public boolean isActionBarOverlay() {
		return true;
	}

	@Override
	public boolean isNoTitle() {
		return true;
	}
}
