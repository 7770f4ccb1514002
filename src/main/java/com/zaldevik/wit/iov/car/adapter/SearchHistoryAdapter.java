/*
 * Shows search history strings with a delete control on each entry, plus one trailing row that
 * shows only the clear-history text. setData drops empty strings and appends an empty placeholder,
 * and onBindView treats the last position as that clear row. Delete taps go through
 * DeleteClickListener to the OnDeleteListener given at construction, which receives the position.
 * remove deletes by index and redraws the list.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.car.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends BaseIovAdapter<String, SearchHistoryAdapter.HistoryViewHolder> {

    /**
     * May be null. DeleteClickListener checks it before calling, so in that case delete taps do
     * nothing.
     */
    final OnDeleteListener deleteListener;

    public SearchHistoryAdapter(Context context, OnDeleteListener listener) {
        super(context);
        deleteListener = listener;
    }

    public void remove(int location) {
        getData().remove(location);
        // Redrawing all rows rebinds each remaining entry, which gives its DeleteClickListener the
        // shifted position. For example, after removing index 1 of three entries, the old index 2
        // is bound again as 1.
        notifyDataSetChanged();
    }

    /**
     * 过滤数据,去除 empty string
     *
     * @param dataList data list which contains empty string; if it is null or empty, nothing changes.
     */
    @Override
    public void setData(List<String> dataList) {
        // A null or empty list returns early, so the previous data, including its clear row, stays
        // shown.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        List<String> tempList = new ArrayList<>();
        for (String data : dataList) {
            if (!TextUtils.isEmpty(data)) {
                tempList.add(data);
            }
        }
        // 手动添加一个empty string, 表示没意义的view, 用来显示Clear History
        // 在onBindView中, 根据position == (getItemCount() - 1)做特殊处理.
        tempList.add("");
        super.setData(tempList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_hold_search_history;
    }

    @Override
    public HistoryViewHolder getViewHolder(View v) {
        return new HistoryViewHolder(v);
    }

    @Override
    public void onBindView(@NonNull HistoryViewHolder holder, String data, int position) {
        // The clear row also hides the delete control, so no delete listener can be reached from
        // it.
        if (position != (getItemCount() - 1)) {
            holder.mTvHistoryName.setVisibility(View.VISIBLE);
            holder.mViewDelete.setVisibility(View.VISIBLE);
            holder.mTvHistoryClear.setVisibility(View.GONE);
            holder.mTvHistoryName.setText(data);
            holder.mViewDelete.setOnClickListener(new DeleteClickListener(this, position));
        } else {
            holder.mTvHistoryName.setVisibility(View.GONE);
            holder.mViewDelete.setVisibility(View.GONE);
            holder.mTvHistoryClear.setVisibility(View.VISIBLE);
        }
    }

    public static class HistoryViewHolder extends BaseIovViewHolder {

        public TextView mTvHistoryName;

        public View mViewDelete;

        public TextView mTvHistoryClear;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvHistoryName = (TextView) itemView.findViewById(R.id.tv_history_name);
            mViewDelete = itemView.findViewById(R.id.ll_history_delete);
            mTvHistoryClear = (TextView) itemView.findViewById(R.id.tv_history_clear);
        }
    }

    public interface OnDeleteListener {

        void onDelete(int position);
    }
}
