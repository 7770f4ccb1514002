package com.zaldevik.wit.iov.bean.event;

/**
 * 车辆移除 更新车辆列表事件
 */

public class OnVehicleRefresh {
}
