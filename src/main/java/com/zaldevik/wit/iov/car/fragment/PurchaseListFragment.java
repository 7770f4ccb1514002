/*
 * Fragment that shows PurchaseListView, built through getInstance so the car series arrives in its
 * arguments.
 */
package com.zaldevik.wit.iov.car.fragment;

import android.os.Bundle;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.car.view.impl.PurchaseListView;

public class PurchaseListFragment extends BaseIovFragment<PurchaseListView> {

    /**
     * Stores the series under the key PARAM_SERIES_ID; readers must use the same key, and a null
     * series is stored as null.
     */
    public static PurchaseListFragment getInstance(String carSeries) {
        PurchaseListFragment fragment = new PurchaseListFragment();
        Bundle data = new Bundle();
        data.putString("PARAM_SERIES_ID", carSeries);
        fragment.setArguments(data);
        return fragment;
    }


    @Override
    public Class<PurchaseListView> createView() {
        return PurchaseListView.class;
    }
}
