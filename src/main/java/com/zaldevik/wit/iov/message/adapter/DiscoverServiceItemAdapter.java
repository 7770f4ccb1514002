/*
 * Binds each document entry of a list to a row showing its name, a formatted size line, a
 * thumbnail and a view button, and routes clicks either to a web view preview or to the adapter's
 * item listener. The full bind fills the row and installs both click handlers. The payload bind
 * only moves the button's progress, so callers can push progress updates without redrawing the
 * row. The view holder looks up the four child views once, and the bind methods reuse them.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.message.DiscoverServiceItemBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.widget.ProgressButton;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

public class DiscoverServiceItemAdapter extends WitIovAdapter<DiscoverServiceItemBean, DiscoverServiceItemAdapter.DiscoverServiceItemViewHolder> {

    public DiscoverServiceItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_discover_service;
    }

    @Override
    public DiscoverServiceItemViewHolder getViewHolder(View view) {
        return new DiscoverServiceItemViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull DiscoverServiceItemViewHolder holder, DiscoverServiceItemBean o, int position) {

        // Stores the position under a dedicated key, separate from the plain tag set further down,
        // so both values can live on the same view.
        holder.itemView.setTag(R.id.id_pdf_position, position);
        holder.mTvServiceItemName.setText(o.getDocName());
        // The bean's size value fills the placeholder of the localized size template.
        holder.mTvSizeAndCreateTime.setText(String.format(getmContext().getString(R.string.message_file_size), o.getDocSize()));
        IovImageUtils.bindImageView(getmContext(), holder.mIvPic, o.getImgUrl());
        holder.mBtnDisplay.setText("\u67e5\u770b");
        holder.mBtnDisplay.setBackgroundResource(R.drawable.bg_btn_pdf_display);
        holder.mBtnDisplay.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue));
        // Opens the document in the web view through the PDF preview page
        holder.mBtnDisplay.setOnClickListener(v -> {
            // Encoding the document address keeps its own query characters, such as & and =, from
            // being read as parameters of the preview page address.
            String url = "https://pdf.example:8080/app-page-pdf-preview?url=" + Uri.encode(o.getDocUrl());
            ARouter.getInstance().build("/common/com_path_web_view")
                    .withString("url", url)
                    .withBoolean("show_close_url", false)
                    .navigation();
        });
        // The click handler reads the position back from this tag at click time instead of
        // capturing it, so a recycled row reports the position of its latest bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                int pos = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(pos), pos);
            }
        });
    }

    @Override
    public void onBindView(@NonNull DiscoverServiceItemViewHolder holder, DiscoverServiceItemBean o, int position, List<Object> payload) {
        // Expects the first payload element to be the progress value boxed as an Integer. Only the
        // button is touched, so the text and image stay as they were last bound.
        int progress = (int) payload.get(0);
        holder.mBtnDisplay.setProgress(progress);
    }

    /**
     * Observer of Integer values that adds no members and leaves onChanged to subclasses.
     */
    public abstract static class MyObserver implements Observer<Integer> {
    }

    public static class DiscoverServiceItemViewHolder extends BaseIovViewHolder {

        ProgressButton mBtnDisplay;

        TextView mTvServiceItemName;

        ImageView mIvPic;

        TextView mTvSizeAndCreateTime;

        public DiscoverServiceItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mBtnDisplay = itemView.findViewById(R.id.btn_display);
            mTvServiceItemName = itemView.findViewById(R.id.tv_service_item_name);
            mIvPic = itemView.findViewById(R.id.iv_service_item_pic);
            mTvSizeAndCreateTime = itemView.findViewById(R.id.tv_service_item_size_and_time);
        }
    }
}
