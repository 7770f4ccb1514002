/*
 * Lists financial institutions as rows that carry only the institution name, and forwards row
 * clicks with the item and position to the adapter's listener. It also supplies the empty-state
 * settings the base adapter asks for, with the no-data message and a blank note.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.base.weight.empty.EmptyType;
import com.zaldevik.wit.iov.bean.message.FinanceItemBean;
import com.zaldevik.wit.iov.message.R;

public class FinanceInstitutionAdapter extends BaseIovAdapter<FinanceItemBean, FinanceInstitutionAdapter.FinanceInstitutionHolder> {
    public FinanceInstitutionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_finance_institution;
    }

    @Override
    public FinanceInstitutionHolder getViewHolder(View view) {
        return new FinanceInstitutionHolder(view);
    }

    @Override
    public void onBindView(@NonNull FinanceInstitutionHolder holder, FinanceItemBean o, int position) {
        holder.tvFinanceInstitutionName.setText(o.getInstitution());

        // The position is stored on the row rather than captured, so a recycled row hands the
        // listener the item from its latest bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int pos = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(pos), pos);
            }
        });
    }

    @Override
    public EmptyType getEmptyType() {
        // The NO_DATA instance is set up in place and returned, so anything else holding that same
        // instance also sees this message and the blank note.
        EmptyType emptyType = EmptyType.NO_DATA;
        emptyType.setEmptyMsgResId(R.string.empty_no_info);
        emptyType.setEmptyNote("");
        return emptyType;
    }

    public static class FinanceInstitutionHolder extends BaseIovViewHolder {

        TextView tvFinanceInstitutionName;

        public FinanceInstitutionHolder(@NonNull View itemView) {
            super(itemView);
            tvFinanceInstitutionName = itemView.findViewById(R.id.tv_financial_institution_name);
        }
    }
}
