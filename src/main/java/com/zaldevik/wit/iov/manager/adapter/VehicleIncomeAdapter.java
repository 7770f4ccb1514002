/*
 * Binds vehicle income rows: each bound item is copied into a vehicle info bean for the summary
 * view, and its dispatcher, profit, unit price, service fee and settlement state are written to
 * text views. In single-day mode an action row is shown, and its clear, settle and edit taps go to
 * listeners set on the adapter. The adapter holds the mode flag and the three listeners.
 * onBindView passes the flag into the holder's setData on every bind and sets a whole-row click
 * that reports to the inherited item click listener. Listeners are read when a tap happens, so
 * they can be set before or after rows are bound.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.base.adapter.OnItemClickListener;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.VehicleIncomeItemBean;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;

import java.util.Locale;

public class VehicleIncomeAdapter extends WitIovAdapter<VehicleIncomeItemBean, VehicleIncomeAdapter.VehicleIncomeHolder> {
    
    /**
     * Callbacks for the three action buttons; each may be null, and a tap with no listener set
     * does nothing.
     */
    private OnClearClickListener onClearClickListener;
    private OnSettlementClickListener onSettlementClickListener;
    private OnEditClickListener onEditClickListener;
    /**
     * Read only at bind time; false by default, which hides the action row.
     */
    private boolean isSingleDayMode = false; // 是否为单日模式
    
    public VehicleIncomeAdapter(Context context) {
        super(context);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.view_item_vehicle_income;
    }
    
    @Override
    public VehicleIncomeHolder getViewHolder(View itemView) {
        return new VehicleIncomeHolder(itemView);
    }
    
    public void setOnClearClickListener(OnClearClickListener onClearClickListener) {
        this.onClearClickListener = onClearClickListener;
    }
    
    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }
    
    public void setOnSettlementClickListener(OnSettlementClickListener onSettlementClickListener) {
        this.onSettlementClickListener = onSettlementClickListener;
    }
    
    public void setSingleDayMode(boolean singleDayMode) {
        this.isSingleDayMode = singleDayMode;
        // Rows read the mode only when they are bound, so this refresh is what brings rows already
        // on screen into line with the new value.
        notifyAllChanged();
    }
    
    @Override
    public void onBindView(@NonNull VehicleIncomeHolder holder, VehicleIncomeItemBean incomeItemBean, int position) {
        // setData runs first so the holder's views and stored position are current; the row click
        // then reports the item and position captured at this bind.
        holder.setData(incomeItemBean, isSingleDayMode, position);
        holder.itemView.setOnClickListener(v -> {
            // The inherited listener is copied to a local and checked when the row is tapped, so a
            // listener cleared after binding is not called.
            OnItemClickListener<VehicleIncomeItemBean> listener = onItemClickListener;
            if (listener != null) {
                listener.onItemClick(incomeItemBean, position);
            }
        });
    }
    
    /**
     * Views are looked up once in the constructor; setData null-checks the action row and its
     * buttons because findViewById returns null for ids missing from the layout.
     */
    public class VehicleIncomeHolder extends BaseIovViewHolder {
        
        // 车辆简单信息视图
        VehicleSimpleInfoView simpleInfoView;

        // 右侧信息
        TextView tvDispatcher;
        TextView tvTotalProfit;
        TextView tvAverageUnitPrice;
        TextView tvServiceFee;
        TextView tvSettlement;
        
        // 操作按钮区域
        LinearLayout llActionButtons;
        TextView tvClear;
        TextView tvSettlementAction;
        TextView tvEditAction;
        
        /**
         * Updated on every setData; the button callbacks read it at tap time, so they report the
         * position of this holder's latest bind.
         */
        private int currentPosition;
        
        public VehicleIncomeHolder(@NonNull View itemView) {
            super(itemView);
            
            // 车辆简单信息视图
            simpleInfoView = itemView.findViewById(R.id.vw_vehicle_simple_info);
            
            // 右侧信息
            tvDispatcher = itemView.findViewById(R.id.tv_dispatcher);
            tvTotalProfit = itemView.findViewById(R.id.tv_total_profit);
            tvAverageUnitPrice = itemView.findViewById(R.id.tv_average_unit_price);
            tvServiceFee = itemView.findViewById(R.id.tv_service_fee);
            tvSettlement = itemView.findViewById(R.id.tv_settlement);
            
            // 操作按钮区域
            llActionButtons = itemView.findViewById(R.id.ll_action_buttons);
            tvClear = itemView.findViewById(R.id.tv_clear);
            tvSettlementAction = itemView.findViewById(R.id.tv_settlement_action);
            tvEditAction = itemView.findViewById(R.id.tv_edit_action);
        }
        
        public void setData(VehicleIncomeItemBean itemBean, boolean isSingleDay, int position) {
            this.currentPosition = position;
            
            // 设置车辆简单信息
            // 将 VehicleIncomeItemBean 转换为 VehicleInfoItemBean
            VehicleInfoItemBean vehicleInfo = new VehicleInfoItemBean();
            vehicleInfo.setPlate(itemBean.getPlate());
            vehicleInfo.setVin(itemBean.getVin());
            // 设置司机姓名
            simpleInfoView.setVehicleInfo(vehicleInfo, itemBean.getDriverName());

            // 设置右侧信息
            // 1. 调度员
            String dispatcherName = itemBean.getCreateUserName();
            // Fallback order: creator name, then driver name, then "--" when both are null or
            // empty.
            if (TextUtils.isEmpty(dispatcherName)) {
                // 如果没有创建人，使用司机信息代替
                dispatcherName = itemBean.getDriverName();
            }
            tvDispatcher.setText(TextUtils.isEmpty(dispatcherName) ? "--" : dispatcherName);
            
            // 2. 总收益
            Double totalProfit = itemBean.getTotalProfit();
            if (totalProfit != null) {
                // Two decimals in the device locale with the yuan suffix, e.g. 1234.5 becomes
                // 1234.50元, or 1234,50元 in a locale with a decimal comma; null shows "--". The
                // fields below use the same format.
                tvTotalProfit.setText(String.format(Locale.getDefault(), "%.2f元", totalProfit));
            } else {
                tvTotalProfit.setText("--");
            }
            
            // 3. 平均单价
            Double averageUnitPrice = itemBean.getAverageUnitPrice();
            if (averageUnitPrice != null) {
                tvAverageUnitPrice.setText(String.format(Locale.getDefault(), "%.2f元", averageUnitPrice));
            } else {
                tvAverageUnitPrice.setText("--");
            }
            
            // 4. 服务费
            Double serviceFee = itemBean.getServiceFee();
            if (serviceFee != null) {
                tvServiceFee.setText(String.format(Locale.getDefault(), "%.2f元", serviceFee));
            } else {
                tvServiceFee.setText("--");
            }
            
            // 5. 结算状态
            Integer isSettlement = itemBean.getIsSettlement();
            // Only status 2 counts as settled: it shows the settled label and hides the settle
            // button. Null or any other value does the reverse.
            if (isSettlement != null && isSettlement == 2) {
                tvSettlement.setVisibility(View.VISIBLE);
                tvSettlementAction.setVisibility(View.GONE);
            } else {
                tvSettlement.setVisibility(View.GONE);
                tvSettlementAction.setVisibility(View.VISIBLE);
            }
            
            // 设置两种模式的差异化显示
            if (isSingleDay && llActionButtons != null) {
                // 单日模式：显示操作按钮
                llActionButtons.setVisibility(View.VISIBLE);
                
                // 设置按钮点击事件，回调时使用最近一次绑定的位置
                if (tvClear != null) {
                    // The button listeners are replaced on every single-day bind, so each tap
                    // passes the item from the latest bind together with currentPosition.
                    tvClear.setOnClickListener(v -> {
                        if (onClearClickListener != null) {
                            onClearClickListener.onClearClick(itemBean, currentPosition);
                        }
                    });
                }
                
                if (tvSettlementAction != null) {
                    tvSettlementAction.setOnClickListener(v -> {
                        if (onSettlementClickListener != null) {
                            onSettlementClickListener.onSettlementClick(itemBean, currentPosition);
                        }
                    });
                }
                
                if (tvEditAction != null) {
                    Log.d("VehicleIncomeAdapter", "tvEditAction setOnClickListener, onEditClickListener=" + onEditClickListener);
                    tvEditAction.setOnClickListener(v -> {
                        Log.d("VehicleIncomeAdapter", "tvEditAction clicked, onEditClickListener=" + onEditClickListener);
                        if (onEditClickListener != null) {
                            onEditClickListener.onEditClick(itemBean, currentPosition);
                        }
                    });
                } else {
                    Log.d("VehicleIncomeAdapter", "tvEditAction is null");
                }
            } else if (llActionButtons != null) {
                // Outside single-day mode only the row's visibility changes; listeners attached by
                // an earlier single-day bind stay on the buttons.
                llActionButtons.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * Called from the clear button with the bound item and the holder's latest bound position.
     */
    public interface OnClearClickListener {
        void onClearClick(VehicleIncomeItemBean itemBean, int position);
    }
    
    public interface OnSettlementClickListener {
        void onSettlementClick(VehicleIncomeItemBean itemBean, int position);
    }
    
    public interface OnEditClickListener {
        void onEditClick(VehicleIncomeItemBean itemBean, int position);
    }
}
