/*
 * Binds cold-chain monitoring records into list rows, with position 0 used as a header row of
 * column titles instead of data. The base adapter inflates view_item_cold_chain_temp through
 * getLayoutId, wraps each view in a TempHolder that looks up the five text views once, and then
 * calls onBindView for each position. Data rows show the formatted time, two temperature strings,
 * two humidity strings and an alternating background.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.car.ColdChainTempBean;
import com.zaldevik.wit.iov.car.R;

/**
 * 冷链车监测 温度列表
 */
public class ColdChainTempAdapter extends WitIovAdapter<ColdChainTempBean, ColdChainTempAdapter.TempHolder> {

    public ColdChainTempAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_cold_chain_temp;
    }

    @Override
    public TempHolder getViewHolder(View view) {
        return new TempHolder(view);
    }

    @Override
    public void onBindView(@NonNull TempHolder holder, ColdChainTempBean bean, int position) {
        // Row 0 gets the blue background and the column titles, set on every bind since a reused
        // data row's view would otherwise keep that row's texts; no bean fields are bound to it.
        if (0 == position) {
            holder.itemView.setBackgroundResource(R.color.app_com_blue_0F7);
            holder.tv_time.setText("时间");
            holder.tv_temp_one.setText("温度1");
            holder.tv_temp_two.setText("温度2");
            holder.tv_humidity_one.setText("湿度1");
            holder.tv_humidity_two.setText("湿度2");
            return;
        }

        // When time is null the time view is cleared.
        if (bean.getTime() != null) {
            // The pattern MM-dd HH:mm gives month, day, hour and minute, so no year and no seconds
            // appear in the row.
            holder.tv_time.setText(DateTimeUtils.getDateTime(bean.getTime(), "MM-dd HH:mm"));
        } else {
            holder.tv_time.setText("");
        }
        holder.tv_temp_one.setText(bean.getOneTemperature());
        holder.tv_temp_two.setText(bean.getTwoTemperature());
        holder.tv_humidity_one.setText(bean.getOneHumidity());
        holder.tv_humidity_two.setText(bean.getTwoHumidity());
        // The background is set on every data bind, so a view recycled from the blue header row
        // loses its colour. Even positions (2, 4, …) become light grey and odd positions become
        // white, because position 0 never reaches this line.
        holder.itemView.setBackgroundResource(
                (position % 2 == 0) ? R.color.app_com_grey_FAFAFA : R.color.white);
    }

    public static class TempHolder extends BaseIovViewHolder {

        /**
         * These views are resolved once in the constructor, so a bind does not search the view
         * tree again.
         */
        TextView tv_time;
        TextView tv_temp_one;
        TextView tv_temp_two;
        TextView tv_humidity_one;
        TextView tv_humidity_two;

        public TempHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_temp_one = itemView.findViewById(R.id.tv_temp_one);
            tv_temp_two = itemView.findViewById(R.id.tv_temp_two);
            tv_humidity_one = itemView.findViewById(R.id.tv_humidity_one);
            tv_humidity_two = itemView.findViewById(R.id.tv_humidity_two);
        }
    }
}
