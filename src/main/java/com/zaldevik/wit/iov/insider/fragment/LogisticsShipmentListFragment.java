package com.zaldevik.wit.iov.insider.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.base.WitBaseFragment;
import com.zaldevik.wit.iov.insider.view.LogisticsShipmentListView;

public class LogisticsShipmentListFragment extends WitBaseFragment<LogisticsShipmentListView> {

    public LogisticsShipmentListFragment() {
    }

    /**
     * The list type is stored as an argument under "logistics_type".
     */
    public LogisticsShipmentListFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("logistics_type", type);
        setArguments(bundle);
    }

    @Override
    public Class<LogisticsShipmentListView> createView() { return LogisticsShipmentListView.class; }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Until the view's first resume, the search text is parked in the arguments under
     * "discover_search", beside "logistics_type", for its first load. After it, the text goes
     * straight to the view.
     */
    public void setSearchString(String searchString){
        if(isFirstOnResume){
            getArguments().putString("discover_search",searchString);
        }else{
            ((LogisticsShipmentListView)mBaseIovView).setSearchStr(searchString);
        }
    }
}
