/*
 * Click handler for a history row's delete control, which forwards the row position captured at
 * bind time to the adapter's delete listener when one was given.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.view.View;

public class DeleteClickListener implements View.OnClickListener {

    public final SearchHistoryAdapter adapter;

    public final int position;

    public DeleteClickListener(SearchHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (null != adapter.deleteListener) {
            adapter.deleteListener.onDelete(position);
        }
    }
}
