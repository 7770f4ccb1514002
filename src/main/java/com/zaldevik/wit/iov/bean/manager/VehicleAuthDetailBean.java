/*
 * Holds the details of one vehicle authorization task: the granting and receiving accounts, the
 * status codes, the validity dates, the permission codes and the authorized vehicles. Besides
 * plain getters and setters, getPermission and getValidPeriod build display text from fields that
 * are stored raw. getPermission joins the permission codes, and getValidPeriod joins the start and
 * end dates. Both read the fields at call time, so they reflect whatever the setters last stored.
 * The vehicle list is exposed twice, through getVinList and getVehicleList, and both return the
 * same list.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class VehicleAuthDetailBean implements Serializable {
    /**
     * 授权结束日期
     **/
    private String authEndDate;
    /**
     * 授权开始日期
     **/
    private String authStartDate;
    /**
     * 授权状态
     **/
    private int authStatus;
    /**
     * 授权人名字
     **/
    private String authorizerName;
    /**
     * 授权人账号
     **/
    private String authorizerPhone;
    /**
     * 任务id
     **/
    private String id;
    /**
     * 权限 1锁车权 2信息查看
     **/
    private List<Integer> permissions;
    /**
     * 被授权人名字
     **/
    private String recipientName;
    /**
     * 被授权人手机
     **/
    private String recipientPhone;
    /**
     * 任务状态
     **/
    private int taskStatus;
    /**
     * 更新时间
     **/
    private String updateTime;
    /**
     * 授权有效期类型
     **/
    private int validityType;
    /**
     * 授权车辆数
     **/
    private int vehicleCount;
    /**
     * 授权车辆信息列表
     **/
    private List<VehicleAuthBean.VinItem> vinList;

    public String getAuthEndDate() {
        return authEndDate;
    }

    public void setAuthEndDate(String authEndDate) {
        this.authEndDate = authEndDate;
    }

    public String getAuthStartDate() {
        return authStartDate;
    }

    public void setAuthStartDate(String authStartDate) {
        this.authStartDate = authStartDate;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getAuthorizerName() {
        return authorizerName;
    }

    public void setAuthorizerName(String authorizerName) {
        this.authorizerName = authorizerName;
    }

    public String getAuthorizerPhone() {
        return authorizerPhone;
    }

    public void setAuthorizerPhone(String authorizerPhone) {
        this.authorizerPhone = authorizerPhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Builds the permission text by walking the codes in order and putting "、" before every entry
     * except the first. For example, [1, 2] gives "锁车权、信息查看" and [2] gives "信息查看". A null or empty
     * list gives "--", so the display never shows an empty string for a missing list.
     */
    public String getPermission() {
        if (permissions != null && !permissions.isEmpty()) {
            StringBuilder teamPermission = new StringBuilder();
            for (int i = 0; i < permissions.size(); i++) {
                if (i > 0) {
                    teamPermission.append("、");
                }
                int item = permissions.get(i);
                // Only codes 1 and 2 map to text. Any other value adds no label of its own.
                if (item == 1) {
                    teamPermission.append("锁车权");
                } else if (item == 2) {
                    teamPermission.append("信息查看");
                }
            }
            return teamPermission.toString();
        }
        return "--";
    }

    public List<Integer> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<Integer> permissions) {
        this.permissions = permissions;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Formats the validity range as "start ~ end", keeping only the first 10 characters of each
     * date string. A 19-character timestamp therefore keeps characters 0 to 9 and drops the rest.
     * Either side falls back to "--" independently, so a valid start with a null end gives
     * "<start> ~ --".
     */
    public String getValidPeriod() {
        StringBuilder periodText = new StringBuilder();
        String startTime = "--";
        // The length check comes before substring(0, 10), which would throw
        // StringIndexOutOfBoundsException on a string shorter than 10 characters. Such short
        // values display as "--" instead.
        if (authStartDate != null && authStartDate.length() >= 10) {
            startTime = authStartDate.substring(0, 10);
        }
        periodText.append(startTime);
        periodText.append(" ~ ");
        if (authEndDate != null && authEndDate.length() >= 10) {
            periodText.append(authEndDate.substring(0, 10));
        } else {
            periodText.append("--");
        }
        return periodText.toString();
    }

    public int getValidityType() {
        return validityType;
    }

    public void setValidityType(int validityType) {
        this.validityType = validityType;
    }

    public int getVehicleCount() {
        return vehicleCount;
    }

    public void setVehicleCount(int vehicleCount) {
        this.vehicleCount = vehicleCount;
    }

    /**
     * Returns the same list as getVinList, with no copy. Changes made through either getter are
     * seen by both.
     */
    public List<VehicleAuthBean.VinItem> getVehicleList() {
        return vinList;
    }

    public List<VehicleAuthBean.VinItem> getVinList() {
        return vinList;
    }

    public void setVinList(List<VehicleAuthBean.VinItem> vinList) {
        this.vinList = vinList;
    }
}
