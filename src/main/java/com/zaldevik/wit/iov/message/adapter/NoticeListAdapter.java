/*
 * Shows a list of NoticeItem rows, each with an optional time group header, a read or unread
 * marker, a title, the content and the raw creation time, and reports row taps to a listener. The
 * header text is computed at bind time from the creation time relative to the current clock. A row
 * shows its header only when it is the first row or when its header differs from the row above.
 * The adapter keeps the list it is given by reference: updateData swaps the reference, while
 * appendList and clear change that same list in place and redraw everything.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevik.wit.iov.bean.message.NoticeItem;
import com.zaldevik.wit.iov.message.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.ViewHolder> {

    private List<NoticeItem> noticeList;
    private OnNoticeItemClickListener onItemClickListener;
    private OnNoticeMarkReadListener onMarkReadListener;

    /**
     * Read only at bind time, so changing it through setShowTimeHeader affects rows the next time
     * they are bound.
     */
    private boolean showTimeHeader = true;

    public interface OnNoticeItemClickListener {
        void onItemClick(int position, NoticeItem notice);
    }

    public interface OnNoticeMarkReadListener {
        void onMarkRead(int position, NoticeItem notice);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTimeHeader;
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;
        TextView tvReadStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTimeHeader = itemView.findViewById(R.id.tv_time_header);
            tvTitle = itemView.findViewById(R.id.tv_message_title);
            tvContent = itemView.findViewById(R.id.tv_message_content);
            tvTime = itemView.findViewById(R.id.tv_message_time);
            tvReadStatus = itemView.findViewById(R.id.tv_read_status);
        }
    }

    public NoticeListAdapter(List<NoticeItem> noticeList) {
        // A null argument becomes an empty list, so the other methods can use noticeList without
        // null checks.
        this.noticeList = noticeList != null ? noticeList : new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NoticeItem notice = noticeList.get(position);

        // Rows are grouped by the formatted label, not the raw time. For example, rows created 7
        // and 12 minutes ago get different labels and both show a header, while rows created 30
        // and 40 hours ago share the yesterday label and only the first of them shows it.
        if (showTimeHeader && position > 0) {
            NoticeItem previousNotice = noticeList.get(position - 1);
            String currentHeader = formatTimeHeader(notice.getCreateTime());
            String previousHeader = formatTimeHeader(previousNotice.getCreateTime());

            if (!currentHeader.equals(previousHeader)) {
                holder.tvTimeHeader.setVisibility(View.VISIBLE);
                holder.tvTimeHeader.setText(currentHeader);
            } else {
                holder.tvTimeHeader.setVisibility(View.GONE);
            }
        } else if (showTimeHeader && position == 0) {
            holder.tvTimeHeader.setVisibility(View.VISIBLE);
            holder.tvTimeHeader.setText(formatTimeHeader(notice.getCreateTime()));
        } else {
            holder.tvTimeHeader.setVisibility(View.GONE);
        }

        // Only a status of exactly 0 counts as unread; null or any other value gets the read
        // styling. The null check avoids unboxing a null Integer.
        if (notice.getReadStatus() != null && notice.getReadStatus() == 0) {
            holder.tvReadStatus.setVisibility(View.VISIBLE);
            holder.tvReadStatus.setText("未读");
            holder.tvReadStatus.setTextColor(0xFF3F51B5);
            holder.tvTitle.setTextColor(0xFF333333);
            holder.tvContent.setTextColor(0xFF666666);
        } else {
            holder.tvReadStatus.setVisibility(View.VISIBLE);
            holder.tvReadStatus.setText("已读");
            holder.tvReadStatus.setTextColor(0xFF999999);
            holder.tvTitle.setTextColor(0xFF999999);
            holder.tvContent.setTextColor(0xFFCCCCCC);
        }

        // Each text view is set in both branches so a reused row never keeps text from an earlier
        // notice.
        if (notice.getTitle() != null && !notice.getTitle().isEmpty()) {
            holder.tvTitle.setText(notice.getTitle());
        } else {
            holder.tvTitle.setText("");
        }

        if (notice.getContent() != null) {
            holder.tvContent.setText(notice.getContent());
        } else {
            holder.tvContent.setText("");
        }

        if (notice.getCreateTime() != null && !notice.getCreateTime().isEmpty()) {
            holder.tvTime.setText(notice.getCreateTime());
        } else {
            holder.tvTime.setText("");
        }

        // The lambda captures the position and notice from this bind, and those are what the
        // listener receives.
        holder.itemView.setOnClickListener(v -> onRowClick(position, notice, v));
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" string into a relative label based on its age in whole
     * minutes: under 5 gives the just-now label, under 60 the minute count, under a day the clock
     * time, under two days the yesterday label, and anything older the month, day and time. For
     * example, a notice 90 minutes old gives an H:mm time such as 9:05, and one 1800 minutes old
     * gives yesterday, measured as elapsed time rather than by calendar day.
     */
    private String formatTimeHeader(String dateTimeStr) {
        if (dateTimeStr == null || dateTimeStr.isEmpty()) {
            return "";
        }

        try {
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA);
            java.util.Date date = sdf.parse(dateTimeStr);
            if (date == null) {
                return dateTimeStr;
            }

            java.util.Calendar now = java.util.Calendar.getInstance();
            java.util.Calendar noticeTime = java.util.Calendar.getInstance();
            noticeTime.setTime(date);

            long diffInMillis = now.getTimeInMillis() - noticeTime.getTimeInMillis();
            long diffInMinutes = diffInMillis / (60 * 1000);

            // A time in the future gives a negative difference, so it also lands in this branch.
            if (diffInMinutes < 5) {
                return "刚刚";
            } else if (diffInMinutes < 60) {
                return diffInMinutes + "分钟前";
            } else if (diffInMinutes < 24 * 60) {
                java.text.SimpleDateFormat timeFormat = new java.text.SimpleDateFormat("H:mm", java.util.Locale.CHINA);
                return timeFormat.format(date);
            } else if (diffInMinutes < 2 * 24 * 60) {
                return "昨天";
            } else {
                java.text.SimpleDateFormat dateFormat = new java.text.SimpleDateFormat("M 月 d 日 H:mm", java.util.Locale.CHINA);
                return dateFormat.format(date);
            }
        } catch (Exception e) {
        }

        // Reached when parsing throws, so text that does not match the pattern is shown unchanged
        // as its own header.
        return dateTimeStr;
    }

    private void onRowClick(int position, NoticeItem notice, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, notice);
        }
    }

    @Override
    public int getItemCount() {

        return noticeList != null ? noticeList.size() : 0;
    }

    public void updateData(List<NoticeItem> newList) {
        if (newList == null) {
            this.noticeList = new ArrayList<>();
        } else {
            this.noticeList = newList;
        }
        notifyDataSetChanged();
    }

    public void appendList(List<NoticeItem> newList) {
        Log.d("NoticeListAdapter", "appendList called, newList size: " + (newList != null ? newList.size() : 0));

        if (newList == null || newList.isEmpty()) {
            return;
        }

        // Adds to the list held now, which is the caller's list from the constructor or
        // updateData, so that caller's list grows as well.
        noticeList.addAll(newList);
        notifyDataSetChanged();
        Log.d("NoticeListAdapter", "data appended, current size: " + noticeList.size());
    }

    public void clear() {
        noticeList.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnNoticeItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnMarkReadListener(OnNoticeMarkReadListener listener) {
        this.onMarkReadListener = listener;
    }

    public void setShowTimeHeader(boolean show) {

        this.showTimeHeader = show;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<NoticeItem> getData() {

        return noticeList;
    }
}
