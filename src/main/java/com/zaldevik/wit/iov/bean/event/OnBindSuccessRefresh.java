package com.zaldevik.wit.iov.bean.event;

/**
 * 车辆认证成功后 发送的更新车辆列表事件
 */

public class OnBindSuccessRefresh {
}
