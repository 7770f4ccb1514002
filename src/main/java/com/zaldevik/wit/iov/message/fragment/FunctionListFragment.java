/*
 * Shows FunctionListView and sends a search keyword to the view, or into the arguments under
 * discover_search while the view is absent.
 */
package com.zaldevik.wit.iov.message.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zaldevik.wit.iov.message.view.impl.FunctionListView;

public class FunctionListFragment extends DiscoverSearchBaseFragment<FunctionListView> {

    @Override
    public Class<FunctionListView> createView() {
        return FunctionListView.class;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 设置搜索字段
     */
    @Override
    public void setSearchString(String searchStr) {
        // super has already written the keyword into any existing arguments, so this branch
        // matters most when no view exists yet.
        super.setSearchString(searchStr);
        if (mBaseIovView == null) {
            // Replaces the arguments with a new Bundle that holds only the keyword, which drops
            // any other argument keys set earlier.
            Bundle args = new Bundle();
            args.putString("discover_search", searchStr);
            setArguments(args);
            return;
        }
        mBaseIovView.setSearchStr(searchStr);
    }
}
