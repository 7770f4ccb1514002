/*
 * Shows lease product classifications as a single-selection list, where each row shows the
 * classification name and is highlighted when its position equals selectedIndex. setSelectedItem
 * moves the selection and refreshes only the old and new rows. A row click only reports the bean
 * and its position to the registered listener and does not change the selection by itself.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.lease.LeaseStoreProductModelBean;
import com.zaldevik.wit.iov.car.R;

public class LeaseProductModelAdapter extends WitIovAdapter<LeaseStoreProductModelBean, LeaseProductModelAdapter.LeaseProductModelViewHolder> {

    /**
     * Starts at 0, so the first row shows as selected before any call; it is not checked against
     * the item count, so with an empty list no row matches.
     */
    public int selectedIndex;

    public LeaseProductModelAdapter(Context context) {
        super(context);
        selectedIndex = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_select_product_model;
    }

    public void setSelectedItem(int index) {
        // The old index is kept so both rows are rebound. For example, moving from 2 to 5 notifies
        // rows 2 and 5, and selecting 3 while 3 is already selected notifies row 3 twice.
        int oldIndex = selectedIndex;
        selectedIndex = index;
        notifyItemChanged(oldIndex);
        notifyItemChanged(index);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public LeaseProductModelViewHolder getViewHolder(View view) {
        return new LeaseProductModelViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull LeaseProductModelViewHolder holder, LeaseStoreProductModelBean bean, int position) {

        holder.tvModelName.setText(bean.getClassificationname());

        // This runs again on each notifyItemChanged, which keeps the highlight in step with
        // selectedIndex.
        holder.setSelected(position == selectedIndex);

        // The position is stored as the view's tag, so the click handler reads the index bound
        // most recently instead of capturing position in the lambda.
        holder.itemView.setTag(position);
        // 点击事件由 SingleClickAspect 织入防重复点击
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int i = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(i), i);
            }
        });
    }

    public static class LeaseProductModelViewHolder extends BaseIovViewHolder {

        public TextView tvModelName;
        public View vwModelBg;

        public LeaseProductModelViewHolder(@NonNull View view) {
            super(view);
            tvModelName = view.findViewById(R.id.tv_model_item_title);
            vwModelBg = view.findViewById(R.id.vw_model_item_bg);
        }

        public void setSelected(boolean selected) {
            // Sets the view's selected state for state-based drawables and shows the background
            // view; INVISIBLE rather than GONE keeps the row's layout size the same in both
            // states.
            itemView.setSelected(selected);
            vwModelBg.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
