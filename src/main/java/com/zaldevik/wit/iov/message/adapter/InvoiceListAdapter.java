/*
 * Binds a list of invoice beans to card rows in a RecyclerView. Each row gets six text fields and
 * a status badge, and taps on its three buttons go to one listener as adapter positions.
 * onCreateViewHolder inflates the card and the holder caches its child views once.
 * onBindViewHolder rewrites every field on each bind because rows are recycled. setData replaces
 * the backing list and redraws all rows, and getItem lets the listener turn a reported position
 * back into a bean.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevik.wit.iov.bean.message.InvoiceItemBean;
import com.zaldevik.wit.iov.message.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.InvoiceViewHolder> {

    /**
     * Callback for the three card buttons. Each method receives the row's adapter position, not
     * the bean, so a listener pairs it with getItem to reach the invoice.
     */
    public interface InvoiceActionListener {
        void onViewDetailClick(int position);

        void onDownloadPdfClick(int position);

        void onSendEmailClick(int position);
    }

    /**
     * Starts as an empty list, so getItemCount returns zero before setData is first called.
     * setData never stores null here.
     */
    private List<InvoiceItemBean> mData = new ArrayList<>();
    /**
     * Null until setOnInvoiceActionListener is called. While it is null, every button tap is
     * ignored.
     */
    private InvoiceActionListener actionListener;

    @NonNull
    @Override
    public InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_invoice_card, parent, false);
        return new InvoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceViewHolder holder, int position) {
        // A null element in the list is allowed and is skipped without binding.
        InvoiceItemBean item = mData.get(position);
        if (item == null) {
            return;
        }

        // Each nullable string field falls back to "--", so a missing value shows a placeholder
        // instead of an empty cell.
        holder.tvInvoiceNo.setText(item.getInvoiceNo() != null ? item.getInvoiceNo() : "--");
        String status = item.getStatus();
        holder.tvStatus.setText(status != null ? status : "--");
        // The badge style is chosen from the raw status, which may be null.
        setStatusStyle(holder.tvStatus, status);
        holder.tvInvoiceDate.setText(item.getInvoiceDate() != null ? item.getInvoiceDate() : "--");
        holder.tvInvoiceType.setText(item.getInvoiceType() != null ? item.getInvoiceType() : "--");

        // The pattern groups thousands and forces two decimals, so 1234.5 becomes "1,234.50" and
        // the cell reads "¥1,234.50". A new format object is created on every bind.
        NumberFormat df = new DecimalFormat("#,##0.00");
        holder.tvInvoiceAmount.setText("¥" + df.format(item.getInvoiceAmount()));
        holder.tvOrderNo.setText(item.getOrderNo() != null ? item.getOrderNo() : "--");

        // Button click listeners
        holder.btnViewDetail.setOnClickListener(v -> {
            if (actionListener != null) {
                // The position is read when the button is tapped, not captured at bind time, so it
                // follows any moves in the list since the row was bound.
                actionListener.onViewDetailClick(holder.getAdapterPosition());
            }
        });
        holder.btnDownloadPdf.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onDownloadPdfClick(holder.getAdapterPosition());
            }
        });
        holder.btnSendEmail.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onSendEmailClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Keeps the given list itself rather than a copy, and turns null into an empty list.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setData(List<InvoiceItemBean> data) {
        this.mData = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setOnInvoiceActionListener(InvoiceActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Returns null for an index outside the list instead of throwing, so a listener can pass any
     * reported position.
     */
    public InvoiceItemBean getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Maps the three listed status strings to a background drawable and a text colour. The third
     * listed string and any unknown value share the grey drawable and the same colour. Null
     * returns without touching the view.
     */
    private void setStatusStyle(TextView tvStatus, String status) {
        if (status == null) return;
        switch (status) {
            case "已开具":
                tvStatus.setBackgroundResource(R.drawable.message_bg_status_red);
                tvStatus.setTextColor(0xFFFF3F3F);
                break;
            case "已发送":
                tvStatus.setBackgroundResource(R.drawable.message_bg_status_blue);
                tvStatus.setTextColor(0xFF4988FD);
                break;
            case "邮寄中":
                tvStatus.setBackgroundResource(R.drawable.message_bg_status_grey);
                tvStatus.setTextColor(0xFF999999);
                break;
            default:
                tvStatus.setBackgroundResource(R.drawable.message_bg_status_grey);
                tvStatus.setTextColor(0xFF999999);
                break;
        }
    }

    /**
     * Looks up the nine child views once per inflated card, so binding never searches the layout
     * again. The three action controls are plain TextViews used as buttons.
     */
    public static class InvoiceViewHolder extends RecyclerView.ViewHolder {
        TextView tvInvoiceNo;
        TextView tvStatus;
        TextView tvInvoiceDate;
        TextView tvInvoiceType;
        TextView tvInvoiceAmount;
        TextView tvOrderNo;
        TextView btnViewDetail;
        TextView btnDownloadPdf;
        TextView btnSendEmail;

        public InvoiceViewHolder(@NonNull View itemView) {
            super(itemView);
            tvInvoiceNo = itemView.findViewById(R.id.tv_item_invoice_no);
            tvStatus = itemView.findViewById(R.id.tv_item_status);
            tvInvoiceDate = itemView.findViewById(R.id.tv_item_invoice_date);
            tvInvoiceType = itemView.findViewById(R.id.tv_item_invoice_type);
            tvInvoiceAmount = itemView.findViewById(R.id.tv_item_invoice_amount);
            tvOrderNo = itemView.findViewById(R.id.tv_item_order_no);
            btnViewDetail = itemView.findViewById(R.id.btn_view_detail);
            btnDownloadPdf = itemView.findViewById(R.id.btn_download_pdf);
            btnSendEmail = itemView.findViewById(R.id.btn_send_email);
        }
    }
}
