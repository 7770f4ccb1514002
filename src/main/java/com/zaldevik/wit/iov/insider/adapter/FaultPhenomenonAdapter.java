/*
 * Binds fault phenomenon entries, each with optional phenomenon text and an attached file, into
 * rows of one fixed layout. The flag given to the constructor decides once, for every row, whether
 * the phenomenon label and value are shown. Each bean's file URL decides for its own row whether
 * the view button appears. Tapping that button opens the file through a preview page on the H5
 * server, handed to whichever activity answers ACTION_VIEW.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.insider.FaultPhenomenonBean;
import com.zaldevik.wit.iov.insider.R;

/**
 * 故障现象列表
 */
public class FaultPhenomenonAdapter extends WitIovAdapter<FaultPhenomenonBean, FaultPhenomenonAdapter.FaultPhenomenonHolder> {

    public static class FaultPhenomenonHolder extends BaseIovViewHolder {

        TextView tvPhenomenonLabel;
        TextView tvPhenomenonValue;
        TextView tvFileName;
        TextView tvFileSize;
        TextView tvFileView;

        public FaultPhenomenonHolder(@NonNull View itemView) {
            super(itemView);

            tvPhenomenonLabel = itemView.findViewById(R.id.tv_phenomenon_label);
            tvPhenomenonValue = itemView.findViewById(R.id.tv_phenomenon_value);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
            tvFileSize = itemView.findViewById(R.id.tv_file_size);
            tvFileView = itemView.findViewById(R.id.tv_file_view);
        }
    }

    /**
     * Set only in the constructor and never changed, so showing or hiding the phenomenon for a
     * list means building a new adapter.
     */
    private final boolean isNeedPhenomenon;

    public FaultPhenomenonAdapter(Context context, boolean isNeedPhenomenon) {
        super(context);

        this.isNeedPhenomenon = isNeedPhenomenon;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_fault_phenomenon_item;
    }

    @Override
    public FaultPhenomenonHolder getViewHolder(View view) {
        return new FaultPhenomenonHolder(view);
    }

    @Override
    public void onBindView(@NonNull FaultPhenomenonHolder holder, FaultPhenomenonBean bean, int position) {
        // Both branches set visibility because holders are recycled; a row that was hidden for an
        // entry without a file must be shown again when it is rebound to an entry that has one.
        if (TextUtils.isEmpty(bean.getFileUrl())) {
            holder.tvFileView.setVisibility(View.GONE);
        } else {
            holder.tvFileView.setVisibility(View.VISIBLE);
        }

        if (this.isNeedPhenomenon) {
            holder.tvPhenomenonLabel.setVisibility(View.VISIBLE);
            holder.tvPhenomenonValue.setVisibility(View.VISIBLE);
        } else {
            holder.tvPhenomenonLabel.setVisibility(View.GONE);
            holder.tvPhenomenonValue.setVisibility(View.GONE);
        }

        // Null or empty values are written as "" so a recycled row never keeps the previous
        // entry's text.
        holder.tvPhenomenonValue.setText(TextUtils.isEmpty(bean.getFaultPhenomenon()) ? "" : bean.getFaultPhenomenon());
        holder.tvFileName.setText(TextUtils.isEmpty(bean.getFileName()) ? "" : bean.getFileName());
        // The size prefix is added only when a formatted size exists, e.g. "1.2MB" becomes "大小:
        // 1.2MB", while a missing size leaves the view blank.
        holder.tvFileSize.setText(TextUtils.isEmpty(bean.getFileSizeFormat()) ? "" : "大小: " + bean.getFileSizeFormat());

        // The listener is bound even while the button is hidden. The encoded file URL is appended
        // to the H5 server's preview page and opened by whatever activity handles ACTION_VIEW.
        holder.tvFileView.setOnClickListener(v -> {
            // Uri.encode escapes the file URL so that its own '?', '&' or '=' characters stay
            // inside the single url query parameter of the preview page.
            Uri uri = Uri.parse(ApiConst.getH5Url2() + "/app-page-pdf-preview?url=" + Uri.encode(bean.getFileUrl()));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            getmContext().startActivity(intent);
        });
    }
}
