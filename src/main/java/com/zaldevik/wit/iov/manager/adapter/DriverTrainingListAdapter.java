/*
 * Binds driver training records to list rows. Each row shows a round avatar, the driver's name and
 * phone, a vehicle line built from plate and VIN, a finished/total progress count, a status badge
 * chosen from the overdue and in-progress counts, and three colored count cells. onBindView hands
 * each item to DriverTrainingHolder.setData. It also attaches a row click that forwards the item
 * and its position to the inherited onItemClickListener when one is set. The holder looks up its
 * views once in its constructor, and setData writes the text, image or color of each of them on
 * every bind.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.DriverTrainingItem;
import com.zaldevik.wit.iov.manager.R;

/**
 * 驾驶培训列表适配器
 */
public class DriverTrainingListAdapter extends WitIovAdapter<DriverTrainingItem, DriverTrainingListAdapter.DriverTrainingHolder> {

    public DriverTrainingListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_driver_training_list;
    }

    @Override
    public DriverTrainingHolder getViewHolder(View root) {
        return new DriverTrainingHolder(root);
    }

    @Override
    public void onBindView(@NonNull DriverTrainingHolder holder, DriverTrainingItem item, final int position) {
        holder.setData(item);
        // The lambda captures the item and position at bind time, but reads onItemClickListener
        // only when the click happens, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position);
            }
        });
    }

    public static class DriverTrainingHolder extends BaseIovViewHolder {
        ImageView ivDriverAvatar;
        TextView tvStatus;
        TextView tvDriverName;
        TextView tvDriverPhone;
        TextView tvVinPlate;
        TextView tvProgress;
        TextView tvOverdueCount;
        TextView tvOverdueLabel;
        TextView tvFinishCount;
        TextView tvFinishLabel;
        TextView tvDoingCount;
        TextView tvDoingLabel;

        /**
         * Every view reference is resolved here, once per holder, so setData can run on each
         * rebind without any findViewById lookups.
         */
        public DriverTrainingHolder(@NonNull View itemView) {
            super(itemView);
            ivDriverAvatar = itemView.findViewById(R.id.iv_driver_avatar);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvDriverName = itemView.findViewById(R.id.tv_driver_name);
            tvDriverPhone = itemView.findViewById(R.id.tv_driver_phone);
            tvVinPlate = itemView.findViewById(R.id.tv_vin_plate);
            tvProgress = itemView.findViewById(R.id.tv_progress);
            tvOverdueCount = itemView.findViewById(R.id.tv_overdue_count);
            tvOverdueLabel = itemView.findViewById(R.id.tv_overdue_label);
            tvFinishCount = itemView.findViewById(R.id.tv_finish_count);
            tvFinishLabel = itemView.findViewById(R.id.tv_finish_label);
            tvDoingCount = itemView.findViewById(R.id.tv_doing_count);
            tvDoingLabel = itemView.findViewById(R.id.tv_doing_label);
        }

        /**
         * Requires a non-null item, because its getters are called at once without a check.
         */
        public void setData(DriverTrainingItem item) {
            // 设置头像
            if (!TextUtils.isEmpty(item.getDriverPhotoUrl())) {
                // Glide circle-crops the image and shows training_head both while loading and when
                // the load fails.
                Glide.with(itemView.getContext())
                        .load(item.getDriverPhotoUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.training_head)
                        .error(R.drawable.training_head)
                        .into(ivDriverAvatar);
            } else {
                // A null or empty URL skips Glide and shows the same default head directly.
                ivDriverAvatar.setImageResource(R.drawable.training_head);
            }

            // 设置基本信息
            tvDriverName.setText(TextUtils.isEmpty(item.getDriverName()) ? "--" : item.getDriverName());
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to "--".
            tvDriverPhone.setText(TextUtils.isEmpty(item.getDriverPhone()) ? "--" : item.getDriverPhone());
            
            // 设置车架号/车牌号
            String vin = item.getVin();
            String plate = item.getPlate();
            String vinPlateText;
            // The four cases are: both empty gives "--", only the VIN gives the VIN, only the
            // plate gives the plate, and both give plate first, e.g. plate "A1" and VIN "V9" show
            // "A1/V9".
            if (TextUtils.isEmpty(vin) && TextUtils.isEmpty(plate)) {
                vinPlateText = "--";
            } else if (TextUtils.isEmpty(plate)) {
                vinPlateText = vin;
            } else if (TextUtils.isEmpty(vin)) {
                vinPlateText = plate;
            } else {
                vinPlateText = plate + "/" + vin;
            }
            tvVinPlate.setText(vinPlateText);
            
            // 设置进度
            int finishCount = item.getFinishCount();
            int total = item.getTotal();
            // Both raw counts are joined by a slash, e.g. 3 finished of 5 shows "3/5"; nothing is
            // divided, so a total of 0 simply shows "3/0".
            tvProgress.setText(finishCount + "/" + total);
            
            // 设置状态和完成情况
            int overdueCount = item.getOverdueCount();
            int doingCount = item.getDoingCount();

            // Overdue outranks in-progress, e.g. 1 overdue and 2 doing shows the overdue badge.
            // The finished badge appears whenever both counts are 0 or less, whatever finishCount
            // and total are.
            if (overdueCount > 0) {
                tvStatus.setText("已逾期");
                tvStatus.setBackgroundResource(R.drawable.shape_training_status_overdue);
            } else if (doingCount > 0) {
                tvStatus.setText("进行中");
                tvStatus.setBackgroundResource(R.drawable.shape_training_status_doing);
            } else {
                tvStatus.setText("已完成");
                tvStatus.setBackgroundResource(R.drawable.shape_training_status_finish);
            }
            
            // 设置完成情况统计
            tvOverdueCount.setText(String.valueOf(overdueCount));
            // finishCount is the same value already used in the progress text, so the two stay in
            // step.
            tvFinishCount.setText(String.valueOf(finishCount));
            tvDoingCount.setText(String.valueOf(doingCount));
            
            // 设置完成情况的颜色
            tvOverdueLabel.setTextColor(ResourcesUtils.getResources().getColor(R.color.training_overdue_color, null));
            // Each column's label and count share one fixed color resource, independent of the
            // count. Passing null as the theme resolves the plain color value.
            tvOverdueCount.setTextColor(ResourcesUtils.getResources().getColor(R.color.training_overdue_color, null));
            tvFinishLabel.setTextColor(ResourcesUtils.getResources().getColor(R.color.training_finish_color, null));
            tvFinishCount.setTextColor(ResourcesUtils.getResources().getColor(R.color.training_finish_color, null));
            tvDoingLabel.setTextColor(ResourcesUtils.getResources().getColor(R.color.training_doing_color, null));
            tvDoingCount.setTextColor(ResourcesUtils.getResources().getColor(R.color.training_doing_color, null));
        }
    }
}
