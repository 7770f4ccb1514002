/*
 * Shows other search results as rows with just a title, and forwards row taps with the bound item
 * and position to the adapter's listener.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.message.HomeSearchOtherBean;
import com.zaldevik.wit.iov.message.R;

public class HomeSearchOtherAdapter extends WitIovAdapter<HomeSearchOtherBean, HomeSearchOtherAdapter.SearchOtherViewHolder> {

    public HomeSearchOtherAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_search_other;
    }

    @Override
    public SearchOtherViewHolder getViewHolder(View view) {
        return new SearchOtherViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull SearchOtherViewHolder holder, HomeSearchOtherBean o, int position) {
        holder.tvTitle.setText(o.getTitle());
        // The listener is checked when the row is bound, so rows bound before a listener is set
        // get no new handler until they are bound again. The item and position are captured at
        // that moment.
        if(onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(o, position));
        }
    }

    public static class SearchOtherViewHolder extends BaseIovViewHolder {

        TextView tvTitle;

        public SearchOtherViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
