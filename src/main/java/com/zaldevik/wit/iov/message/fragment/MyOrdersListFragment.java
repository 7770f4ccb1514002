/*
 * Shows MyOrdersListView for one order status, passed in the arguments under order_status, and can
 * ask the view to reload its first page.
 */
package com.zaldevik.wit.iov.message.fragment;

import android.os.Bundle;

import com.zaldevik.wit.iov.base.WitBaseFragment;
import com.zaldevik.wit.iov.message.view.impl.MyOrdersListView;

public class MyOrdersListFragment extends WitBaseFragment<MyOrdersListView> {
    /**
     * The no-argument constructor lets the framework re-create the fragment, and the stored
     * arguments carry the status over.
     */
    public MyOrdersListFragment(){}
    public MyOrdersListFragment(int orderStatus) {
        Bundle args = new Bundle();
        args.putInt("order_status", orderStatus);
        setArguments(args);
    }

    @Override
    public Class<MyOrdersListView> createView() {
        return MyOrdersListView.class;
    }

    /**
     * 重新加载第一页订单数据
     */
    public void reloadFirstPage() {
        // Ignored while mBaseIovView is null.
        if (mBaseIovView != null) {
            mBaseIovView.reloadFirstPage();
        }
    }

}
