/*
 * Renders two-string arrays as key/value rows with alternating backgrounds, and can truncate the
 * value to one line. Index 0 is the key and index 1 the value. Arrays shorter than two are skipped
 * at bind. setEllipsize changes the shared flag and rebinds every row so the new mode shows at
 * once.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.insider.R;

public class KeyValueAdapter extends WitIovAdapter<String[], KeyValueAdapter.KeyValueHolder> {

    public static class KeyValueHolder extends BaseIovViewHolder {

        TextView tvKey;
        TextView tvValue;

        public KeyValueHolder(@NonNull View itemView) {
            super(itemView);

            tvKey = itemView.findViewById(R.id.tv_key);
            tvValue = itemView.findViewById(R.id.tv_value);
        }
    }

    /** 值是否单行省略显示 */
    private boolean isEllipsize = false;

    public KeyValueAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_key_value_item;
    }

    @Override
    public KeyValueHolder getViewHolder(View view) {
        return new KeyValueHolder(view);
    }

    @Override
    public void onBindView(@NonNull KeyValueHolder holder, String[] value, int position) {
        // Returns before any view is touched, so such a holder shows whatever it last bound;
        // entries past index 1 are ignored.
        if (value.length < 2) {
            return;
        }

        // Empty text and the literal string "null" are not written, and the view is cleared
        // instead.
        if (!TextUtils.isEmpty(value[0]) && !"null".equals(value[0])) {
            holder.tvKey.setText(value[0]);
        } else {
            holder.tvKey.setText("");
        }
        if (!TextUtils.isEmpty(value[1]) && !"null".equals(value[1])) {
            holder.tvValue.setText(value[1]);
        } else {
            holder.tvValue.setText("");
        }

        // Even positions get the picture_color_fa shade and odd ones are transparent, e.g.
        // positions 0 and 2 are shaded and 1 is not; both cases are set so recycled rows match
        // their new position.
        holder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.picture_color_fa : R.color.transparent);

        // Single-line mode ends with an ellipsis at the end; the other branch only turns
        // single-line off and leaves the ellipsize setting as it was.
        if (isEllipsize) {
            holder.tvValue.setEllipsize(TextUtils.TruncateAt.END);
            holder.tvValue.setSingleLine(true);
        } else {
            holder.tvValue.setSingleLine(false);
        }

        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener == null) {
                return;
            }

            onItemClickListener.onItemClick(value, position);
        });
    }

    /**
     * Each notifyItemChanged leads to onBindView for that index, which reads isEllipsize; with
     * empty data no row is notified.
     */
    public void setEllipsize(boolean ellipsize) {
        isEllipsize = ellipsize;

        for (int i = 0; i < getData().size(); i++) {
            notifyItemChanged(i);
        }
    }
}
