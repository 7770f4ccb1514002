/*
 * Binds LineChartDataBean items into legend rows, each a colored card swatch beside its caption.
 * Row taps are reported through the inherited item click listener with the tapped item and its
 * position.
 */
package com.zaldevik.wit.iov.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.bean.LineChartDataBean;

public class LineChartLegendAdapter extends WitIovAdapter<LineChartDataBean, LineChartLegendAdapter.LineChartLegendViewHolder> {


    public LineChartLegendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_line_chart_legend;
    }

    @Override
    public LineChartLegendAdapter.LineChartLegendViewHolder getViewHolder(View view) {
        return new LineChartLegendAdapter.LineChartLegendViewHolder(view);
    }


    @Override
    public void onBindView(@NonNull LineChartLegendViewHolder holder, LineChartDataBean lineChartDataBean, int position) {
        holder.setData(lineChartDataBean);
        // The position is stored as the view tag so the click lambda reads it back at tap time and
        // looks the item up with getItem, instead of using the bean captured during this bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                int tag = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(tag), tag);
            }
        });
    }


    public static class LineChartLegendViewHolder extends BaseIovViewHolder {

        CardView vwLegendColor;
        TextView tvLegendText;

        public LineChartLegendViewHolder(@NonNull View itemView) {
            super(itemView);
            vwLegendColor = itemView.findViewById(R.id.cv_legend_color);
            tvLegendText = itemView.findViewById(R.id.tv_legend_text);
        }

        public void setData(LineChartDataBean lineChartDataBean) {
            // The bean's line color fills the card background to act as the swatch, and its
            // explanation text becomes the caption.
            vwLegendColor.setCardBackgroundColor(lineChartDataBean.getLineColor());
            tvLegendText.setText(lineChartDataBean.getLineExplain());
        }

    }

}
