/*
 * Holds the full details of one work order as mutable state, read and written only through plain
 * getters and setters, with no checks and no derived values. Four List<String> fields hold
 * identifier lists, each kept by reference. Every other field is a String, including the dates,
 * coordinates and distance. Instances are the elements of WorkOrderDetailResponse's work-order
 * list. Many field names match WorkOrderItemBean, but no code here copies values between the two.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class WorkOrderDetailBean implements Serializable {
    /**
     * The four file-id lists are independent of one another, and each stays null until its setter
     * runs, so readers must handle both null and an empty list.
     */
    private List<String> completeFileId;
    private List<String> repairFileId;
    private List<String> goFileId;
    private List<String> arriveFileId;
    /**
     * nowNode and workStatus are free text; this class defines no set of allowed values and checks
     * none.
     */
    private String nowNode;
    private String applyUser;
    private String licensePlate;
    /**
     * goDate, repairDate, arriveDate and completeDate are stored as text, so nothing here orders
     * them or checks that one comes after another.
     */
    private String goDate;
    private String repairDate;
    private String arriveDate;
    private String completeDate;
    private String repairUser;
    private String workNo;
    private String workVin;
    private String applyDate;
    private String workId;
    private String applyMobil;
    private String applyRemarks;
    /**
     * distance is not computed from the go and arrive coordinates; it holds whatever string was
     * last set, possibly null.
     */
    private String distance;
    /**
     * Latitude and longitude sit in separate string fields, and either may be null or non-numeric
     * on its own, so parse and check both before using them as a coordinate pair.
     */
    private String arriveLatitude;
    private String arriveLongitude;
    private String goLatitude;
    private String goLongitude;
    private String remarks;
    private String ifOut;
    private String dispatchTime;
    private String workStatus;

    public String getApplyDate() {
        return applyDate;
    }

    public String getApplyMobil() {
        return applyMobil;
    }

    public String getApplyRemarks() {
        return applyRemarks;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    /**
     * Returns the live list, so changes made through it alter this bean; the other three file-id
     * getters behave the same way.
     */
    public List<String> getArriveFileId() {
        return arriveFileId;
    }

    public String getArriveLatitude() {
        return arriveLatitude;
    }

    public String getArriveLongitude() {
        return arriveLongitude;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public List<String> getCompleteFileId() {
        return completeFileId;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public String getDistance() {
        return distance;
    }

    public String getGoDate() {
        return goDate;
    }

    public List<String> getGoFileId() {
        return goFileId;
    }

    public String getGoLatitude() {
        return goLatitude;
    }

    public String getGoLongitude() {
        return goLongitude;
    }

    public String getIfOut() {
        return ifOut;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getNowNode() {
        return nowNode;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRepairDate() {
        return repairDate;
    }

    public List<String> getRepairFileId() {
        return repairFileId;
    }

    public String getRepairUser() {
        return repairUser;
    }

    public String getWorkId() {
        return workId;
    }

    public String getWorkNo() {
        return workNo;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public String getWorkVin() {
        return workVin;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setApplyMobil(String applyMobil) {
        this.applyMobil = applyMobil;
    }

    public void setApplyRemarks(String applyRemarks) {
        this.applyRemarks = applyRemarks;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    /**
     * Stores the caller's reference without copying it; the setters for completeFileId, goFileId
     * and repairFileId behave the same way.
     */
    public void setArriveFileId(List<String> arriveFileId) {
        this.arriveFileId = arriveFileId;
    }

    public void setArriveLatitude(String arriveLatitude) {
        this.arriveLatitude = arriveLatitude;
    }

    public void setArriveLongitude(String arriveLongitude) {
        this.arriveLongitude = arriveLongitude;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public void setCompleteFileId(List<String> completeFileId) {
        this.completeFileId = completeFileId;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setGoDate(String goDate) {
        this.goDate = goDate;
    }

    public void setGoFileId(List<String> goFileId) {
        this.goFileId = goFileId;
    }

    public void setGoLatitude(String goLatitude) {
        this.goLatitude = goLatitude;
    }

    public void setGoLongitude(String goLongitude) {
        this.goLongitude = goLongitude;
    }

    public void setIfOut(String ifOut) {
        this.ifOut = ifOut;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setNowNode(String nowNode) {
        this.nowNode = nowNode;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRepairDate(String repairDate) {
        this.repairDate = repairDate;
    }

    public void setRepairFileId(List<String> repairFileId) {
        this.repairFileId = repairFileId;
    }

    public void setRepairUser(String repairUser) {
        this.repairUser = repairUser;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public void setWorkVin(String workVin) {
        this.workVin = workVin;
    }
}
