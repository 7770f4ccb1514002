/*
 * Shows NoticeItem messages in a RecyclerView, giving each row a title, content, creation time, a
 * type label and a title color that reflects read state. The list reference passed to the
 * constructor is kept as is, so the caller owns it and must notify the adapter after changing it.
 */
package com.zaldevik.wit.iov.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.bean.message.NoticeItem;

import java.util.List;

/**
 * 消息列表
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {
    private Context mContext;
    private List<NoticeItem> mList;

    public MessageListAdapter(Context context, List<NoticeItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mList != null ? mList.size() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NoticeItem item = mList.get(position);
        // A null entry leaves the recycled row's views with whatever the previous binding set.
        if(item != null) {
            holder.tvTitle.setText(TextUtils.isEmpty(item.getTitle()) ? "" :item.getTitle());
            holder.tvContent.setText(TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
            holder.tvTime.setText(!TextUtils.isEmpty(item.getCreateTime()) ? item.getCreateTime() : "");
            String messageTypeString = getMessageTypeString(item.getType());
            // An empty label hides the type view; in this adapter only a null type produces an
            // empty label.
            if(!TextUtils.isEmpty(messageTypeString)) {
                holder.tvType.setText(messageTypeString);
                holder.tvType.setVisibility(View.VISIBLE);
            } else {
                holder.tvType.setVisibility(View.GONE);
            }
            // 设置已读/未读状态颜色
            if(item.getReadStatus() != null && item.getReadStatus() == 1) {
                holder.tvTitle.setTextColor(mContext.getResources().getColor(android.R.color.darker_gray));
            } else {
                holder.tvTitle.setTextColor(mContext.getResources().getColor(android.R.color.black));
            }
        }
    }

    /**
     * 获取消息类型string
     */
    private String getMessageTypeString(Integer type) {
        // Maps the numeric message type to its Chinese label: 1, 2, 3, 4 and 8 each have their own
        // label, null returns an empty string, and any other value, such as 5, falls back to the
        // label for other.
        String typeStr = "";
        if(type == null) {
            return typeStr;
        }
        switch (type) {
            case 1: typeStr = "风险";
                break;
            case 2: typeStr = "车务";
                break;
            case 3: typeStr = "业务";
                break;
            case 4: typeStr = "运营";
                break;
            case 8: typeStr = "培训";
                break;
            default:typeStr = "其他";
                break;

        }
        return typeStr;
    }

    /**
     * 自定义ViewHolder类
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        TextView tvContent;

        TextView tvTime;

        TextView tvType;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_message_title);
            tvContent = itemView.findViewById(R.id.tv_message_content);
            tvTime = itemView.findViewById(R.id.tv_message_time);
            tvType = itemView.findViewById(R.id.tv_message_type);
        }
    }
}
