/*
 * Shows PDI check categories as collapsible groups, each holding a nested list of photo types
 * driven by PDIPhotoTypeAdapter. Whether a group is expanded is kept in the bean's show flag, so
 * the state is restored when a row is rebound. A click in the nested list records the child index
 * on the parent bean and reports the parent to this adapter's own listener.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.PdiCheckTypeBean;
import com.zaldevik.wit.iov.insider.R;

public class PDICheckTypeAdapter extends WitIovAdapter<PdiCheckTypeBean, PDICheckTypeAdapter.PDICheckTypeHolder>{

    @Override
    public PDICheckTypeHolder getViewHolder(View view) {
        return new PDICheckTypeHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_pdi_check_type_item;
    }

    @Override
    public void onBindView(@NonNull PDICheckTypeHolder holder, PdiCheckTypeBean bean, int position) {

        holder.tvTitle.setText(bean.getClassifyParentName());
        // A new nested adapter is created on every bind and replaces the one in the recycled
        // holder, so no child data or listener carries over between groups.
        holder.pdiPhotoTypeAdapter = new PDIPhotoTypeAdapter(getmContext());
        holder.rvCheckTypeList.setAdapter(holder.pdiPhotoTypeAdapter);

        holder.pdiPhotoTypeAdapter.setData(bean.getChildList());
        holder.pdiPhotoTypeAdapter.setOnItemClickListener((bean1, position1) -> {
            if(onItemClickListener != null) {

                // The listener gets the parent bean and parent position and reads the tapped child
                // from selectedPosition: tapping the second photo type in the group at position 3
                // reports that group with selectedPosition 1.
                bean.setSelectedPosition(position1);
                onItemClickListener.onItemClick(bean, position);
            }
        });

        holder.rvCheckTypeList.setVisibility(bean.isShow()? View.VISIBLE : View.GONE);
        holder.tvTitle.setSelected(bean.isShow());
        holder.tvTitle.setOnClickListener(v -> {
            // The toggle flips the bean flag first, then reapplies visibility and the selected
            // state from it, so the view and the bean stay in step.
            bean.setShow(!bean.isShow());
            holder.rvCheckTypeList.setVisibility(bean.isShow()? View.VISIBLE : View.GONE);
            holder.tvTitle.setSelected(bean.isShow());
        });
    }

    public PDICheckTypeAdapter(Context context) {
        super(context);
    }

    public static class PDICheckTypeHolder extends BaseIovViewHolder {
        TextView tvTitle;
        RecyclerView rvCheckTypeList;
        PDIPhotoTypeAdapter pdiPhotoTypeAdapter;
        public PDICheckTypeHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTitle.setSelected(false);

            rvCheckTypeList = itemView.findViewById(R.id.rv_type_list);
            rvCheckTypeList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }

    }
}
