/*
 * Holds one vehicle authorization task: the authorizer's and recipient's names and phones, start
 * and end dates as strings, int codes for authorization status, task status and validity type, a
 * list of permission codes, a vehicle count and a list of VinItem entries describing each
 * authorized vehicle. VinItem is a static nested class, so its entries need no enclosing
 * VehicleAuthBean. Every accessor stores or returns a value unchanged, and the count and the list
 * are kept as separate fields that this class never compares.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class VehicleAuthBean implements Serializable {

    /**
     * 授权失效日期
     */
    private String authEndDate;
    /**
     * 授权生效日期
     */
    private String authStartDate;
    /**
     * 车辆授权状态
     */
    private int authStatus;
    /**
     * 授权人姓名
     */
    private String authorizerName;
    /**
     * 授权人手机号
     */
    private String authorizerPhone;
    /**
     * 主键id
     */
    private String id;
    /**
     * 授权权限类型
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
     * 任务状态
     */
    private int taskStatus;
    /**
     * 更新时间
     */
    private String updateTime;
    /**
     * 有效期类型
     */
    private int validityType;
    /**
     * 车架号数量
     */
    private int vehicleCount;
    /**
     * 车架号列表
     */
    private List<VinItem> vinList;

    public String getAuthEndDate() {
        return authEndDate;
    }

    public String getAuthStartDate() {
        return authStartDate;
    }

    /**
     * Primitive int, so an absent status reads 0 and cannot be told apart from a real status of 0.
     */
    public int getAuthStatus() {
        return authStatus;
    }

    public String getAuthorizerName() {
        return authorizerName;
    }

    public String getAuthorizerPhone() {
        return authorizerPhone;
    }

    /**
     * The id is a String here, while ScheduledSpeedLimitBean keeps its id as a Long.
     */
    public String getId() {
        return id;
    }

    /**
     * Returns the stored permission list itself, or null if never set; edits to it change this
     * bean.
     */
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
     * Like authStatus, defaults to 0 when never set.
     */
    public int getTaskStatus() {
        return taskStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Primitive int defaulting to 0; the start and end date strings are stored apart from it and
     * are not derived from it here.
     */
    public int getValidityType() {
        return validityType;
    }

    /**
     * Returned as stored, not computed from vinList: a bean with vehicleCount 3 and a vinList of 2
     * entries returns 3 here and 2 from getVinList().size().
     */
    public int getVehicleCount() {
        return vehicleCount;
    }

    /**
     * May return null when never set, so check before iterating.
     */
    public List<VinItem> getVinList() {
        return vinList;
    }

    public void setAuthEndDate(String authEndDate) {
        this.authEndDate = authEndDate;
    }

    public void setAuthStartDate(String authStartDate) {
        this.authStartDate = authStartDate;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setAuthorizerName(String authorizerName) {
        this.authorizerName = authorizerName;
    }

    public void setAuthorizerPhone(String authorizerPhone) {
        this.authorizerPhone = authorizerPhone;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setValidityType(int validityType) {
        this.validityType = validityType;
    }

    public void setVehicleCount(int vehicleCount) {
        this.vehicleCount = vehicleCount;
    }

    public void setVinList(List<VinItem> vinList) {
        this.vinList = vinList;
    }

    /**
     * 车架号列表项
     */
    public static class VinItem implements Serializable {
        /**
         * 能源类型
         */
        private int energyType;
        /**
         * 能源类型名称
         */
        private String energyTypeName;
        /**
         * 车队名称
         */
        private String fleetName;
        /**
         * 燃料类型
         */
        private int fuelType;
        /**
         * 燃料名称
         */
        private String fuelTypeName;
        /**
         * 分组名称
         */
        private String groupName;
        /**
         * 车牌号
         */
        private String plate;
        /**
         * 车架号
         */
        private String vin;

        /**
         * Numeric energy type code; energyTypeName is a separate field, so setting one does not
         * fill in the other.
         */
        public int getEnergyType() {
            return energyType;
        }

        public String getEnergyTypeName() {
            return energyTypeName;
        }

        public String getFleetName() {
            return fleetName;
        }

        /**
         * Same split as energy type: the fuel code and fuelTypeName are stored independently.
         */
        public int getFuelType() {
            return fuelType;
        }

        public String getFuelTypeName() {
            return fuelTypeName;
        }

        public String getGroupName() {
            return groupName;
        }

        /**
         * The field here is named plate, not plateNo as in ScheduledSpeedLimitBean.
         */
        public String getPlate() {
            return plate;
        }

        public String getVin() {
            return vin;
        }

        public void setEnergyType(int energyType) {
            this.energyType = energyType;
        }

        public void setEnergyTypeName(String energyTypeName) {
            this.energyTypeName = energyTypeName;
        }

        public void setFleetName(String fleetName) {
            this.fleetName = fleetName;
        }

        public void setFuelType(int fuelType) {
            this.fuelType = fuelType;
        }

        public void setFuelTypeName(String fuelTypeName) {
            this.fuelTypeName = fuelTypeName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setPlate(String plate) {
            this.plate = plate;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
