/*
 * Shows each contact as a single text row of name and phone, and passes row clicks, with the
 * clicked item and its position, to the adapter's listener. Binding leaves the text building to
 * the view holder, which caches its one text view.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.bean.message.ContactItemBean;
import com.zaldevik.wit.iov.message.R;

public class FinanceCountConsultAdapter extends BaseIovAdapter<ContactItemBean, FinanceCountConsultAdapter.FinanceCountConsultHolder> {

    public FinanceCountConsultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_contacts;
    }

    @Override
    public FinanceCountConsultHolder getViewHolder(View view) {
        return new FinanceCountConsultHolder(view);
    }

    @Override
    public void onBindView(@NonNull FinanceCountConsultHolder holder, ContactItemBean o, int position) {
        holder.setContacts(o);

        // The position travels on the view tag, so the click resolves the item from the row's most
        // recent bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int pos = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(pos), pos);
            }
        });
    }

    public static class FinanceCountConsultHolder extends BaseIovViewHolder {

        private final TextView tvContacts;

        public FinanceCountConsultHolder(@NonNull View itemView) {
            super(itemView);
            tvContacts = itemView.findViewById(R.id.tv_contacts);
        }

        public void setContacts(ContactItemBean o) {
            // Name and phone are joined by two spaces: a name A and a phone 123 give "A  123", and
            // a null part appears as the text null.
            String s = o.getName() + "  " + o.getPhone();
            tvContacts.setText(s);
        }
    }
}
