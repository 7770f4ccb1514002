/*
 * Lists cold chain system fault checks, one row per fault item, with its description and a normal
 * or abnormal label. The bean's fault flag alone picks the label text and its colour: red for
 * abnormal and the driving colour for normal.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.car.ColdChainFaultBean;
import com.zaldevik.wit.iov.car.R;

public class ColdChainSystemStatusAdapter extends WitIovAdapter<ColdChainFaultBean, ColdChainSystemStatusAdapter.SystemStatusHolder> {


    public ColdChainSystemStatusAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_cold_chain_system;
    }

    @Override
    public SystemStatusHolder getViewHolder(View v) {
        return new SystemStatusHolder(v);
    }

    @Override
    public void onBindView(@NonNull SystemStatusHolder holder, ColdChainFaultBean data, int position) {
        holder.tvTitle.setText(data.getFaultDesc());
        // Both branches set text and colour, so a recycled row never keeps the previous item's
        // state.
        if (data.isFault()){
            holder.tvValue.setTextColor(ResourcesUtils.getColor(R.color.app_com_red_e60000));
            holder.tvValue.setText("异常");
        }else {
            holder.tvValue.setTextColor(ResourcesUtils.getColor(R.color.driving_color));
            holder.tvValue.setText("正常");
        }
    }

    public static class SystemStatusHolder extends BaseIovViewHolder {

        TextView tvTitle;
        TextView tvValue;

        public SystemStatusHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvValue = itemView.findViewById(R.id.tv_value);
        }
    }
}
