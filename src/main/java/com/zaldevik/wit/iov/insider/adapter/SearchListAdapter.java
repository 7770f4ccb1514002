/*
 * Has the same shape as the history list but inflates the search-result row layout. Each string
 * fills one text view, and a row tap hands the string and its position to the item-click listener.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.insider.R;

public class SearchListAdapter extends WitIovAdapter<String, SearchListAdapter.SearchListHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.view_insider_search_item;
    }

    @Override
    public SearchListHolder getViewHolder(View view) {
        return new SearchListHolder(view);
    }


    public SearchListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindView(@NonNull SearchListHolder holder, String item, int position) {
        holder.setData(item);
        // The lambda captures position at bind time, so if the list shifts without a rebind, the
        // callback receives the older index.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener == null) {
                return;
            }
            onItemClickListener.onItemClick(item,position);
        });
    }

    public static class SearchListHolder extends BaseIovViewHolder {

        private final TextView tvItem;

        public SearchListHolder(@NonNull View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_item);
        }

        public void setData(String item) {
            tvItem.setText(item);
        }
    }
}
