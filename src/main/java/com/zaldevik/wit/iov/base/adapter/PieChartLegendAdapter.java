/*
 * Binds PieChartDataBean items into legend rows that show a percentage, a speed text and a leading
 * icon. Items with a legend color get a drawn dot and a two-decimal percentage; items without one
 * use a drawable resource and the raw percent value. Row taps reach the item click listener
 * through the position stored in the view tag.
 */
package com.zaldevik.wit.iov.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.bean.PieChartDataBean;

import java.util.Locale;

public class PieChartLegendAdapter extends WitIovAdapter<PieChartDataBean, PieChartLegendAdapter.PieChartLegendHolder> {

    public PieChartLegendAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_pie_chart_legend;
    }

    @Override
    public PieChartLegendAdapter.PieChartLegendHolder getViewHolder(View view) {
        return new PieChartLegendAdapter.PieChartLegendHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(@NonNull PieChartLegendHolder holder, PieChartDataBean bean, int position) {
        if( bean.getLegendColor()!= null) {
            // Locale.CHINA fixes a dot as the decimal separator, and the doubled percent sign
            // prints a literal %. For example, 12.3 becomes 12.30%, while the other branch simply
            // appends % to the value's default string.
            holder.tvProportion.setText(String.format(Locale.CHINA,"%.2f%%",bean.getPercent()));
        } else {
            holder.tvProportion.setText(bean.getPercent() + "%");
        }
        holder.tvPercent.setText(bean.getSpeed());
        Drawable drawable;
        if( bean.getLegendColor()!= null) {
            // An 8 dp circle converted to pixels with rounding; at density 3.0 that is (int)(24.0
            // + 0.5) = 24 px square.
            int size = (int) (8.0f * holder.itemView.getContext().getResources().getDisplayMetrics().density + 0.5f);
            drawable = new GradientDrawable();
            ((GradientDrawable)drawable).setShape(GradientDrawable.OVAL);
            ((GradientDrawable)drawable).setColor(bean.getLegendColor());
            drawable.setBounds(0, 0, size, size);
        } else {
            // Without a color the bean must supply a drawable resource id. setCompoundDrawables
            // draws nothing unless bounds are set, so the drawable's minimum size is used for
            // them.
            drawable = ResourcesUtils.getDrawable(bean.getDrResourceId());
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        }
        holder.tvPercent.setCompoundDrawables(drawable, null, null, null);

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                int tag = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(tag), tag);
            }
        });
    }

    public static class PieChartLegendHolder extends BaseIovViewHolder {

        private final TextView tvPercent;
        private final TextView tvProportion;

        public PieChartLegendHolder(View itemView) {
            super(itemView);
            tvPercent = itemView.findViewById(R.id.tv_percent);
            tvProportion = itemView.findViewById(R.id.tv_proportion);
        }

    }

}
