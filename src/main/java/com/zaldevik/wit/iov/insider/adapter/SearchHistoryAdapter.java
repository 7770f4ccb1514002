/*
 * Shows search-history strings, one per row in a single text view, and passes the tapped string
 * and its bind-time position to the inherited item-click listener.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.insider.R;

public class SearchHistoryAdapter extends WitIovAdapter<String, SearchHistoryAdapter.SearchHistoryHolder> {
    @Override
    public SearchHistoryHolder getViewHolder(View view) {
        return new SearchHistoryHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_search_history_item;
    }

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindView(@NonNull SearchHistoryHolder holder, String item, int position) {
        holder.setData(item);
        // The listener field is read when the tap happens, not at bind time, so one set later
        // still receives clicks; while it is null a tap is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener == null) {
                return;
            }
            onItemClickListener.onItemClick(item, position);
        });
    }

    /**
     * Caches the row's only text view so that setData just writes text.
     */
    public static class SearchHistoryHolder extends BaseIovViewHolder {

        private final TextView tvItem;

        public SearchHistoryHolder(@NonNull View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_item);

        }

        public void setData(String item) {
            tvItem.setText(item);
        }

    }
}
