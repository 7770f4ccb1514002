/*
 * Shows OnlineMallListView for a product type, passed in the arguments under mall_product_type.
 */
package com.zaldevik.wit.iov.message.fragment;

import android.os.Bundle;

import com.zaldevik.wit.iov.base.WitBaseFragment;
import com.zaldevik.wit.iov.message.view.impl.OnlineMallListView;

public class OnlineMallListFragment extends WitBaseFragment<OnlineMallListView> {
    /**
     * The framework needs this empty constructor to re-create the fragment, and the arguments keep
     * the product type when it does.
     */
    public OnlineMallListFragment(){}
    public OnlineMallListFragment(int productType) {
        Bundle args = new Bundle();
        args.putInt("mall_product_type", productType);
        setArguments(args);
    }

    @Override
    public Class<OnlineMallListView> createView() {
        return OnlineMallListView.class;
    }

}
