/*
 * Lists cold chain alarm settings, each with a name, two temperature ranges and an enable switch.
 * The switch's selected state mirrors the bean's enable flag, and switch clicks go to the item
 * click listener. A click anywhere else on the row opens the detail route and passes the bean
 * under the "over_set_bean" key.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.tencent.cloud.iov.router.RouterUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.car.ColdChainWarnSetBean;
import com.zaldevik.wit.iov.car.R;

import java.util.Hashtable;

public class ColdChainOverSetAdapter extends WitIovAdapter<ColdChainWarnSetBean, ColdChainOverSetAdapter.OverSetHolder> {

    public ColdChainOverSetAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_cold_chain_over_set;
    }

    @Override
    public OverSetHolder getViewHolder(View v) {
        return new OverSetHolder(v);
    }

    @Override
    public void onBindView(@NonNull OverSetHolder holder, ColdChainWarnSetBean data, int position) {
        holder.tvName.setText(data.getWarnName());
        // A range is shown only when both bounds exist, written as min then max. For example, -18
        // and -15 give "-18℃ - -15℃". Otherwise a dash is shown.
        if (data.getMaxTempOne() != null && data.getMinTempOne() != null) {
            holder.tvTempOne.setText(data.getMinTempOne() + "℃ - " + data.getMaxTempOne() + "℃");
        } else {
            holder.tvTempOne.setText("-");
        }
        if (data.getMaxTempTwo() != null && data.getMinTempTwo() != null) {
            holder.tvTempTwo.setText(data.getMinTempTwo() + "℃ - " + data.getMaxTempTwo() + "℃");
        } else {
            holder.tvTempTwo.setText("-");
        }
        // A null enable counts as off. Clicking does not toggle the selection here; it changes
        // only when the row is rebound with new data.
        holder.ivSwitch.setSelected(data.getEnable() != null && data.getEnable());
        // Switch clicks report the bound item and position. With no listener, they are ignored.
        holder.ivSwitch.setOnClickListener(v -> {
            OnItemClickListener<ColdChainWarnSetBean> listener = onItemClickListener;
            if (listener == null) {
                return;
            }
            listener.onItemClick(data, position);
        });
        holder.itemView.setOnClickListener(v ->
        {
            Hashtable<String, Object> hashtable = new Hashtable<>();
            hashtable.put("over_set_bean",data);
            RouterUtils.navigation("/car/cold_chain_over_set_detail",hashtable);
        });
    }

    public static class OverSetHolder extends BaseIovViewHolder {

        TextView tvName;
        TextView tvTempOne;
        TextView tvTempTwo;
        ImageView ivSwitch;

        public OverSetHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name_value);
            tvTempOne = itemView.findViewById(R.id.tv_temp_one_value);
            tvTempTwo = itemView.findViewById(R.id.tv_temp_two_value);
            ivSwitch = itemView.findViewById(R.id.iv_switch);
        }
    }
}
