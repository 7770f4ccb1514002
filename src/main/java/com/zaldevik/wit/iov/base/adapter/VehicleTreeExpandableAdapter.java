/*
 * Turns a vehicle tree into a flat list in which group rows can be expanded or collapsed, with
 * vehicle rows listed under an expanded group. buildRightList walks the tree's direct children.
 * Each type-1 child becomes a group row, followed by all its leaf vehicles when its id is in the
 * selected id list. Type-2 children are gathered under one made-up group row placed last.
 * getItemType, getLayoutId(int) and getViewHolder(View, int) map each row's type to a layout and
 * holder, and onBindView dispatches on the same type. The adapter keeps a multi-select flag and a
 * selected-vehicle list matched by VIN; clicks are only forwarded to the listener and never change
 * expanded or selection state, so rows change only through new data, setSelectedVehicles or the
 * notify methods.
 */
package com.zaldevik.wit.iov.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.widget.VehicleSimpleSelectableView;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆树展开适配器
 * 用于右侧列表，支持组车组和车辆的展开/收起
 * 组车组可以点击展开/收起，也可以在多选模式下选择
 */
public class VehicleTreeExpandableAdapter extends WitIovAdapter<VehicleTreeExpandableAdapter.RightListItem, BaseIovViewHolder> {

    /**
     * 右侧列表项类型
     */
    public static final int TYPE_GROUP = 0;
    /**
     * getItemType returns these two values and each type switch compares against them; any value
     * other than TYPE_GROUP is laid out, held and bound as a vehicle row.
     */
    public static final int TYPE_VEHICLE = 1;

    /**
     * 右侧列表项数据
     */
    public static class RightListItem {
        /**
         * Only the field matching type is set and the other stays null; expanded matters only for
         * group rows and is never changed by this adapter after construction.
         */
        public int type;
        public VehicleTreeInfoBean group;
        public VehicleTreeInfoBean vehicle;
        public boolean expanded;

        public RightListItem(VehicleTreeInfoBean group, boolean expanded) {
            this.type = TYPE_GROUP;
            this.group = group;
            this.expanded = expanded;
        }

        public RightListItem(VehicleTreeInfoBean vehicle) {
            this.type = TYPE_VEHICLE;
            this.vehicle = vehicle;
        }
    }

    private OnItemClickListener onItemClickListener;
    /**
     * Read on every bind, so changing it through setMultiSelect rebinds all rows to swap check
     * boxes and arrows.
     */
    private boolean isMultiSelect = false;
    /**
     * Compared by VIN only, never by object identity.
     */
    private List<VehicleTreeInfoBean> selectedVehicles = new ArrayList<>();

    /**
     * 点击监听接口
     */
    public interface OnItemClickListener {
        // 点击组车组
        void onGroupClick(VehicleTreeInfoBean group, int position, boolean expanded);
        
        // 点击组车组选择框
        void onGroupCheckClick(VehicleTreeInfoBean group, int position);
        
        // 点击车辆
        void onVehicleClick(VehicleTreeInfoBean vehicle, int position);
    }

    public VehicleTreeExpandableAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // 默认返回车辆布局ID作为基础布局ID，实际类型布局ID在getLayoutId(int type)中动态返回
        return R.layout.view_item_vehicle_tree_vehicle;
    }

    @Override
    public int getLayoutId(int type) {
        // 根据type返回对应的布局ID
        if (type == TYPE_GROUP) {
            return R.layout.view_item_vehicle_tree_right_group;
        }
        return R.layout.view_item_vehicle_tree_vehicle;
    }

    @Override
    public BaseIovViewHolder getViewHolder(View view) {
        // 默认实现，按类型创建见getViewHolder(View view, int type)
        return new VehicleViewHolder(view);
    }

    @Override
    public BaseIovViewHolder getViewHolder(View view, int type) {
        // 根据type创建对应的ViewHolder
        if (type == TYPE_GROUP) {
            return new GroupViewHolder(view);
        }
        return new VehicleViewHolder(view);
    }

    /**
     * The casts assume the holder was created for the same type as the bound item, which holds
     * while getItemType, getViewHolder(View, int) and this method all read RightListItem.type.
     */
    @Override
    public void onBindView(@NonNull BaseIovViewHolder holder, RightListItem data, int position) {
        if (data.type == TYPE_GROUP) {
            bindGroupView((GroupViewHolder) holder, data, position);
        } else {
            bindVehicleView((VehicleViewHolder) holder, data, position);
        }
    }

    /**
     * 绑定组车组数据
     */
    private void bindGroupView(GroupViewHolder holder, RightListItem item, int position) {
        VehicleTreeInfoBean group = item.group;
        if (group == null) {
            return;
        }

        // 设置标题
        int count = group.getTotalCount() != null ? group.getTotalCount() : 0;
        // The title falls back to name when label is null, and the count falls back to 0 when
        // totalCount is null, e.g. label null, name "A" and totalCount 3 give "A（3辆）".
        String title = group.getLabel() != null ? group.getLabel() : group.getName();
        holder.tvGroupTitle.setText(title + "（" + count + "辆）");
        
        // 设置标题颜色
        holder.tvGroupTitle.setTextColor(0xFF333333);

        // 根据多选状态显示不同的按钮
        if (isMultiSelect) {
            // 多选模式：根据展开/收起状态显示不同按钮
            if (item.expanded) {
                // 展开状态：显示选择框
                holder.ivGroupCheck.setVisibility(View.VISIBLE);
                holder.ivExpand.setVisibility(View.GONE);
                
                // 根据组车组选中状态设置图标
                if (isGroupAllSelected(group)) {
                    // The group shows as ticked only when every leaf vehicle beneath it, at any
                    // depth, is in selectedVehicles; a group with no leaves shows unticked.
                    holder.ivGroupCheck.setImageResource(R.drawable.ic_icon_com_check_right_blue);
                } else {
                    holder.ivGroupCheck.setImageResource(R.drawable.ic_icon_com_radio_uncheck);
                }
            } else {
                // 收起状态：显示展开箭头
                holder.ivGroupCheck.setVisibility(View.GONE);
                holder.ivExpand.setVisibility(View.VISIBLE);
                // In multi-select a collapsed group shows only the arrow, rotated -90 to point
                // sideways; its check box appears only once the group is expanded.
                holder.ivExpand.setImageResource(R.drawable.ic_icon_com_arrow_down);
                holder.ivExpand.setRotation(-90f);
            }
        } else {
            // 浏览模式：显示展开箭头，点击展开按钮显示/隐藏车辆
            holder.ivExpand.setVisibility(View.VISIBLE);
            holder.ivGroupCheck.setVisibility(View.GONE);
            // 根据展开状态旋转箭头：展开时旋转 0 度，收起时旋转 -90 度
            float rotation = item.expanded ? 0f : -90f;
            // Browse mode changes only visibility and rotation, keeping whatever image the arrow
            // already has.
            holder.ivExpand.setRotation(rotation);
        }



        // 组车组点击：切换展开/收起
        holder.itemView.setOnClickListener(v -> {
            // The row and the arrow both report the state the group would move to (!item.expanded)
            // together with the position captured at bind time; item.expanded is left unchanged
            // here.
            if (onItemClickListener != null) {
                onItemClickListener.onGroupClick(group, position, !item.expanded);
            }
        });

        // 展开/收起按钮点击
        holder.ivExpand.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onGroupClick(group, position, !item.expanded);
            }
        });

        // 组车组选择框点击
        holder.ivGroupCheck.setOnClickListener(v -> {
            // Ignored outside multi-select mode even if the check view were visible.
            if (isMultiSelect && onItemClickListener != null) {
                onItemClickListener.onGroupCheckClick(group, position);
            }
        });
    }

    /**
     * 绑定车辆数据
     */
    private void bindVehicleView(VehicleViewHolder holder, RightListItem item, int position) {
        VehicleTreeInfoBean vehicle = item.vehicle;
        if (vehicle == null) {
            return;
        }

        // 转换数据并设置到VehicleSimpleSelectableView
        VehicleInfoItemBean vehicleInfoItem = convertToVehicleInfoItem(vehicle);
        // A fresh VehicleInfoItemBean is built on every bind, since the display view takes that
        // bean type rather than the tree node.
        holder.vwVehicleSimpleInfo.setVehicleInfo(vehicleInfoItem);

        // 根据多选状态显示不同的按钮和设置选中状态
        boolean isSelected = isVehicleSelected(vehicle);
        // The selected state is found by a linear VIN scan of selectedVehicles on each bind, and
        // is pushed to the view only in multi-select mode.
        if (isMultiSelect) {
            // 多选模式：显示选择框
            holder.vwVehicleSimpleInfo.setCheckBoxVisible(true);
            holder.vwVehicleSimpleInfo.setArrowVisible(false);
            holder.vwVehicleSimpleInfo.setSelected(isSelected);
        } else {
            // 非多选模式：显示箭头，不显示选择框
            holder.vwVehicleSimpleInfo.setCheckBoxVisible(false);
            holder.vwVehicleSimpleInfo.setArrowVisible(true);
        }

        // 车辆点击
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Reports the vehicle with the position captured when this row was bound.
                onItemClickListener.onVehicleClick(vehicle, position);
            }
        });
    }

    /**
     * 将VehicleTreeInfoBean转换为VehicleInfoItemBean
     */
    private VehicleInfoItemBean convertToVehicleInfoItem(VehicleTreeInfoBean vehicle) {
        VehicleInfoItemBean item = new VehicleInfoItemBean();
        item.setVin(vehicle.getVin());
        item.setPlate(vehicle.getPlate());
        // vehicleState is widened to long, and a null state stays null instead of throwing on
        // unboxing.
        item.setVehicleState(vehicle.getVehicleState() != null ? vehicle.getVehicleState().longValue() : null);
        item.setModelImageUrl(vehicle.getModelImageUrl());
        item.setEnergyType(vehicle.getEnergyType());
        return item;
    }

    // ========== 辅助方法 ==========

    /**
     * 计算组车组下的车辆总数
     */
    private int countVehicles(List<VehicleTreeInfoBean> children) {
        // children must be non-null. Nodes with non-empty children are counted recursively and any
        // other node counts as one, e.g. [G{v1, v2}, v3] gives 2 + 1 = 3.
        int count = 0;
        for (VehicleTreeInfoBean child : children) {
            if (child.getChildren() != null && !child.getChildren().isEmpty()) {
                // 如果还有子节点，递归计算
                count += countVehicles(child.getChildren());
            } else {
                // 没有子节点，说明是车辆
                count++;
            }
        }
        return count;
    }

    /**
     * 创建无组车组数据
     */
    private static VehicleTreeInfoBean createNoGroupNode(List<VehicleTreeInfoBean> vehicles) {
        // Builds a type-1 node whose uniqueValue is "no_group", the id buildRightList looks up in
        // selectedGroupIds to expand it; the given list becomes its children and its size becomes
        // totalCount.
        VehicleTreeInfoBean noGroupNode = new VehicleTreeInfoBean();
        noGroupNode.setType(1); // 设置为组车组类型
        noGroupNode.setLabel("无车组");
        noGroupNode.setName("无车组");
        noGroupNode.setValue(-2L); // 使用特殊值标识无车组
        noGroupNode.setUniqueValue("no_group"); // 设置唯一标识
        noGroupNode.setTotalCount(vehicles.size());
        noGroupNode.setChildren(vehicles);
        return noGroupNode;
    }

    /**
     * 获取组车组下所有车辆（递归获取所有层级的车辆）
     */
    private static List<VehicleTreeInfoBean> getAllChildren(VehicleTreeInfoBean group) {
        // A null group or null children gives an empty list. Leaves are childless nodes that are
        // not groups (type 1), so an empty subgroup is skipped.
        List<VehicleTreeInfoBean> result = new ArrayList<>();
        if (group == null || group.getChildren() == null) {
            return result;
        }
        
        // Leaves are collected depth-first in child order, which is the order their rows follow an
        // expanded group.
        for (VehicleTreeInfoBean child : group.getChildren()) {
            if (child.getChildren() != null && !child.getChildren().isEmpty()) {
                // 如果有子节点，递归获取
                result.addAll(getAllChildren(child));
            } else if (child.getType() == null || child.getType() != 1) {
                // 没有子节点，说明是车辆
                result.add(child);
            }
        }
        return result;
    }

    /**
     * 获取组车组下的所有车辆（递归）
     */
    private List<VehicleTreeInfoBean> getVehicleChildren(List<VehicleTreeInfoBean> children) {
        // Uses the same leaf rule as getAllChildren but starts from a child list, so a null list
        // gives an empty result; the group selection checks use it.
        List<VehicleTreeInfoBean> result = new ArrayList<>();
        if (children == null) {
            return result;
        }

        for (VehicleTreeInfoBean child : children) {
            if (child.getChildren() != null && !child.getChildren().isEmpty()) {
                // 如果还有子节点，递归获取
                result.addAll(getVehicleChildren(child.getChildren()));
            } else if (child.getType() == null || child.getType() != 1) {
                // 没有子节点，说明是车辆
                result.add(child);
            }
        }
        return result;
    }

    /**
     * 组车组是否全选
     */
    private boolean isGroupAllSelected(VehicleTreeInfoBean group) {
        // A null group, null children or no leaves all give false, so a group without vehicles
        // never shows as ticked; the cost is leaves × selected entries, since each leaf scans the
        // selection.
        if (group == null || group.getChildren() == null) {
            return false;
        }
        List<VehicleTreeInfoBean> vehicles = getVehicleChildren(group.getChildren());
        if (vehicles.isEmpty()) {
            return false;
        }
        for (VehicleTreeInfoBean vehicle : vehicles) {
            if (!isVehicleSelected(vehicle)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 组车组是否全部未选
     */
    private boolean isGroupNoneSelected(VehicleTreeInfoBean group) {
        // The defaults are the reverse of isGroupAllSelected: a null group, null children or no
        // leaves all count as none selected.
        if (group == null || group.getChildren() == null) {
            return true;
        }
        List<VehicleTreeInfoBean> vehicles = getVehicleChildren(group.getChildren());
        for (VehicleTreeInfoBean vehicle : vehicles) {
            if (isVehicleSelected(vehicle)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 车辆是否选中
     */
    private boolean isVehicleSelected(VehicleTreeInfoBean vehicle) {
        // A vehicle without a VIN is never selected, and null entries in selectedVehicles are
        // skipped.
        if (vehicle == null || vehicle.getVin() == null) {
            return false;
        }
        for (VehicleTreeInfoBean selected : selectedVehicles) {
            if (selected != null && vehicle.getVin().equals(selected.getVin())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void appendList(List<RightListItem> data) {
        if (data != null && !data.isEmpty()) {
            // getItemCount is read before addAll so it marks the first new row, and only that
            // range is announced so existing rows are not rebound; null or empty input does
            // nothing.
            int startPosition = getItemCount();
            getData().addAll(data);
            notifyItemRangeInserted(startPosition, data.size());
        }
    }

    // ========== ViewHolder类 ==========

    /**
     * 组车组ViewHolder
     */
    public static class GroupViewHolder extends BaseIovViewHolder {
        /**
         * Filled once from the group row layout; onBindView sets their content and listeners on
         * every bind.
         */
        TextView tvGroupTitle;
        ImageView ivExpand;
        ImageView ivGroupCheck;

        public GroupViewHolder(View itemView) {
            super(itemView);
            tvGroupTitle = itemView.findViewById(R.id.tv_group_title);
            ivExpand = itemView.findViewById(R.id.iv_expand);
            ivGroupCheck = itemView.findViewById(R.id.iv_group_check);
        }
    }

    /**
     * 车辆ViewHolder
     */
    public static class VehicleViewHolder extends BaseIovViewHolder {
        VehicleSimpleSelectableView vwVehicleSimpleInfo;

        public VehicleViewHolder(View itemView) {
            super(itemView);
            vwVehicleSimpleInfo = itemView.findViewById(R.id.vw_vehicle_simple_info);
        }
    }

    // ========== Getter和Setter ==========

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.isMultiSelect = multiSelect;
        // Both row types change which controls they show in multi-select mode, so every row is
        // rebound.
        notifyDataSetChanged();
    }

    public void setSelectedVehicles(List<VehicleTreeInfoBean> vehicles) {
        // A null argument becomes a new empty list; otherwise the caller's list is kept by
        // reference, and getSelectedVehicles returns that same list, so changes made through
        // either side show only after a notify call.
        this.selectedVehicles = vehicles != null ? vehicles : new ArrayList<>();
        // 数据改变，刷新所有项
        notifyDataSetChanged();
    }

    public List<VehicleTreeInfoBean> getSelectedVehicles() {
        return selectedVehicles;
    }

    /**
     * 构建右侧列表数据
     * 根据选中的组车组构建展开的列表
     * 
     * @param tree 组车组树（可以是根节点或包含children的节点）
     * @param selectedGroupIds 选中的组车组ID列表（uniqueValue）
     * @return 右侧列表数据
     */
    public static List<RightListItem> buildRightList(VehicleTreeInfoBean tree, List<String> selectedGroupIds) {
        return buildRightList(tree, selectedGroupIds, null);
    }

    /**
     * 构建右侧列表数据
     * 根据选中的组车组构建展开的列表
     * 
     * @param tree 组车组树（可以是根节点或包含children的节点）
     * @param selectedGroupIds 选中的组车组ID列表（uniqueValue）
     * @param rightGroupUniqueValue 未使用
     * @return 右侧列表数据
     */
    public static List<RightListItem> buildRightList(VehicleTreeInfoBean tree, List<String> selectedGroupIds, String rightGroupUniqueValue) {
        // Only the tree's direct children are split by type, and children with a null type or a
        // type other than 1 or 2 are dropped; all group rows come before the no-group row whatever
        // the original order.
        List<RightListItem> rightList = new ArrayList<>();
        if (tree == null || tree.getChildren() == null) {
            return rightList;
        }

        // 分离组车组和车辆，确保组车组总是在车辆之前
        List<VehicleTreeInfoBean> groups = new ArrayList<>();
        List<VehicleTreeInfoBean> vehicles = new ArrayList<>();
        
        for (VehicleTreeInfoBean child : tree.getChildren()) {
            if (child.getType() != null && child.getType() == 1) {
                // 组车组
                groups.add(child);
            } else if (child.getType() != null && child.getType() == 2) {
                // 车辆，放到最后显示
                vehicles.add(child);
            }
        }
        
        // 先添加所有组车组，选中的组车组展开
        for (VehicleTreeInfoBean group : groups) {
            // A group's id is its uniqueValue, else its value as a string, e.g. uniqueValue null
            // and value 12 match the id "12"; a group with neither can never be expanded.
            String groupUniqueValue = group.getUniqueValue() != null ? group.getUniqueValue() : (group.getValue() != null ? String.valueOf(group.getValue()) : null);
            boolean isSelected = groupUniqueValue != null && selectedGroupIds != null && selectedGroupIds.contains(groupUniqueValue);

            rightList.add(new RightListItem(group, isSelected));

            // 如果展开，添加车辆
            if (isSelected) {
                // For example, tree children [G(type 1, uniqueValue "a", children v1, v2), v3(type
                // 2)] with ids ["a"] give rows G expanded, v1, v2, then the no-group row
                // collapsed.
                List<VehicleTreeInfoBean> allVehicles = getAllChildren(group);
                for (VehicleTreeInfoBean vehicle : allVehicles) {
                    rightList.add(new RightListItem(vehicle));
                }
            }
        }
        
        // 如果有无组车组的车辆，创建一个特殊的"无组车组"节点并添加
        if (!vehicles.isEmpty()) {
            // Loose vehicles are listed as they are, without recursion, and are expanded only when
            // "no_group" is in selectedGroupIds.
            VehicleTreeInfoBean noGroupNode = createNoGroupNode(vehicles);
            String noGroupUniqueValue = noGroupNode.getUniqueValue();
            boolean isSelected = noGroupUniqueValue != null && selectedGroupIds != null && selectedGroupIds.contains(noGroupUniqueValue);
            
            rightList.add(new RightListItem(noGroupNode, isSelected));
            
            // 如果展开，添加无组车组下的所有车辆
            if (isSelected) {
                for (VehicleTreeInfoBean vehicle : vehicles) {
                    rightList.add(new RightListItem(vehicle));
                }
            }
        }

        return rightList;
    }


    /**
     * 获取指定位置item的类型
     */
    @Override
    public int getItemType(int position) {
        RightListItem item = getItem(position);
        // A null item falls back to the group type.
        return item != null ? item.type : TYPE_GROUP;
    }

    /**
     * 通知所有item的选中状态已更改
     */
    public void notifyAllSelectionChanged() {
        // Rebinds all rows with one range notice, and does nothing when there are none.
        int itemCount = getItemCount();
        if (itemCount > 0) {
            notifyItemRangeChanged(0, itemCount);
        }
    }

    /**
     * 通知 item 的选中状态已更改
     * @param position item在列表中的位置
     */
    public void notifySelectionChanged(int position) {
        // 更新当前项
        notifyItem(position);
        
        // 向前查找最近的组车组，通知其也更新
        for (int i = position - 1; i >= 0; i--) {
            // Walks back from position to the nearest earlier group row, which in the flat list is
            // the group the vehicle sits under, so its check icon is refreshed too; the walk stops
            // at the first group found.
            RightListItem item = getItem(i);
            if (item != null && item.type == TYPE_GROUP) {
                notifyItem(i);
                break;
            }
        }
    }
}
