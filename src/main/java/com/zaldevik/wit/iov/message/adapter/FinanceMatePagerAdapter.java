/*
 * Renders each question as a title with two answer options and keeps the choice in the bean
 * itself. Tapping an option flips that option's flag on the item, clears the other flag if both
 * would be set, asks the list to rebind that row, and then informs the item listener. Binding
 * reads the two flags back to set each option's selected state and to show or hide its marker
 * view, so the display follows the bean after every rebind.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.base.weight.empty.EmptyType;
import com.zaldevik.wit.iov.bean.message.FinanceMateBean;
import com.zaldevik.wit.iov.message.R;

public class FinanceMatePagerAdapter extends BaseIovAdapter<FinanceMateBean, FinanceMatePagerAdapter.FinanceMatePagerHolder> {

    public FinanceMatePagerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_finance_mate_view;
    }

    @Override
    public FinanceMatePagerHolder getViewHolder(View view) {
        return new FinanceMatePagerHolder(view);
    }

    @Override
    public void onBindView(@NonNull FinanceMatePagerHolder holder, FinanceMateBean o, int position) {
        holder.tvMateTitle.setText(o.getMateInfo());
        holder.tvMateLeft.setText(o.getOptionOne());
        holder.tvMateRight.setText(o.getOptionTwo());
        holder.tvMateLeft.setSelected(o.isSelectedFirst());
        // GONE rather than INVISIBLE means an unselected option's marker takes no layout space.
        holder.vwSelectedLeft.setVisibility(o.isSelectedFirst() ? View.VISIBLE : View.GONE);
        holder.tvMateRight.setSelected(o.isSelectedSecond());
        holder.vwSelectedRight.setVisibility(o.isSelectedSecond() ? View.VISIBLE : View.GONE);

        // Both option views carry the position, so their handlers resolve the item at click time
        // rather than the one captured at bind.
        holder.tvMateLeft.setTag(position);
        holder.tvMateRight.setTag(position);

        // 默认不设置tab点击
        holder.itemView.setOnClickListener(null);
        // Toggling one option clears the other when both would be selected
        holder.tvMateLeft.setOnClickListener(view -> {
            int pos = (int) view.getTag();
            // For example, with the second option set, tapping the first sets the first to true.
            // Both are now set, so the second is flipped to false. Tapping the first again just
            // clears it and leaves neither option selected.
            getItem(pos).setSelectedFirst(!getItem(pos).isSelectedFirst());
            if (getItem(pos).isSelectedFirst() && getItem(pos).isSelectedSecond()) {
                getItem(pos).setSelectedSecond(!getItem(pos).isSelectedSecond());
            }
            // Rebinding the row is what refreshes the selected states and markers from the changed
            // flags.
            notifyItemChanged(pos);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getItem(pos), pos);
            }
        });
        holder.tvMateRight.setOnClickListener(view -> {
            int pos = (int) view.getTag();
            getItem(pos).setSelectedSecond(!getItem(pos).isSelectedSecond());
            if (getItem(pos).isSelectedFirst() && getItem(pos).isSelectedSecond()) {
                getItem(pos).setSelectedFirst(!getItem(pos).isSelectedFirst());
            }
            notifyItemChanged(pos);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getItem(pos), pos);
            }
        });

        // 设置tab点击
        holder.itemView.setTag(position);
        // A tap on the row outside the two option views only reports the item and changes neither
        // flag.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int pos = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(pos), pos);
            }
        });
    }

    @Override
    public EmptyType getEmptyType() {
        // Sets up the shared NO_DATA instance in place, with the same message and blank note as
        // the institution list.
        EmptyType emptyType = EmptyType.NO_DATA;
        emptyType.setEmptyMsgResId(R.string.empty_no_info);
        emptyType.setEmptyNote("");
        return emptyType;
    }

    public static class FinanceMatePagerHolder extends BaseIovViewHolder {

        TextView tvMateTitle;
        TextView tvMateLeft;
        TextView tvMateRight;
        View vwSelectedLeft;
        View vwSelectedRight;

        public FinanceMatePagerHolder(@NonNull View itemView) {
            super(itemView);
            tvMateTitle = itemView.findViewById(R.id.tv_mate_title);
            tvMateLeft = itemView.findViewById(R.id.tv_mate_left);
            tvMateRight = itemView.findViewById(R.id.tv_mate_right);
            vwSelectedLeft = itemView.findViewById(R.id.vw_selected_left);
            vwSelectedRight = itemView.findViewById(R.id.vw_selected_right);
        }
    }
}
