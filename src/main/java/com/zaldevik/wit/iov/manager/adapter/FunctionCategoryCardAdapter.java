/*
 * Shows function buttons as one card per category, each card holding a nested four-column grid.
 * setData turns a flat list, in which header beans mark where each category starts, into
 * CategoryGroup objects, and onBindViewHolder builds a fresh FunctionGridAdapter over each group's
 * list. Taps come back from the grid through its item listener. Depending on the edit-mode flag, a
 * tap either flips the bean's desk flag or is passed to the click listener. The grids hold the
 * same bean objects as the groups, so getAddedFunctions reads the toggled flags straight from
 * categoryGroups.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevik.wit.iov.bean.base.PresetButtonBean;
import com.zaldevik.wit.iov.manager.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能卡片（按类别分组，卡片内为九宫格）
 */
public class FunctionCategoryCardAdapter extends RecyclerView.Adapter<FunctionCategoryCardAdapter.CategoryCardHolder> {

    /**
     * One entry per header bean from the last setData call, in list order; a card's adapter
     * position is its index here.
     */
    private final List<CategoryGroup> categoryGroups = new ArrayList<>();
    private final Context context;
    /**
     * Read on each bind and on each tap, and passed into every grid adapter built during a bind.
     */
    private boolean isEditMode = false;
    private FunctionToggleListener onFunctionToggleListener;
    private FunctionClickListener onFunctionClickListener;
    
    public interface FunctionToggleListener {
        void onFunctionToggled(PresetButtonBean functionBean, int categoryPos, boolean isAdded);
    }
    
    public interface FunctionClickListener {
        void onFunctionClicked(PresetButtonBean functionBean, int categoryPos);
    }

    // 类别分组
    public static class CategoryGroup {
        /**
         * The category name taken from the header bean; the header bean itself is not kept in the
         * group.
         */
        public String categoryName;
        /**
         * The beans that followed the header, up to the next header, in input order.
         */
        public List<PresetButtonBean> functions;
    }

    public FunctionCategoryCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rebuilds the groups from scratch. Null or empty input leaves zero cards and still notifies,
     * so old cards disappear. Example: [header A, f1, f2, header B, f3] gives A with [f1, f2] and
     * B with [f3]. Items that come before the first header have no group and are dropped.
     */
    public void setData(List<PresetButtonBean> choseAll) {
        categoryGroups.clear();
        if (choseAll == null || choseAll.isEmpty()) {
            notifyDataSetChanged();
            return;
        }

        // 按 isCategoryHeader 分组
        CategoryGroup currentGroup = null;
        for (PresetButtonBean item : choseAll) {
            if (item.isCategoryHeader()) {
                // 新的类别组
                currentGroup = new CategoryGroup();
                currentGroup.categoryName = item.getCategoryName();
                currentGroup.functions = new ArrayList<>();
                // The group is added before its functions are filled; later items are appended to
                // this same list object.
                categoryGroups.add(currentGroup);
            } else if (currentGroup != null) {
                // 当前功能按钮，添加到当前组
                currentGroup.functions.add(item);
            }
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_function_category_card, parent, false);
        return new CategoryCardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryCardHolder holder, int position) {
        CategoryGroup categoryGroup = categoryGroups.get(position);
        holder.tvCategoryName.setText(categoryGroup.categoryName);

        // 为当前类别下的功能装配九宫格
        FunctionGridAdapter gridAdapter = new FunctionGridAdapter(context, categoryGroup.functions, isEditMode);
        
        // A new grid adapter and listener are made on every bind. The lambda captures this bind's
        // position, and that value is passed as the card index to both callbacks.
        gridAdapter.setOnItemClickListener((functionBean, functionPos) -> {
            if (isEditMode) {
                // 编辑模式：切换选择状态
                boolean newState = !functionBean.isAddedToDesk();
                // The bean is changed in place, so getAddedFunctions and the badge read the new
                // state next. notifyItemChanged rebinds only that cell, which swaps its plus and
                // minus badge.
                functionBean.setAddedToDesk(newState);
                gridAdapter.notifyItemChanged(functionPos);
                if (onFunctionToggleListener != null) {
                    // The second argument passed here is this card's position.
                    onFunctionToggleListener.onFunctionToggled(functionBean, position, newState);
                }
            } else {
                // 非编辑模式：点击功能按钮
                if (onFunctionClickListener != null) {
                    onFunctionClickListener.onFunctionClicked(functionBean, position);
                }
            }
        });

        // 设置九宫格布局（每行4个）
        holder.rvFunctions.setLayoutManager(new GridLayoutManager(context, 4));
        // Four columns per row; a new GridLayoutManager is set on every bind together with the new
        // adapter.
        holder.rvFunctions.setAdapter(gridAdapter);
    }

    @Override
    public int getItemCount() {
        return categoryGroups.size();
    }

    /**
     * Only stores the flag and does not notify, so visible grids keep the mode they were built
     * with until their cards are bound again.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
    }
    
    public void setOnFunctionClickListener(FunctionClickListener listener) {
        this.onFunctionClickListener = listener;
    }

    public void setOnFunctionToggleListener(FunctionToggleListener listener) {
        this.onFunctionToggleListener = listener;
    }
    
    /**
     * 获取所有选中的功能
     * @return 选中的功能列表
     */
    public List<PresetButtonBean> getAddedFunctions() {
        // Walks the groups and then their functions in order, so the result follows setData's
        // input order with headers left out. Returns an empty list when no bean is flagged.
        List<PresetButtonBean> addedFunctions = new ArrayList<>();
        for (CategoryGroup group : categoryGroups) {
            for (PresetButtonBean function : group.functions) {
                if (function.isAddedToDesk()) {
                    addedFunctions.add(function);
                }
            }
        }
        return addedFunctions;
    }

    // ===== CategoryCardHolder：卡片，只显示类别名称 + 九宫格 =====
    public static class CategoryCardHolder extends RecyclerView.ViewHolder {
        TextView tvCategoryName;
        RecyclerView rvFunctions;  // 用于装配九宫格
        public CategoryCardHolder(@NonNull View itemView) {
            super(itemView);
            tvCategoryName = itemView.findViewById(R.id.tv_category_name);
            rvFunctions = itemView.findViewById(R.id.rv_functions);
        }
    }

    // ===== FunctionGridAdapter：九宫格，只显示功能按钮 =====
    public static class FunctionGridAdapter extends RecyclerView.Adapter<FunctionGridAdapter.FunctionHolder> {

        /**
         * The list object owned by a CategoryGroup, assigned directly in the constructor, so
         * changes to its beans show in both places.
         */
        private final List<PresetButtonBean> functions;
        private final Context context;
        private ItemClickListener onItemClickListener;
        /**
         * Fixed for this adapter's life; a mode change reaches the grid only through a new adapter
         * made on the next card bind.
         */
        private final boolean isEditMode;

        public interface ItemClickListener {
            void onItemClicked(PresetButtonBean bean, int position);
        }

        public FunctionGridAdapter(Context context, List<PresetButtonBean> functions, boolean isEditMode) {
            this.context = context;
            this.functions = functions;
            this.isEditMode = isEditMode;
        }

        @NonNull
        @Override
        public FunctionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_item_manager_function_grid, parent, false);
            return new FunctionHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FunctionHolder holder, int position) {
            PresetButtonBean functionBean = functions.get(position);

            holder.tvFunctionName.setText(functionBean.getTitle());
            // -1 marks a bean with no icon resource, and in that case the icon view is not set.
            if (functionBean.getDrawableNormal() != -1) {
                holder.ivFunctionIcon.setImageResource(functionBean.getDrawableNormal());
            }
            
            // 编辑模式下显示徽标，非编辑模式下隐藏
            if (isEditMode) {
                // The badge shows minus for beans already on the desk and plus for the rest.
                holder.ivBadge.setVisibility(View.VISIBLE);
                // 已选择显示减号，未选择显示加号
                holder.ivBadge.setImageResource(
                        functionBean.isAddedToDesk() ? R.drawable.ic_icon_minus : R.drawable.ic_icon_add);
            } else {
                holder.ivBadge.setVisibility(View.GONE);
            }

            // 每个按钮都可以点击
            holder.itemView.setOnClickListener(v -> {
                // Hands back the bind-time position, which the card adapter then uses for
                // notifyItemChanged.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(functionBean, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero cells.
            return functions != null ? functions.size() : 0;
        }

        public void setOnItemClickListener(ItemClickListener listener) {
            this.onItemClickListener = listener;
        }

        public static class FunctionHolder extends RecyclerView.ViewHolder {
            ImageView ivFunctionIcon;
            TextView tvFunctionName;
            ImageView ivBadge;

            public FunctionHolder(@NonNull View itemView) {
                super(itemView);
                ivFunctionIcon = itemView.findViewById(R.id.iv_function_icon);
                tvFunctionName = itemView.findViewById(R.id.tv_function_name);
                ivBadge = itemView.findViewById(R.id.iv_badge);
            }
        }
    }
}
