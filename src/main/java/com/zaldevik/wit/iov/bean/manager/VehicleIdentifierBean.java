/*
 * Carries the identifying data for one vehicle request: the vehicle's frame number, a task id, the
 * id of the operator who started it, and how many raw packets are wanted. VehicleIdentifierRequest
 * nests this bean under its identifier field.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class VehicleIdentifierBean implements Serializable {
    /**
     * 请求原始报文数量
     */
    private Long needRawPacket;
    /**
     * 发起操作的人员id
     */
    private String operatorId;
    /**
     * 任务id
     */
    private String taskId;
    /**
     * 车辆的vin
     */
    private String vin;

    /**
     * needRawPacket is a boxed Long, so it reads null until set, and a caller that unboxes it to a
     * long must check for null first.
     */
    public Long getNeedRawPacket() {
        return needRawPacket;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getVin() {
        return vin;
    }

    public void setNeedRawPacket(Long needRawPacket) {
        this.needRawPacket = needRawPacket;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
