/*
 * Shows a vehicle's fault entries as rows with module and description, and forwards taps to the
 * inherited item click listener. The processType given at construction chooses what reacts to a
 * tap. With 1, only the process button in the row reacts. With any other value the button is
 * hidden and the whole row reacts instead.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.FaultMarkVehicleDetailBean;
import com.zaldevik.wit.iov.insider.R;

/**
 * 故障处理列表
 */
public class FaultProcessListAdapter extends WitIovAdapter<FaultMarkVehicleDetailBean, FaultProcessListAdapter.FaultProcessListHolder> {

    public static class FaultProcessListHolder extends BaseIovViewHolder {

        TextView btnProcess;
        TextView tvModule;
        TextView tvDesc;

        public FaultProcessListHolder(@NonNull View itemView) {
            super(itemView);

            btnProcess = itemView.findViewById(R.id.btn_process);
            tvModule = itemView.findViewById(R.id.tv_module_value);
            tvDesc = itemView.findViewById(R.id.tv_desc_value);
        }
    }

    /**
     * Only the value 1 is checked; every other value takes the whole-row click path.
     */
    private final int processType;

    public FaultProcessListAdapter(Context context, int processType) {
        super(context);

        this.processType = processType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_fault_process_item;
    }

    @Override
    public FaultProcessListHolder getViewHolder(View view) {
        return new FaultProcessListHolder(view);
    }

    @Override
    public void onBindView(@NonNull FaultProcessListHolder holder, FaultMarkVehicleDetailBean bean, int position) {
        // Visibility follows the same test as the listener choice below, so the button is visible
        // exactly when it is the tap target.
        holder.btnProcess.setVisibility((processType == 1) ? View.VISIBLE : View.GONE);

        // Because processType is fixed per adapter, every holder gets the same kind of listener,
        // and a recycled row never carries a listener of the other kind.
        if (processType == 1) {
            holder.btnProcess.setOnClickListener(v -> {
                // The listener may be unset, and a tap then does nothing; the bean and bind-time
                // position are captured per bind.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean, position);
                }
            });
        } else {
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean, position);
                }
            });
        }

        holder.tvModule.setText(bean.getFAULT_MODULE());
        // A null or empty description is written as "", clearing any text left from a recycled
        // row.
        holder.tvDesc.setText(TextUtils.isEmpty(bean.getFAULT_DESCRIPTION()) ? "" : bean.getFAULT_DESCRIPTION());
    }
}
