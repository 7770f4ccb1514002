/*
 * Handles taps on the search history list: a key fills the search field and reruns the search from
 * page 1 without re-recording it, while the last row opens the clear-all prompt.
 */
package com.zaldevik.wit.iov.car.view.impl;

import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.click.SingleClick;

public class SearchHistoryClickListener implements OnItemClickListener<String> {

    public final OutletsSearchView outerView;

    public SearchHistoryClickListener(OutletsSearchView outerView) {
        this.outerView = outerView;
    }

    @SingleClick
    @Override
    public void onItemClick(String itemData, int position) {
        // The last adapter position is the clear-all row.
        if (position != outerView.searchHistoryAdapter.getItemCount() - 1) {
            outerView.mEditSearchText.setText(itemData);
            outerView.mPageNum = 1;
            outerView.doSearch(false);
        } else {
            outerView.showClearTip();
        }
    }
}
