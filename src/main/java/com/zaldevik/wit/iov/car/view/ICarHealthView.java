/*
 * Callbacks through which the car health screen receives its data: dashboard entries, a nested map
 * of health values keyed by String, and a list of health items.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.account.DashboardBean;
import com.zaldevik.wit.iov.bean.car.CarHealthItem;

import java.util.List;
import java.util.Map;

public interface ICarHealthView {
    void setDashboardList(List<DashboardBean> dashboardList);

    /**
     * Maps each String key to an inner String-to-String map.
     */
    void setCarHealthMap(Map<String, Map<String, String>> carHealthMap);

    void setCarHealthList(List<CarHealthItem> carHealthList);
}
