/*
 * Lists vehicle income report rows; each row shows a plate/driver/creator line, an average unit
 * price and a progress bar. The bar's maximum is maxTotalProfit, which calculateMaxValues sets to
 * a constant 100. The bar's progress is gross freight as a percentage of total profit. The adapter
 * works on the list passed to its constructor, so refreshData and loadMoreData also change that
 * caller's list.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevik.wit.iov.bean.manager.VehicleIncomeReportBean;
import com.zaldevik.wit.iov.manager.R;

import java.util.ArrayList;
import java.util.List;

public class VehicleIncomeListAdapter extends RecyclerView.Adapter<VehicleIncomeListAdapter.VehicleIncomeReportHolder> {

    private final Context mContext;
    private List<VehicleIncomeReportBean> mDataList;
    /**
     * Bar maximum shared by every row; recalculated whenever the data changes.
     */
    private double maxTotalProfit = 0.0;

    public VehicleIncomeListAdapter(Context context, List<VehicleIncomeReportBean> dataList) {
        this.mContext = context;
        // A non-null list is kept by reference, not copied; null starts an empty list of the
        // adapter's own.
        this.mDataList = dataList != null ? dataList : new ArrayList<>();
        calculateMaxValues();
    }

    /**
     * 计算最大总收益值
     */
    private void calculateMaxValues() {
        // 使用固定的最大值
        maxTotalProfit = 100.0;
    }

    @NonNull
    @Override
    public VehicleIncomeReportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vehicle_income_report, parent, false);
        return new VehicleIncomeReportHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleIncomeReportHolder holder, int position) {
        if (mDataList != null && position < mDataList.size()) {
            VehicleIncomeReportBean data = mDataList.get(position);
            holder.setData(data, maxTotalProfit);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * 车辆收益报表ViewHolder
     */
    public static class VehicleIncomeReportHolder extends RecyclerView.ViewHolder {

        TextView tvVehicleInfo;      // 车牌/司机/调度员
        TextView tvAverageUnitPrice;
        ProgressBar profitProgressBar; // 收益进度条

        public VehicleIncomeReportHolder(@NonNull View itemView) {
            super(itemView);
            tvVehicleInfo = itemView.findViewById(R.id.tv_vehicle_info);
            tvAverageUnitPrice = itemView.findViewById(R.id.tv_average_unit_price);
            profitProgressBar = itemView.findViewById(R.id.profit_progress_bar);
        }

        public void setData(VehicleIncomeReportBean data, double maxTotalProfit) {
            // 车牌/司机/调度员
            StringBuilder vehicleInfo = new StringBuilder();

            String plate = data.getPlate();
            // Missing parts become "--" but keep their slot, e.g. plate ABC123 with no driver and
            // no creator gives ABC123/--/--.
            vehicleInfo.append(TextUtils.isEmpty(plate) ? "--" : plate).append("/");

            String driverName = data.getDriverName();
            vehicleInfo.append(TextUtils.isEmpty(driverName) ? "--" : driverName).append("/");

            String createBy = data.getCreateBy();
            vehicleInfo.append(TextUtils.isEmpty(createBy) ? "--" : createBy);

            tvVehicleInfo.setText(vehicleInfo.toString());
            
            // 平均单价 - 如果获取不到合理数据则显示--
            Double averageUnitPrice = data.getAverageUnitPrice();
            // Zero or negative prices show "--", the same as null. String.format without a locale
            // uses the default locale.
            if (averageUnitPrice != null && averageUnitPrice > 0) {
                tvAverageUnitPrice.setText(String.format("%.2f元", averageUnitPrice));
            } else {
                tvAverageUnitPrice.setText("--");
            }

            // 设置收益进度条
            int max = data.getTotalProfit() == null ? 0 : data.getTotalProfit().intValue();
            int progress = data.getGrossFreight() == null ? 0 : data.getGrossFreight().intValue();
            Log.d("VehicleIncomeListAdapter", "max: " + max + ", progress: " +progress);

            // 计算百分比
            if (data.getGrossFreight() != null && data.getGrossFreight() > 0
                && data.getTotalProfit() != null) {
                // Percentage of total profit, e.g. gross freight 80 over total profit 200 gives 40
                // on the 100 maximum. When gross freight is null or not positive, the whole-number
                // value taken above is kept.
                progress = (int)((data.getGrossFreight() / data.getTotalProfit()) * 100);
            }
            // The bar's maximum is the fixed maxTotalProfit, as the progress is a percentage.
            profitProgressBar.setMax((int) maxTotalProfit);
            profitProgressBar.setProgress(progress);
        }
    }

    /**
     * 更新数据
     */
    public void refreshData(List<VehicleIncomeReportBean> newDataList) {
        // Clears the list in place; when the constructor was given a non-null list, this is that
        // caller's list.
        mDataList.clear();
        if (newDataList != null) {
            mDataList.addAll(newDataList);
        }
        calculateMaxValues();
        notifyDataSetChanged();
    }

    /**
     * 加载更多数据
     */
    public void loadMoreData(List<VehicleIncomeReportBean> moreDataList) {
        if (moreDataList != null && !moreDataList.isEmpty()) {
            // New rows start at the old size, e.g. 20 existing rows plus 10 new ones give the
            // inserted range 20 to 29.
            int insertPosition = mDataList.size();
            mDataList.addAll(moreDataList);
            calculateMaxValues();
            notifyItemRangeInserted(insertPosition, moreDataList.size());
        }
    }

    /**
     * 获取数据列表
     */
    public List<VehicleIncomeReportBean> getDataList() {
        // Returns the live list, not a copy.
        return mDataList;
    }
}
