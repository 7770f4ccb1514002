/*
 * Shows the groups of a vehicle tree as a list with one highlighted row, the row whose index
 * equals selectedPosition. Clicking a different row moves the highlight, rebinds the old and new
 * rows, then reports the group to the listener; clicking the highlighted row does nothing.
 * setSelectedPosition moves the highlight without calling the listener.
 */
package com.zaldevik.wit.iov.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeInfoBean;

import java.util.Locale;

/**
 * 车辆树组车组适配器（左侧组车组列表）
 * 支持选中状态管理
 */
public class VehicleTreeGroupAdapter extends WitIovAdapter<VehicleTreeInfoBean, VehicleTreeGroupAdapter.GroupViewHolder> {

    /**
     * This is an index into the data, not a group id, so replacing the data keeps the same index
     * highlighted.
     */
    private int selectedPosition = 0; // 默认选中第一个
    private OnGroupSelectListener onGroupSelectListener;

    public VehicleTreeGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_vehicle_tree_group;
    }

    @Override
    public GroupViewHolder getViewHolder(View view) {
        return new GroupViewHolder(view);
    }


    @Override
    public void onBindView(@NonNull GroupViewHolder holder, VehicleTreeInfoBean data, int position) {
        // 设置组车组名称
        holder.tvGroupName.setText(data.getLabel() != null ? data.getLabel() : data.getName());
        
        // 设置车辆数量
        int vehicleCount = data.getTotalCount() != null ? data.getTotalCount() : 
                          (data.getVehicleCount() != null ? data.getVehicleCount() : 
                          (data.getChildren() != null ? data.getChildren().size() : 0));
        // The count falls back from totalCount to vehicleCount to the number of direct children,
        // e.g. totalCount null, vehicleCount null and 4 children show "4辆"; the number is
        // formatted with the default locale.
        holder.tvVehicleCount.setText(String.format(Locale.getDefault(), "%d辆", vehicleCount));
        
        // 设置选中状态
        if (position == selectedPosition) {
            holder.itemView.setBackgroundColor(0xFFF6F7F9); // 选中背景色：#F6F7F9
            holder.vSelectedIndicator.setVisibility(View.VISIBLE); // 显示选中标识
        } else {
            holder.itemView.setBackgroundColor(0xFFFFFFFF); // 未选中背景色：#FFFFFF
            holder.vSelectedIndicator.setVisibility(View.GONE); // 隐藏选中标识
        }
        
        // 设置点击事件
        holder.itemView.setOnClickListener(v -> {
            // position is the one captured at bind time; both the old and the new row are notified
            // so each redraws against the updated index before the listener runs.
            if (position != selectedPosition) {
                int oldPosition = selectedPosition;
                selectedPosition = position;
                notifyItemChanged(oldPosition);
                notifyItemChanged(selectedPosition);
                if (onGroupSelectListener != null) {
                    onGroupSelectListener.onGroupSelect(data, position);
                }
            }
        });
    }

    /**
     * 设置选中位置
     */
    public void setSelectedPosition(int position) {
        // Out-of-range positions are ignored, and the listener is not called here.
        if (position >= 0 && position < getItemCount()) {
            int oldPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(oldPosition);
            notifyItemChanged(selectedPosition);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 组车组选中监听
     */
    public interface OnGroupSelectListener {
        void onGroupSelect(VehicleTreeInfoBean group, int position);
    }

    public void setOnGroupSelectListener(OnGroupSelectListener listener) {
        this.onGroupSelectListener = listener;
    }

    public static class GroupViewHolder extends BaseIovViewHolder {
        View vSelectedIndicator;
        TextView tvGroupName;
        TextView tvVehicleCount;

        public GroupViewHolder(View itemView) {
            super(itemView);
            vSelectedIndicator = itemView.findViewById(R.id.v_selected_indicator);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
            tvVehicleCount = itemView.findViewById(R.id.tv_vehicle_count);
        }
    }
}
