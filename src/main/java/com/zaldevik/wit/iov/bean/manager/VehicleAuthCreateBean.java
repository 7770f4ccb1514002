/*
 * Carries the parameters for creating a vehicle authorization task: recipient name, phone and user
 * id, permission codes, validity type, a custom end date string, a task status and the VINs to
 * authorize. Unlike VehicleAuthBean, vehicles are plain VIN strings rather than VinItem entries,
 * and there is no authorizer or start date.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

/**
 * 创建车辆授权任务的请求参数
 */
public class VehicleAuthCreateBean implements Serializable {

    /**
     * 自定义结束时间
     */
    private String customEndDate;
    /**
     * 权限列表
     */
    private List<Integer> permissions;
    /**
     * 接收人姓名
     */
    private String recipientName;
    /**
     * 接收人手机号
     */
    private String recipientPhone;
    /**
     * 接收人用户ID
     */
    private int recipientUserId;
    /**
     * 任务状态
     */
    private int taskStatus;
    /**
     * 有效期类型
     */
    private int validityType;
    /**
     * 车架号列表
     */
    private List<String> vinList;

    /**
     * Null until set; this class does not tie it to validityType.
     */
    public String getCustomEndDate() {
        return customEndDate;
    }

    public List<Integer> getPermissions() {
        return permissions;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    /**
     * Primitive int, so a recipient user id never set reads 0 rather than null.
     */
    public int getRecipientUserId() {
        return recipientUserId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public int getValidityType() {
        return validityType;
    }

    public List<String> getVinList() {
        return vinList;
    }

    public void setCustomEndDate(String customEndDate) {
        this.customEndDate = customEndDate;
    }

    public void setPermissions(List<Integer> permissions) {
        this.permissions = permissions;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public void setRecipientUserId(int recipientUserId) {
        this.recipientUserId = recipientUserId;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setValidityType(int validityType) {
        this.validityType = validityType;
    }

    /**
     * Stores the caller's list reference; later changes to that list show up in this bean.
     */
    public void setVinList(List<String> vinList) {
        this.vinList = vinList;
    }

}
