/*
 * Shows a two-column grid of vehicle state readings, choosing which readings appear and in what
 * order from the vehicle's energy type. initView builds the RecyclerView and its adapter once.
 * setVehicleInfo hides the view for a null bean; otherwise it filters the result list against one
 * of two fixed key arrays and hands the filtered list to the adapter.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldevik.wit.iov.bean.manager.VehicleIdentifierStateBean;
import com.zaldevik.wit.iov.bean.manager.VehicleStateItem;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.adapter.VehicleInfoStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Des：车辆状态信息
 */
public class VehicleInfoStateView extends ConstraintLayout {

    /**
     * Keys in display order, used when the energy type is 3; an item matches only when its
     * getKey() equals one of these strings exactly.
     */
    private final String[] infoStateArrayEN = {"仪表总里程", "总电压", "总电流", "电瓶电压", "车门", "车锁", "充电状态", "充电模式"};

    /**
     * Keys used for every other energy type; the door and lock entries also appear in the other
     * array.
     */
    private final String[] infoStateArrayOil = {"机油温度", "环境温度", "冷却液温度", "尿素液位", "车门", "车锁", "车辆状态", "剩余油量"};

    private VehicleInfoStateAdapter stateAdapter;

    public VehicleInfoStateView(@NonNull Context context) {
        super(context);
        initView();
    }

    public VehicleInfoStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VehicleInfoStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_vehicle_info_state, this);

        RecyclerView rvVehicleInfoState = findViewById(R.id.rv_vehicle_info_state);
        stateAdapter = new VehicleInfoStateAdapter(getContext());
        // A span count of 2 lays out two items per row, so eight matched keys give four rows.
        rvVehicleInfoState.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvVehicleInfoState.setAdapter(stateAdapter);
    }

    /**
     * 设置车辆信息
     * @param bean 车辆详细信息
     */
    public void setVehicleInfo(VehicleIdentifierStateBean bean) {
        // Visibility is set before the result checks, so a bean with a null result or list keeps
        // the view visible but leaves the adapter's previous data.
        if (bean == null) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        if (bean.getResult() == null) {
            return;
        }

        if (bean.getResult().getList() == null) {
            return;
        }

        List<VehicleStateItem> infoList = new ArrayList<>();
        // 能源类型-   getEnergyType 3:新能源车，非3：传统车
        if (bean.getEnergyType() == 3) {
            // The outer loop runs over keys and the inner loop over items, so output follows the
            // key array's order, not the server's. An item whose key appears twice in the list is
            // added twice, and a key with no match is simply absent.
            for (String key: infoStateArrayEN) {
                for (VehicleStateItem item: bean.getResult().getList()) {
                    if (key.equals(item.getKey())) {
                        infoList.add(item);
                    }
                }
            }
        } else {
            for (String key: infoStateArrayOil) {
                for (VehicleStateItem item: bean.getResult().getList()) {
                    if (key.equals(item.getKey())) {
                        infoList.add(item);
                    }
                }
            }
        }

        // 更新数据
        stateAdapter.setData(infoList);
    }
}
