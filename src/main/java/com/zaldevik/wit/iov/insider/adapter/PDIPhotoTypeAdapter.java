/*
 * Binds PDI photo types; each row shows a title, a four-column photo grid and, when the bean asks
 * for it, a fault-mark list with a mark-fault button. Photo taps and the mark-fault button both
 * report the same bean and position to the adapter's listener. The bean's addFault flag tells the
 * two apart, and selectedPosition holds the index of the tapped photo. Taps on a fault mark skip
 * that listener and open the fault-processing route directly, with PDICheckDetailsActivity
 * receiving the result.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.adapter.PhotoListAdapter;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.PdiPhotoTypeBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.activity.PDICheckDetailsActivity;

import java.util.Hashtable;

public class PDIPhotoTypeAdapter extends WitIovAdapter<PdiPhotoTypeBean, PDIPhotoTypeAdapter.PdiPhotoTypeHolder>{

    @Override
    public PdiPhotoTypeHolder getViewHolder(View view) {
        return new PdiPhotoTypeHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_pdi_photo_type_item;
    }

    @Override
    public void onBindView(@NonNull PdiPhotoTypeHolder holder, PdiPhotoTypeBean bean, int position) {

        holder.tvTitle.setText(bean.getCLASSIFY_NAME());

        holder.photoListAdapter.setData(bean.getFileList());
        holder.photoListAdapter.setOnItemClickListener((article, position1) -> {
            if(onItemClickListener != null) {
                // Cleared so the listener treats this as a photo tap; the mark-fault button sets
                // the flag to true on the same bean, so every photo tap resets it.
                bean.setAddFault(false);
                LogUtils.d("BaseIovKernel PDIPhotoTypeAdapter onItemClickListener position1:"+position1);
                bean.setSelectedPosition(position1);
                onItemClickListener.onItemClick(bean, position);
            }
        });

        // Rows without fault marking hide both the button and the fault list; the listeners for
        // those views are attached only in the else branch.
        if (!bean.isNeedMarkFault()) {
            holder.btMarkFault.setVisibility(View.GONE);
            holder.rvFaultList.setVisibility(View.GONE);
        } else {
            holder.btMarkFault.setVisibility(View.VISIBLE);
            holder.rvFaultList.setVisibility(View.VISIBLE);
            holder.faultMarkAdapter.setData(bean.getFaultList());
            holder.faultMarkAdapter.setOnItemClickListener((faultMark, position1) -> {
                // The navigation starts the route for a result with request code 101 on the
                // activity, so fault-mark taps do nothing when the adapter runs in any other
                // context.
                if(getmContext() instanceof PDICheckDetailsActivity) {
                    Hashtable<String, Object> params = new Hashtable<>();
                    params.put("pdi_fault_id",faultMark.getFAULT_ID());
                    params.put("pdi_classify_id", bean.getCLASSIFY_ID());
                    // Fault type 1 is sent when the status equals this fixed literal and type 3
                    // for any other status, null included, since equals is called on the literal.
                    if("待处理".equals(faultMark.getFAULT_STATUS())){
                        params.put("pdi_fault_type",1);
                    }else {
                        params.put("pdi_fault_type",3);
                    }

                    RouterUtils.navigation("/insider/insider_fault_mark_process",params, (PDICheckDetailsActivity)getmContext(),101);
                }
            });
            holder.btMarkFault.setOnClickListener(v -> {
                if(onItemClickListener != null) {
                    // Set so the shared item listener knows the button was tapped rather than a
                    // photo; selectedPosition is left as it was.
                    bean.setAddFault(true);
                    onItemClickListener.onItemClick(bean, position);
                }
            });
        }


    }

    public PDIPhotoTypeAdapter(Context context) {
        super(context);
    }

    public static class PdiPhotoTypeHolder extends BaseIovViewHolder {
        TextView tvTitle;
        RecyclerView rvPhotoList;
        RecyclerView rvFaultList;
        TextView btMarkFault;
        PhotoListAdapter photoListAdapter;
        PDICheckFaultMarkAdapter faultMarkAdapter;

        public PdiPhotoTypeHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            rvPhotoList = itemView.findViewById(R.id.rv_photo_list);
            rvFaultList = itemView.findViewById(R.id.rv_fault_list);
            btMarkFault = itemView.findViewById(R.id.bt_mark_fault);
            // The same grid manager is given to both PhotoListAdapter and the RecyclerView, which
            // lays out four photos per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 4);
            photoListAdapter = new PhotoListAdapter(itemView.getContext(), gridLayoutManager);
            photoListAdapter.setUseEmpty(false);
            rvPhotoList.setLayoutManager(gridLayoutManager);
            rvPhotoList.setAdapter(photoListAdapter);

            faultMarkAdapter = new PDICheckFaultMarkAdapter(itemView.getContext());
            faultMarkAdapter.setUseEmpty(false);
            rvFaultList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            rvFaultList.setAdapter(faultMarkAdapter);
        }

    }
}
