/*
 * Keeps an editable list of fee entries for a vehicle income detail; each entry is shown as a type
 * label, an amount field and a delete icon. Rows write directly into the shared fee list. Typing
 * in the amount field parses the text into the item's fee, and tapping the type label opens a
 * picker that sets a one-based type code. The delete icon removes the row. After amount edits,
 * additions and icon deletions, notifyFeeChanged sums the non-null fees and passes the total to
 * the listener. Type codes map to labels by position in FEE_TYPES, so code n is entry n-1.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.uikit.widget.pickerview.builder.OptionsPickerBuilder;
import com.tencent.cloud.uikit.widget.pickerview.listener.OnOptionsSelectListener;
import com.tencent.cloud.uikit.widget.pickerview.view.OptionsPickerView;
import com.zaldevik.wit.iov.bean.manager.VehicleIncomeDetailBean;
import com.zaldevik.wit.iov.manager.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 车辆收益详情费用项Adapter
 */
public class VehicleIncomeFeeAdapter extends RecyclerView.Adapter<VehicleIncomeFeeAdapter.FeeViewHolder> {

    /**
     * The order fixes the type codes: code 1 is the first entry and code 6 the last. The picker
     * and every label lookup rely on this order.
     */
    private static final String[] FEE_TYPES = {"高速费", "充电费", "加油费", "违章费", "消耗费", "其他费用"};
    /**
     * List form of the same labels for the picker; Arrays.asList gives a fixed-size view backed by
     * the array.
     */
    private static final List<String> FEE_TYPES_LIST = Arrays.asList(FEE_TYPES);

    /**
     * The single list that all holders read and write by adapter position. updateData refills it
     * in place and getFeeList hands it out directly, so callers see later row edits.
     */
    private List<VehicleIncomeDetailBean.FeeItemBean> feeList = new ArrayList<>();
    private OnFeeChangeListener onFeeChangeListener;

    /**
     * 费用变化监听接口
     */
    public interface OnFeeChangeListener {
        /**
         * 费用发生变化时的回调
         * @param totalFee 当前总费用
         */
        void onFeeChanged(double totalFee);
    }

    /**
     * 添加费用项
     */
    public void addItem(VehicleIncomeDetailBean.FeeItemBean item) {
        if (item == null) {
            // A null argument becomes an empty bean, which bindData then defaults to type 1 with a
            // blank amount.
            item = new VehicleIncomeDetailBean.FeeItemBean();
        }
        feeList.add(item);
        // The appended row sits at the last index, e.g. size 3 after adding means index 2; the
        // total is reported right after.
        notifyItemInserted(feeList.size() - 1);
        notifyFeeChanged();
    }

    /**
     * 移除费用项
     */
    public void removeItem(int position) {
        // Out-of-range positions are ignored. The total is not reported here; the delete icon
        // calls notifyFeeChanged itself after this call.
        if (position >= 0 && position < feeList.size()) {
            feeList.remove(position);
            notifyItemRemoved(position);
            // Rows from the removed index to the end are rebound because each has moved up by one.
            notifyItemRangeChanged(position, feeList.size() - position);
        }
    }

    /**
     * 获取所有费用数据
     */
    public List<VehicleIncomeDetailBean.FeeItemBean> getFeeList() {
        return feeList != null ? feeList : new ArrayList<>();
    }

    /**
     * 设置费用变化监听
     */
    public void setOnFeeChangeListener(OnFeeChangeListener listener) {
        this.onFeeChangeListener = listener;
    }

    /**
     * 更新数据
     */
    public void updateData(List<VehicleIncomeDetailBean.FeeItemBean> newFeeList) {
        // A null list leaves the current entries unchanged. Otherwise the entries are copied into
        // the adapter's own list, and the passed list object is not kept.
        if (newFeeList != null) {
            feeList.clear();
            feeList.addAll(newFeeList);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public FeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vehicle_income_fee, parent, false);
        return new FeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeeViewHolder holder, int position) {
        if (feeList != null && position < feeList.size()) {
            VehicleIncomeDetailBean.FeeItemBean feeItem = feeList.get(position);
            holder.bindData(feeItem, position);
        }
    }

    @Override
    public int getItemCount() {
        return feeList != null ? feeList.size() : 0;
    }

    /**
     * 费用项ViewHolder
     */
    public class FeeViewHolder extends RecyclerView.ViewHolder {
        private TextView tvFeeType;
        private EditText etFeeAmount;
        private ImageView ivDelete;

        public FeeViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFeeType = itemView.findViewById(R.id.tv_fee_type);
            etFeeAmount = itemView.findViewById(R.id.et_fee_amount);
            ivDelete = itemView.findViewById(R.id.iv_delete_fee);
            
            // 删除按钮点击事件
            ivDelete.setOnClickListener(v -> {
                // The position is read at tap time rather than captured at bind, because earlier
                // removals shift rows. NO_POSITION means the row is no longer in the adapter's
                // data.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    getOuterAdapter().removeItem(position);
                    getOuterAdapter().notifyFeeChanged();
                }
            });

            // 费用类型选择
            tvFeeType.setOnClickListener(v -> showFeeTypePicker());

            // 费用金额输入监听
            etFeeAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    // Every text change lands here, including the setText calls in bindData. It
                    // writes the parsed amount back to the item at the current position, then
                    // reports the new total.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && position < feeList.size()) {
                        VehicleIncomeDetailBean.FeeItemBean feeItem = feeList.get(position);
                        String amountStr = s.toString();
                        if (!amountStr.isEmpty()) {
                            try {
                                // Empty text, or text that is not a number, stores 0.0. For
                                // example, a lone "." throws and becomes 0.0, while "12." parses
                                // as 12.0.
                                feeItem.setFee(Double.parseDouble(amountStr));
                            } catch (NumberFormatException e) {
                                feeItem.setFee(0.0);
                            }
                        } else {
                            feeItem.setFee(0.0);
                        }
                        getOuterAdapter().notifyFeeChanged();
                    }
                }
            });
        }

        /**
         * 获取外部适配器的引用
         */
        private VehicleIncomeFeeAdapter getOuterAdapter() {
            return VehicleIncomeFeeAdapter.this;
        }

        /**
         * 绑定数据
         */
        public void bindData(VehicleIncomeDetailBean.FeeItemBean feeItem, int position) {
            // 设置费用类型
            if (feeItem.getType() != null) {
                // Code to label: code 3 gives index 2, 加油费. Codes 0 or below clamp to index 0.
                // Code 7 or above fails the bound check, so the view keeps whatever label it
                // already had.
                int typeIndex = Math.max(0, feeItem.getType() - 1);
                if (typeIndex < FEE_TYPES.length) {
                    tvFeeType.setText(FEE_TYPES[typeIndex]);
                }
            } else {
                tvFeeType.setText(FEE_TYPES[0]); // 默认为高速费
                // A missing type is written back as 1, so the item carries the same code the label
                // shows.
                feeItem.setType(1);
            }

            // 设置费用金额
            if (feeItem.getFee() != null && feeItem.getFee() > 0) {
                // Zero, negative or null fees show an empty field; any other fee uses
                // String.valueOf, so 25 shows as 25.0.
                etFeeAmount.setText(String.valueOf(feeItem.getFee()));
            } else {
                etFeeAmount.setText("");
            }
        }

        /**
         * 显示费用类型选择器
         */
        private void showFeeTypePicker() {
            // The picker builder takes an Activity, so the row's context is cast to one.
            Activity context = (Activity) itemView.getContext();
            if (context == null) return;

            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || position >= feeList.size()) return;

            VehicleIncomeDetailBean.FeeItemBean feeItem = feeList.get(position);
            int currentSelection = feeItem.getType() != null ? feeItem.getType() : 1;

            OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Picker index to code adds one, e.g. index 4 stores 5 and shows 消耗费. No total
                    // is reported, since a type change leaves the fees as they were.
                    feeItem.setType(options1 + 1);
                    tvFeeType.setText(FEE_TYPES[options1]);
                }
            })
                    .setTitleText("选择费用类型")
                    .setCancelColor(0xFF848896)
                    .setSubmitColor(0xFF0080F6)
                    .build();

            // 设置数据并选中当前类型
            pickerView.setPicker(FEE_TYPES_LIST);
            // The one-based code becomes the picker's zero-based index, clamped at 0, so the
            // default code 1 preselects the first label.
            pickerView.setSelectOptions(Math.max(0, currentSelection - 1));
            pickerView.show();
        }
    }

    /**
     * 获取费用类型名称
     */
    public static String getFeeTypeName(int type) {
        // Unlike bindData, codes past the table fall back to the first label, e.g. 9 gives 高速费;
        // codes of 0 or below reach the same label through the clamp.
        int index = Math.max(0, type - 1);
        if (index < FEE_TYPES.length) {
            return FEE_TYPES[index];
        }
        return FEE_TYPES[0]; // 默认高速费
    }

    /**
     * 通知费用变化
     */
    private void notifyFeeChanged() {
        // The sum is built only when a listener is set, and null fees are skipped, e.g. fees of
        // 10.5, null and 20 report 30.5.
        if (onFeeChangeListener != null) {
            double totalFee = 0.0;
            if (feeList != null) {
                for (VehicleIncomeDetailBean.FeeItemBean item : feeList) {
                    if (item.getFee() != null) {
                        totalFee += item.getFee();
                    }
                }
            }
            onFeeChangeListener.onFeeChanged(totalFee);
        }
    }
}
