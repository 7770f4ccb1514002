/*
 * Models one node of a vehicle tree; children nest further nodes of the same class, and type tells
 * whether a node is a tenant, fleet, group or vehicle. Several fields can be reached under two
 * names: getId and setId convert value between Long and String, getName and setName share label,
 * and getVehicleCount and setVehicleCount share totalCount. isOnline reads vehicleState first and
 * falls back to status. The is-methods for each node kind compare type with a null check, so they
 * all return false on a node whose type is unset.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆树节点，兼容 id/value、name/label、vehicleCount/totalCount 等多种字段写法
 */
public class VehicleTreeInfoBean implements Serializable {

    /**
     * Holds child nodes of the same class, so the tree nests as deep as the data goes; it is null
     * on a leaf that was never given a list.
     */
    private List<VehicleTreeInfoBean> children;
    /**
     * 能源类型
     */
    private Integer energyType;

    /**
     * 车队名称
     */
    private String fleetName;

    /**
     * 分组名称
     * */
    private String groupName;

    /**
     * 唯一标识值
     * */
    private Long value;

    /**
     * 名称
     *
     * 通过 setLabel、setName 赋值
     */
    private String label;

    private String modelImageUrl;

    /**
     * status：1 表示在线
     */
    private Integer status;

    /**
     * type
     *
     *    -1        租户
     *    0         车队
     *    1         分组
     *    2         车辆
     *
     */
    private Integer type;

    private String vin;

    /**
     * 车辆当前状态：1 表示在线
     */
    private Integer vehicleState;

    /**
     * 车牌号
     */
    private String plate;

    /**
     * 车辆数量
     */
    private Integer totalCount;

    private Integer offlineCount;

    private Integer onlineCount;

    /**
     * Is a primitive boolean, so it is false by default and never null, unlike showLock.
     */
    private boolean selected;

    /**
     * Is a boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean showLock;

    public List<VehicleTreeInfoBean> getChildren() {
        return children;
    }

    public Integer getEnergyType() {
        return energyType;
    }

    public String getFleetName() {
        return fleetName;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Converts value to a string, so a value of 42 gives "42", and a null value gives null rather
     * than "null".
     */
    public String getId() {
        return value != null ? String.valueOf(value) : null;
    }

    public String getLabel() {
        return label;
    }

    public String getModelImageUrl() {
        return modelImageUrl;
    }

    /**
     * Returns the same field as getLabel; setName and setLabel both overwrite it.
     */
    public String getName() {
        return label;
    }

    public Integer getOfflineCount() {
        return offlineCount;
    }

    public Integer getOnlineCount() {
        return onlineCount;
    }

    public String getPlate() {
        return plate;
    }

    public Boolean getShowLock() {
        return showLock;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Reads the field declared at the end of the class; nothing here derives it from value or id.
     */
    public String getUniqueValue() {
        return uniqueValue;
    }

    public Long getValue() {
        return value;
    }

    /**
     * Returns the same field as getTotalCount.
     */
    public Integer getVehicleCount() {
        return totalCount;
    }

    public Integer getVehicleState() {
        return vehicleState;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Checks for null before comparing, so that unboxing a null type cannot throw; a null type
     * makes this and the other kind checks return false.
     */
    public boolean isFleet() {
        return type != null && type == 0;
    }

    public boolean isGroup() {
        return type != null && type == 1;
    }

    /**
     * 车辆是否在线
     */
    public boolean isOnline() {
        // vehicleState takes priority: vehicleState 0 with status 1 gives false. status is
        // consulted only when vehicleState is null, so status 1 then gives true, and both null
        // gives false.
        if (vehicleState != null)
            return (vehicleState == 1);
        else
            return (status != null && status == 1);
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isTenant() {
        return type != null && type == -1;
    }

    public boolean isVehicle() {
        return type != null && type == 2;
    }

    public void setChildren(List<VehicleTreeInfoBean> children) {
        this.children = children;
    }

    public void setEnergyType(Integer energyType) {
        this.energyType = energyType;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Parses the string into value. For example, "42" stores 42, while null, "abc" or " 42" store
     * null, because Long.valueOf does not trim spaces and its NumberFormatException is caught. A
     * bad id therefore clears any earlier value silently instead of failing.
     */
    public void setId(String id) {
        try {
            this.value = id != null ? Long.valueOf(id) : null;
        } catch (NumberFormatException e) {
            this.value = null;
        }
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setModelImageUrl(String modelImageUrl) {
        this.modelImageUrl = modelImageUrl;
    }

    /**
     * Writes label, so the last call of setName or setLabel wins.
     */
    public void setName(String label) {
        this.label = label;
    }

    public void setOfflineCount(Integer offlineCount) {
        this.offlineCount = offlineCount;
    }

    public void setOnlineCount(Integer onlineCount) {
        this.onlineCount = onlineCount;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShowLock(Boolean showLock) {
        this.showLock = showLock;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUniqueValue(String uniqueValue) {
        this.uniqueValue = uniqueValue;
    }

    /**
     * Sets the same field that setId parses into, so getId then returns this number as text.
     */
    public void setValue(Long value) {
        this.value = value;
    }

    /**
     * Writes totalCount, so it overwrites what setTotalCount stored.
     */
    public void setVehicleCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setVehicleState(Integer vehicleState) {
        this.vehicleState = vehicleState;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * 唯一标识
     */
    private String uniqueValue;

}
