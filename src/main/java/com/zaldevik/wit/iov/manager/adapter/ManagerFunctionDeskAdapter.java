/*
 * Shows PresetButtonBean items as category headings and function cells, choosing the layout and
 * holder for each item from isCategoryHeader. Function cells behave by an adapter-wide edit flag.
 * Outside edit mode a tap goes to the click listener. Inside edit mode a tap flips the item's
 * added-to-desk flag in place, redraws that row and tells the toggle listener. setEditMode rebinds
 * every row so the badges appear or vanish, and getAddedFunctions reads back the flags that the
 * toggles have set.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.base.PresetButtonBean;
import com.zaldevik.wit.iov.manager.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能网格适配器，包含分类标题与功能两种 item。
 */
public class ManagerFunctionDeskAdapter extends WitIovAdapter<PresetButtonBean, BaseIovViewHolder> {

    /** 分类标题的 item 类型 */
    private static final int TYPE_CATEGORY = 1;
    /** 功能网格的 item 类型 */
    private static final int TYPE_FUNCTION = 2;

    /** 是否处于编辑模式 */
    private boolean isEditMode = false;
    /**
     * Optional callbacks; while null, taps and toggles still happen but nobody is told.
     */
    private FunctionClickListener onFunctionClickListener;
    private FunctionToggleListener onFunctionToggleListener;

    public ManagerFunctionDeskAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Layout for the single-type path; the per-type getLayoutId(int) below maps function cells
        // to this same grid layout.
        return R.layout.view_item_manager_function_grid;
    }

    @Override
    public BaseIovViewHolder getViewHolder(View itemView) {
        return new FunctionHolder(itemView);
    }

    @Override
    public int getItemType(int position) {
        // The type is taken from the bean at this position in getData(), so the data list and the
        // adapter positions must stay in step.
        return getData().get(position).isCategoryHeader() ? TYPE_CATEGORY : TYPE_FUNCTION;
    }

    @Override
    public int getLayoutId(int viewType) {
        // Any type other than TYPE_CATEGORY falls back to the grid layout, matching the holder
        // choice in getViewHolder(View, int).
        return viewType == TYPE_CATEGORY
                ? R.layout.view_item_manager_function_category
                : R.layout.view_item_manager_function_grid;
    }

    @Override
    public BaseIovViewHolder getViewHolder(View itemView, int viewType) {
        // The holder must match the layout chosen for the same type, since each holder looks up
        // view ids that only its own layout has.
        if (viewType == TYPE_CATEGORY) {
            return new CategoryHolder(itemView);
        }
        return new FunctionHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull BaseIovViewHolder holder, final PresetButtonBean item, final int position) {
        // Category rows get only their text and no click listener.
        if (holder instanceof CategoryHolder) {
            ((CategoryHolder) holder).setData(item);
            return;
        }
        if (holder instanceof FunctionHolder) {
            ((FunctionHolder) holder).setData(item, isEditMode);
            // A new listener replaces the one from the row's earlier bind. It captures the item
            // and the position of this bind.
            holder.itemView.setOnClickListener(view -> {
                // The flag is read when the tap happens, so a row bound before setEditMode still
                // follows the current mode.
                if (isEditMode) {
                    // The bean itself is changed: a tap on an added item gives added = false,
                    // notifyItemChanged rebinds the row and its badge switches to the add icon,
                    // and the listener receives false.
                    boolean added = !item.isAddedToDesk();
                    item.setAddedToDesk(added);
                    notifyItemChanged(position);
                    if (onFunctionToggleListener != null) {
                        onFunctionToggleListener.onFunctionToggled(item, position, added);
                    }
                } else {
                    if (onFunctionClickListener != null) {
                        onFunctionClickListener.onFunctionClicked(item, position);
                    }
                }
            });
        }
    }

    /** 获取已加入功能区的功能列表（跳过分类标题） */
    public List<PresetButtonBean> getAddedFunctions() {
        // Headings are skipped even if their flag is set; the result keeps the order of the data
        // list and is a new list on each call.
        List<PresetButtonBean> addedList = new ArrayList<>();
        for (PresetButtonBean item : getData()) {
            if (item.isCategoryHeader()) {
                continue;
            }
            if (item.isAddedToDesk()) {
                addedList.add(item);
            }
        }
        return addedList;
    }

    public void setEditMode(boolean editMode) {
        this.isEditMode = editMode;
        // Every function cell's badge depends on the flag, so all rows are rebound, not just one.
        notifyDataSetChanged();
    }

    public void setOnFunctionClickListener(FunctionClickListener listener) {
        this.onFunctionClickListener = listener;
    }

    public void setOnFunctionToggleListener(FunctionToggleListener listener) {
        this.onFunctionToggleListener = listener;
    }

    /** 分类标题 */
    public static class CategoryHolder extends BaseIovViewHolder {

        private TextView tvCategoryName;

        public CategoryHolder(@NonNull View itemView) {
            super(itemView);
            tvCategoryName = itemView.findViewById(R.id.tv_category_name);
        }

        public void setData(PresetButtonBean item) {
            tvCategoryName.setText(item.getCategoryName());
        }
    }

    /** 功能网格单元 */
    public class FunctionHolder extends BaseIovViewHolder {

        private ImageView ivFunctionIcon;
        private TextView tvFunctionName;
        /** 编辑模式下的加入/移除角标 */
        private ImageView ivBadge;

        /**
         * Non-static inner class; it holds the three views looked up once from the grid layout.
         */
        public FunctionHolder(@NonNull View itemView) {
            super(itemView);
            ivFunctionIcon = itemView.findViewById(R.id.iv_function_icon);
            tvFunctionName = itemView.findViewById(R.id.tv_function_name);
            ivBadge = itemView.findViewById(R.id.iv_badge);
        }

        public void setData(PresetButtonBean item, boolean inEditMode) {
            tvFunctionName.setText(item.getTitle());
            // -1 marks a function without an icon. In that case the image view is cleared.
            if (item.getDrawableNormal() != -1) {
                ivFunctionIcon.setImageResource(item.getDrawableNormal());
            } else {
                ivFunctionIcon.setImageDrawable(null);
            }
            // In edit mode the badge shows minus for an item already added and plus otherwise.
            // Outside edit mode it is GONE and takes no space.
            if (inEditMode) {
                ivBadge.setVisibility(View.VISIBLE);
                ivBadge.setImageResource(item.isAddedToDesk()
                        ? R.drawable.ic_icon_minus : R.drawable.ic_icon_add);
            } else {
                ivBadge.setVisibility(View.GONE);
            }
        }
    }

    /** 功能点击监听 */
    public interface FunctionClickListener {
        /**
         * The position is the one captured when the row was bound.
         */
        void onFunctionClicked(PresetButtonBean item, int position);
    }

    /** 功能加入/移除功能区监听 */
    public interface FunctionToggleListener {
        /**
         * The added value is the item's new flag after the flip.
         */
        void onFunctionToggled(PresetButtonBean item, int position, boolean added);
    }
}
