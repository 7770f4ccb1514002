/*
 * Fills number-picker cells with strings and reports taps through onItemClickListener. The
 * constructor stores a total width once, and getViewHolder gives each new holder a third of it,
 * which the holder writes into its root view's layout params. Every cell therefore has the same
 * fixed width, whatever its text.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.car.R;

public class NumberPickerAdapter extends WitIovAdapter<String, NumberPickerAdapter.NumberPickerHolder> {
    /**
     * This is the total width given by the caller. Each cell gets width / 3 using integer
     * division, so a width of 1000 gives cells of 333.
     */
    private final int width;

    public NumberPickerAdapter(Context context, int width) {
        super(context);
        this.width = width;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_number_picker_item;
    }

    @Override
    public NumberPickerHolder getViewHolder(View view) {
        return new NumberPickerHolder(view, width / 3);
    }

    @Override
    public void onBindView(@NonNull NumberPickerHolder holder, String bean, int position) {
        holder.setString(bean);
        holder.itemView.setTag(position);
        // The position is kept in the tag and read back on click, and the string is fetched again
        // with getItem(pos).
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int pos = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(pos), pos);
            }
        });
    }

    public static class NumberPickerHolder extends BaseIovViewHolder {

        TextView textView;

        public NumberPickerHolder(@NonNull View itemView, int pickWidth) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_text);
            // This assumes the inflated root already has layout params. The width is overwritten
            // and the params are set back so the new size takes effect.
            ViewGroup.LayoutParams param = itemView.getLayoutParams();
            param.width = pickWidth;
            itemView.setLayoutParams(param);
        }

        /**
         * Only true has an effect: it switches the text to the 333 hint colour and to size 20, in
         * sp as setTextSize(float) uses. Passing false leaves the current colour and size as they
         * are.
         */
        public void setSelected(boolean selected) {
            if (selected) {
                textView.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
                textView.setTextSize(20);
            }

        }

        public void setString(String bean) {
            textView.setText(bean);
        }
    }
}
