/*
 * Renders a pick list that mixes group header rows and checkable field rows from one list of
 * PickItem, choosing the row kind from each item's header flag. getItemType, getLayoutId(int) and
 * getViewHolder(View, int) must agree on the two type codes, so a header item gets a HeaderHolder
 * and a field item a FieldHolder. Check state lives on the PickItem, not the view. A row tap flips
 * it, updates the checkbox and notifies the CheckChangedListener, and checkedCount later counts
 * the checked field items.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.WorkConditionFieldBean;
import com.zaldevik.wit.iov.insider.R;

/**
 * @description: 车辆状态备选字段列表适配器，含分组标题行与字段行.
 */
public class VehicleStatusPickAdapter extends WitIovAdapter<VehicleStatusPickAdapter.PickItem, BaseIovViewHolder> {

    /**
     * 分组标题行类型.
     */
    public static final int TYPE_HEADER = 1;
    /**
     * 可选字段行类型.
     */
    public static final int TYPE_FIELD = 2;

    /**
     * A single optional callback, replaced by each setCheckChangedListener call; while it is null,
     * taps still toggle but nobody is told.
     */
    private CheckChangedListener checkChangedListener;

    public VehicleStatusPickAdapter(Context context) {
        super(context);
        setUseEmpty(false);
    }

    /**
     * The single-type overloads fall back to the field row; the typed overloads below choose
     * between header and field.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_vehicle_status_pick_field;
    }

    @Override
    public BaseIovViewHolder getViewHolder(View view) {
        return new FieldHolder(view);
    }

    @Override
    public int getItemType(int position) {
        // Reads the item at position directly, so position must lie within getData().
        return getData().get(position).header ? TYPE_HEADER : TYPE_FIELD;
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_HEADER
                ? R.layout.item_vehicle_status_pick_header : R.layout.item_vehicle_status_pick_field;
    }

    @Override
    public BaseIovViewHolder getViewHolder(View view, int viewType) {
        return viewType == TYPE_HEADER ? new HeaderHolder(view) : new FieldHolder(view);
    }

    @Override
    public void onBindView(@NonNull BaseIovViewHolder holder, PickItem item, int position) {
        // Dispatches on the holder class, which follows the type chosen in getItemType. Header
        // rows get no click listener and no check state.
        if (holder instanceof HeaderHolder) {
            HeaderHolder groupHolder = (HeaderHolder) holder;
            groupHolder.tvTitle.setText(item.title);
            // For example, a count of 5 shows 5项.
            groupHolder.tvCount.setText(item.count + "项");
            return;
        }
        FieldHolder fieldHolder = (FieldHolder) holder;
        // The label falls back from field name to field sign, then to empty text when field is
        // null. For example, an empty name with sign "speed" shows speed.
        String fieldName = item.field == null ? "" : item.field.getFieldName();
        fieldHolder.tvName.setText(TextUtils.isEmpty(fieldName)
                ? (item.field == null ? "" : item.field.getFieldSign()) : fieldName);
        fieldHolder.tvValue.setText(item.value);
        // 复选框本身不可点击，点击整行即切换勾选状态.
        fieldHolder.checkBox.setOnCheckedChangeListener(null);
        fieldHolder.checkBox.setChecked(item.checked);
        fieldHolder.checkBox.setClickable(false);
        fieldHolder.itemView.setOnClickListener(v -> {
            // Flips the model first and then mirrors it to the view, so the state survives
            // recycling and rebinding.
            item.checked = !item.checked;
            fieldHolder.checkBox.setChecked(item.checked);
            if (checkChangedListener != null) {
                checkChangedListener.onCheckChanged();
            }
        });
    }

    /**
     * 当前已勾选的可选字段数量.
     */
    public int checkedCount() {
        int count = 0;
        // Header rows are skipped even if their checked flag is true. For example, [header,
        // checked field, unchecked field, checked field] gives 2.
        for (PickItem item : getData()) {
            if (!item.header && item.checked) {
                count++;
            }
        }
        return count;
    }

    public void setCheckChangedListener(CheckChangedListener checkChangedListener) {
        this.checkChangedListener = checkChangedListener;
    }

    /**
     * 勾选状态变化监听.
     */
    public interface CheckChangedListener {
        /**
         * 勾选状态发生变化后回调.
         */
        void onCheckChanged();
    }

    /**
     * 列表项数据，可表示分类标题行或可选字段行.
     */
    public static class PickItem {
        /**
         * 是否为分类标题行.
         */
        public boolean header;
        /**
         * 分类标题.
         */
        public String title;
        /**
         * 该分类下的可选字段数量.
         */
        public int count;
        /**
         * 可选字段本体.
         */
        public WorkConditionFieldBean field;
        /**
         * 勾选（选中）状态.
         */
        public boolean checked;
        /**
         * 可选字段当前取值.
         */
        public String value;
    }

    public static class HeaderHolder extends BaseIovViewHolder {
        final TextView tvTitle;
        final TextView tvCount;

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_group_title);
            tvCount = itemView.findViewById(R.id.tv_group_count);
        }
    }

    public static class FieldHolder extends BaseIovViewHolder {
        final CheckBox checkBox;
        final TextView tvName;
        final TextView tvValue;

        public FieldHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_field);
            tvName = itemView.findViewById(R.id.tv_pick_name);
            tvValue = itemView.findViewById(R.id.tv_pick_value);
        }
    }
}
