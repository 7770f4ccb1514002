/*
 * Shows string-array pairs as key/value rows and stripes alternate rows. The base adapter takes
 * the layout from getLayoutId and the holder from getViewHolder, then calls onBindView for each
 * item.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.message.R;

public class KeyValueAdapter extends BaseIovAdapter<String[], KeyValueAdapter.KeyValueHolder> {
    @Override
    public KeyValueHolder getViewHolder(View itemView) {
        return new KeyValueHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull KeyValueHolder holder, String[] strings, int position) {
        // Both branches set a background, so a recycled row never keeps the other stripe. Rows 0,
        // 2 and 4 get the grey colour; rows 1, 3 and 5 are transparent.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundResource(R.color.app_com_grey_eff3f6);
        } else {
            holder.itemView.setBackgroundResource(R.color.transparent);
        }

        // Only an array of exactly two elements is shown, as key then value. An array of one or
        // three elements clears both cells.
        if (strings.length == 2) {
            holder.tvKey.setText(strings[0]);
            holder.tvValue.setText(strings[1]);
        } else {
            holder.tvKey.setText("");
            holder.tvValue.setText("");
        }
    }

    public KeyValueAdapter(Context mCtx) {
        super(mCtx);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_key_value;
    }

    /**
     * Caches the key and value TextViews once per inflated row.
     */
    public static class KeyValueHolder extends BaseIovViewHolder {
        TextView tvKey;
        TextView tvValue;

        public KeyValueHolder(@NonNull View itemView) {
            super(itemView);
            tvKey = itemView.findViewById(R.id.tv_key);
            tvValue = itemView.findViewById(R.id.tv_value);
        }
    }
}
