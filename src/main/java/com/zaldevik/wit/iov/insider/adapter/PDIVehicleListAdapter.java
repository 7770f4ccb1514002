/*
 * Binds the vehicles of a PDI check order into rows and routes taps to the adapter's item
 * listener. The row body and the remove button report the same bean and position. Before calling
 * the listener, each writes an operate code on the bean, 1 for a row tap and -1 for removal, and
 * the listener reads that code to choose the action. A tap does nothing when no listener is set.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.PdiCheckVehicleBean;
import com.zaldevik.wit.iov.insider.R;

public class PDIVehicleListAdapter extends WitIovAdapter<PdiCheckVehicleBean, PDIVehicleListAdapter.PDIVehicleHolder> {

    @Override
    public PDIVehicleHolder getViewHolder(View view) {
        return new PDIVehicleHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_pdi_vehicle_item;
    }

    @Override
    public void onBindView(@NonNull PDIVehicleHolder holder, PdiCheckVehicleBean bean, int position) {
        holder.setData(bean);
        holder.itemView.setOnClickListener(v -> {
            if(onItemClickListener != null) {
                // The code is stored on the bean itself and stays there after the call until the
                // next tap overwrites it.
                bean.setOperate(1);
                onItemClickListener.onItemClick(bean, position);
            }
        });
        // Removal goes through the same listener as a row tap; only the -1 code tells it apart.
        holder.btRemoveVehicle.setOnClickListener(v -> {
            if(onItemClickListener != null) {
                bean.setOperate(-1);
                onItemClickListener.onItemClick(bean, position);
            }
        });
    }

    public PDIVehicleListAdapter(Context context) {
        super(context);
    }

    /**
     * Looks up the row's views once; setData then only writes text.
     */
    public static class PDIVehicleHolder extends BaseIovViewHolder {
        TextView btRemoveVehicle;
        TextView tvVin;
        TextView tvChecker;
        TextView tvEngine;
        TextView tvSeries;
        TextView tvVersion;
        TextView tvAddTime;
        TextView tvVehicleStatus;


        public PDIVehicleHolder(@NonNull View itemView) {
            super(itemView);
            btRemoveVehicle = itemView.findViewById(R.id.bt_remove_vehicle);
            tvVin = itemView.findViewById(R.id.tv_vin_value);
            tvChecker = itemView.findViewById(R.id.tv_checker_value);
            tvEngine = itemView.findViewById(R.id.tv_engine_value);
            tvSeries = itemView.findViewById(R.id.tv_series_value);
            tvVersion = itemView.findViewById(R.id.tv_version_value);
            tvAddTime = itemView.findViewById(R.id.tv_add_time_value);
            tvVehicleStatus = itemView.findViewById(R.id.tv_vehicle_status);
        }

        public void setData(PdiCheckVehicleBean pdiCheckVehicleBean) {
            tvVin.setText(pdiCheckVehicleBean.getVIN());
            tvChecker.setText(pdiCheckVehicleBean.getCHECK_PERSON());
            // Engine number, model and series show an empty string when null or empty, while the
            // other fields go to setText exactly as returned.
            tvEngine.setText(TextUtils.isEmpty(pdiCheckVehicleBean.getENGINE_NO()) ?"":pdiCheckVehicleBean.getENGINE_NO());
            tvSeries.setText(TextUtils.isEmpty(pdiCheckVehicleBean.getVEHICLE_MODEL()) ?"":pdiCheckVehicleBean.getVEHICLE_MODEL());
            tvVersion.setText(TextUtils.isEmpty(pdiCheckVehicleBean.getVEHICLE_SERIES()) ?"":pdiCheckVehicleBean.getVEHICLE_SERIES());
            tvAddTime.setText(pdiCheckVehicleBean.getCREATE_DATE());
            tvVehicleStatus.setText(pdiCheckVehicleBean.getEXAMINE_STATUS());
        }
    }
}
