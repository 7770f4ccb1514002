/*
 * Full-screen popup for picking vehicles from a checkbox list with a select-all box. showAt
 * displays the window, and loadVehicles fetches vehicles and converts each row to a VehicleBean
 * for the inner adapter. The selection is held as row indices in selectedPositions, which the
 * adapter's checkbox listeners, toggleSelectAll, syncSelectAllState and getSelectedVehicles all
 * share. updateConfirmText shows the selection's size. Confirm passes the selected vehicles to the
 * listener, if one is set, and then dismisses.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;
import com.zaldevik.wit.iov.bean.manager.VehicleListResponse;
import com.zaldevik.wit.iov.manager.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.api.VehicleApi;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Des：车辆选择弹窗
 */
public class VehicleSelectPopupWindow extends PopupWindow {

    public final Activity activity;

    public ProgressBar loadingBar;

    public RecyclerView vehicleList;

    public TextView confirmView;

    public CheckBox selectAllCheck;

    public VehicleAdapter adapter;

    /**
     * Holds indices into adapter.getData(), not vehicle objects; they mean something only for the
     * current list and are cleared whenever a new list loads.
     */
    public final Set<Integer> selectedPositions = new HashSet<>();

    /**
     * Optional; confirm still dismisses when it is null.
     */
    public OnVehicleSelectedListener listener;

    public interface OnVehicleSelectedListener {
        void onVehiclesSelected(List<VehicleBean> vehicles);
    }

    public VehicleSelectPopupWindow(@NonNull Activity context) {
        super(context);
        this.activity = context;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.manager_popup_vehicle_select, null);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Being focusable lets the window receive key events such as back, and outside touches do
        // not dismiss it.
        setFocusable(true);
        setOutsideTouchable(false);

        vehicleList = view.findViewById(R.id.rv_vehicle_list);
        loadingBar = view.findViewById(R.id.pb_loading);
        selectAllCheck = view.findViewById(R.id.cb_select_all);
        confirmView = view.findViewById(R.id.tv_confirm);
        View closeView = view.findViewById(R.id.iv_close);

        vehicleList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new VehicleAdapter();
        vehicleList.setAdapter(adapter);

        closeView.setOnClickListener(v -> dismiss());

        // This is a click listener, not a checked-change listener, so the setChecked calls in
        // syncSelectAllState do not re-enter toggleSelectAll. When onClick runs, the CheckBox has
        // already flipped its own state.
        selectAllCheck.setOnClickListener(v -> {
            // 切换全选/全不选状态
            toggleSelectAll();
        });

        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onVehiclesSelected(getSelectedVehicles());
            }
            dismiss();
        });
    }

    // 切换全选/全不选
    public final void toggleSelectAll() {
        List<VehicleBean> allVehicles = adapter.getData();
        boolean isChecked = selectAllCheck.isChecked(); // 根据CheckBox当前选中状态判断
        // When checked, every index from 0 to size-1 is added, so 3 vehicles give {0,1,2}; when
        // unchecked, the set is emptied.
        if (isChecked) {
            // 选中所有，添加所有位置
            selectedPositions.clear();
            for (int i = 0; i < allVehicles.size(); i++) {
                selectedPositions.add(i);
            }
        } else {
            // 取消所有选择
            selectedPositions.clear();
        }
        // A full rebind makes each row's checkbox reflect the new set. onBindView detaches its
        // listener before setChecked, so rebinding does not change selectedPositions.
        adapter.notifyDataSetChanged();
        updateConfirmText();
    }

    public final List<VehicleBean> getSelectedVehicles() {
        List<VehicleBean> allVehicles = adapter.getData();
        List<VehicleBean> selected = new ArrayList<>();
        // Iterates a HashSet, so the returned order is not guaranteed to follow list order. The
        // size guard skips any index beyond the current list.
        for (Integer position : selectedPositions) {
            if (position < allVehicles.size()) {
                selected.add(allVehicles.get(position));
            }
        }
        return selected;
    }

    public void setOnVehicleSelectedListener(OnVehicleSelectedListener listener) {
        this.listener = listener;
    }

    public void showAt(View anchor) {
        // Loading starts after the window is shown, so the progress bar is visible during the
        // request. Each call reloads, and a successful load clears the selection.
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
        loadVehicles();
    }

    // 加载车辆列表
    public final void loadVehicles() {
        loadingBar.setVisibility(View.VISIBLE);
        vehicleList.setVisibility(View.GONE);

        // A single request uses the fixed arguments 1, 200 and an empty string; no further
        // requests follow.
        VehicleApi.getInstance().getVehicleList(1, 200, "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseResponse<VehicleListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleListResponse> baseResponse) {
                        super.onNext(baseResponse);
                        loadingBar.setVisibility(View.GONE);
                        vehicleList.setVisibility(View.VISIBLE);
                        // The list is made visible before the code check, so a non-200 code or
                        // null data leaves the previous list and selection unchanged.
                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                            List<VehicleInfoItemBean> rows = baseResponse.getData().getRows();
                            List<VehicleBean> vehicles = new ArrayList<>();
                            if (rows != null) {
                                for (VehicleInfoItemBean row : rows) {
                                    // Only the VIN and plate are copied into each VehicleBean;
                                    // other row fields are dropped.
                                    VehicleBean vehicle = new VehicleBean();
                                    vehicle.setVin(row.getVin());
                                    vehicle.setPlateNo(row.getPlate());
                                    vehicles.add(vehicle);
                                }
                            }
                            // Cleared before setData because the old indices would point at
                            // different vehicles in the new list.
                            selectedPositions.clear();
                            adapter.setData(vehicles);
                            updateConfirmText();
                            syncSelectAllState();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the list is shown again with its old data, and the selection is
                        // kept.
                        loadingBar.setVisibility(View.GONE);
                        vehicleList.setVisibility(View.VISIBLE);
                    }
                });
    }

    // 更新确认文本
    public final void updateConfirmText() {
        int count = selectedPositions.size();
        // With two rows selected, the text reads "确认选择 (2)".
        confirmView.setText("确认选择 (" + count + ")");
    }

    public final void syncSelectAllState() {
        List<VehicleBean> allVehicles = adapter.getData();
        // An empty list never counts as all selected. With 5 vehicles, 5 selected indices check
        // the box and 4 uncheck it.
        boolean allSelected = !allVehicles.isEmpty() && selectedPositions.size() == allVehicles.size();
        selectAllCheck.setChecked(allSelected);
    }

    public class VehicleAdapter extends WitIovAdapter<VehicleBean, VehicleViewHolder> {
        public VehicleAdapter() {
            super(activity);
        }

        @Override
        public int getLayoutId() {
            return R.layout.manager_item_vehicle_select;
        }

        @Override
        public VehicleViewHolder getViewHolder(View itemView) {
            return new VehicleViewHolder(itemView);
        }

        @Override
        public void onBindView(@NonNull VehicleViewHolder holder, VehicleBean data, int position) {
            // Selection is keyed by the adapter position passed in at bind time.
            boolean isSelected = selectedPositions.contains(position);

            holder.tvPlateNo.setText(data.getPlateNo() != null ? data.getPlateNo() : "--");
            holder.tvVin.setText("VIN: " + (data.getVin() != null ? data.getVin() : "--"));

            // 移除监听器 -> 设置状态 -> 重新添加监听器
            holder.cbCheck.setOnCheckedChangeListener(null);
            holder.cbCheck.setChecked(isSelected);
            // The lambda captures this bind's position. A change updates the set, the select-all
            // box and the count. Because setChecked on the select-all box fires no click listener,
            // this never triggers toggleSelectAll.
            holder.cbCheck.setOnCheckedChangeListener((buttonView, checked) -> {
                if (checked) {
                    selectedPositions.add(position);
                } else {
                    selectedPositions.remove(position);
                }
                syncSelectAllState(); // 同步全选状态
                updateConfirmText();
            });

            // Tapping anywhere on the row flips the checkbox, which runs the listener above.
            holder.itemView.setOnClickListener(v -> holder.cbCheck.setChecked(!holder.cbCheck.isChecked()));
        }
    }

    /**
     * Caches the checkbox, plate and VIN views once per row view so onBindView does not look them
     * up again.
     */
    public static class VehicleViewHolder extends BaseIovViewHolder {
        CheckBox cbCheck;
        TextView tvPlateNo;
        TextView tvVin;

        public VehicleViewHolder(@NonNull View itemView) {
            super(itemView);
            cbCheck = itemView.findViewById(R.id.cb_vehicle_check);
            tvPlateNo = itemView.findViewById(R.id.tv_plate_no);
            tvVin = itemView.findViewById(R.id.tv_vin);
        }
    }
}
