/*
 * Shows InformationListView and sends a search keyword to the view, or stores it in the arguments
 * under discover_search until a view exists.
 */
package com.zaldevik.wit.iov.message.fragment;

import android.os.Bundle;

import com.zaldevik.wit.iov.message.view.impl.InformationListView;

public class InformationListFragment extends DiscoverSearchBaseFragment<InformationListView> {

    @Override
    public Class<InformationListView> createView() {
        return InformationListView.class;
    }

    /**
     * 设置搜索关键字
     */
    @Override
    public void setSearchString(String searchStr) {
        super.setSearchString(searchStr);
        // With no view yet, the arguments are replaced by a Bundle that holds only the keyword.
        if (mBaseIovView == null) {
            Bundle args = new Bundle();
            args.putString("discover_search", searchStr);
            setArguments(args);
            return;
        }
        mBaseIovView.setSearchStr(searchStr);
    }
}
