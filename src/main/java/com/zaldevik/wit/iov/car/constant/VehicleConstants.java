package com.zaldevik.wit.iov.car.constant;

import com.zaldevik.wit.iov.bean.car.VehicleServiceBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 车辆首页常量
 */
public class VehicleConstants {

    /**
     * 默认服务工具：每个服务码都有 VehicleToolsAdapter 的图标和 VehicleMainView 的点击去向。
     */
    public static final List<VehicleServiceBean> DEFAULT_SERVICE_LIST = Collections.unmodifiableList(Arrays.asList(
            new VehicleServiceBean("20001", "状态监控"),
            new VehicleServiceBean("20002", "车辆自检"),
            new VehicleServiceBean("20003", "车况分析"),
            new VehicleServiceBean("20007", "自助养护预约"),
            new VehicleServiceBean("20008", "服务网点"),
            new VehicleServiceBean("20014", "仪表盘"),
            new VehicleServiceBean("20013", "救援电话"),
            new VehicleServiceBean("99999", "ETC")));
}
