/*
 * Fragment whose screen is FaultProcessListView; the two-argument constructor puts the process
 * type and id into its arguments for that view.
 */
package com.zaldevik.wit.iov.insider.fragment;

import android.os.Bundle;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.insider.view.FaultProcessListView;

public class FaultProcessListFragment extends BaseIovFragment<FaultProcessListView> {

    public FaultProcessListFragment(int type, String processId) {
        Bundle bundle = new Bundle();
        bundle.putInt("fault_process_type", type);
        bundle.putString("pdi_detail_id", processId);
        setArguments(bundle);
    }

    /**
     * No-argument form, used when Android recreates the fragment.
     */
    public FaultProcessListFragment() {
    }

    @Override
    public Class<FaultProcessListView> createView() {
        return FaultProcessListView.class;
    }
}
