/*
 * Hosts AfterSaleListView and lets a caller ask that view to reload its first page.
 */
package com.zaldevik.wit.iov.message.fragment;

import com.zaldevik.wit.iov.base.WitBaseFragment;
import com.zaldevik.wit.iov.message.view.impl.AfterSaleListView;

public class AfterSaleListFragment extends WitBaseFragment<AfterSaleListView> {
    @Override
    public Class<AfterSaleListView> createView() {
        return AfterSaleListView.class;
    }

    /**
     * 重新加载第一页数据
     */
    public void reloadFirstPage() {
        // A reload requested while mBaseIovView is null is dropped, not queued for later.
        if (mBaseIovView != null) {
            mBaseIovView.reloadFirstPage();
        }
    }
}
