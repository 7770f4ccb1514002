/*
 * Describes one OTA upgrade record: its id, task name, creation time and status, the target
 * software version, expected timing, package and service information, and text on the upgrade, the
 * functions unavailable during it and the vehicle function changes. Every getter returns the
 * stored value and every setter replaces it with no checks or conversion, so no field depends on
 * another.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class OtaRecordBean implements Serializable {
    /**
     * createTime is kept as a string, so sorting records by time needs parsing first; plain string
     * comparison follows time order only if every value uses the same fixed-width format.
     */
    private String createTime;
    // 预计设计完成时间
    private String expectedDesignCompletionTime;
    // 预计安装时间
    private Integer expectedInstallationTime;
    private String explanation;
    private String id;
    // 升级包信息
    private String otaPackageInfo;
    // 升级服务信息
    private String otaServiceInfo;
    /**
     * An Integer, so a record with no status holds null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer status;
    /**
     * Stored as free text, so comparing versions needs parsing: plain string comparison ranks a
     * part such as 10 below 9.
     */
    private String targetSoftVersion;
    private String taskName;
    private String unavailableFunctionsDuringUpgrade;
    private String upgradeDescription;
    private String vehicleFunctionChanges;

    public String getCreateTime() {
        return createTime;
    }

    public String getExpectedDesignCompletionTime() {
        return expectedDesignCompletionTime;
    }

    /**
     * Returns an Integer that may be null, while the expected design completion time is a String,
     * so the two timing fields need different handling.
     */
    public Integer getExpectedInstallationTime() {
        return expectedInstallationTime;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getId() {
        return id;
    }

    public String getOtaPackageInfo() {
        return otaPackageInfo;
    }

    public String getOtaServiceInfo() {
        return otaServiceInfo;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTargetSoftVersion() {
        return targetSoftVersion;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getUnavailableFunctionsDuringUpgrade() {
        return unavailableFunctionsDuringUpgrade;
    }

    public String getUpgradeDescription() {
        return upgradeDescription;
    }

    public String getVehicleFunctionChanges() {
        return vehicleFunctionChanges;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpectedDesignCompletionTime(String expectedDesignCompletionTime) {
        this.expectedDesignCompletionTime = expectedDesignCompletionTime;
    }

    public void setExpectedInstallationTime(Integer expectedInstallationTime) {
        this.expectedInstallationTime = expectedInstallationTime;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOtaPackageInfo(String otaPackageInfo) {
        this.otaPackageInfo = otaPackageInfo;
    }

    public void setOtaServiceInfo(String otaServiceInfo) {
        this.otaServiceInfo = otaServiceInfo;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTargetSoftVersion(String targetSoftVersion) {
        this.targetSoftVersion = targetSoftVersion;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setUnavailableFunctionsDuringUpgrade(String unavailableFunctionsDuringUpgrade) {
        this.unavailableFunctionsDuringUpgrade = unavailableFunctionsDuringUpgrade;
    }

    public void setUpgradeDescription(String upgradeDescription) {
        this.upgradeDescription = upgradeDescription;
    }

    public void setVehicleFunctionChanges(String vehicleFunctionChanges) {
        this.vehicleFunctionChanges = vehicleFunctionChanges;
    }
}
