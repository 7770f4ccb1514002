/*
 * Holds a driver record: personal and contact details, identity-card and licence fields, fleet and
 * group membership, audit fields, and several numeric codes. Every field has one getter and one
 * setter that store and return the value unchanged. Nothing is derived, validated or kept
 * consistent between fields. Most numeric fields are Long wrappers that read null when unset,
 * while operate is the only primitive and reads 0.
 */
package com.zaldevik.wit.iov.bean.manager.lzqBean;

import java.io.Serializable;

/**
 * Implements Serializable with a JVM-computed serial version, so renaming, adding or retyping any
 * of these fields changes the serialized form. Instances written before such a change can no
 * longer be read back.
 */
public class FleetDriverItemBean implements Serializable {

    /**
     * age is a Long wrapper and starts as null. Unboxing it into a long before it has been set
     * throws NullPointerException, so callers must null-check it first.
     */
    private Long age;
    private String appName;
    /**
     * birthday and the other date-like fields are plain Strings with no format enforced, so
     * parsing and comparison are left to the caller.
     */
    private String birthday;
    /**
     * birthplace and birthplaceName are set independently, and nothing keeps the name in step with
     * the value beside it. The same applies to education and educationName.
     */
    private String birthplace;
    private String birthplaceName;
    private String createBy;
    /**
     * createTime and updateTime are Strings set only by their setters, so this bean never stamps
     * or updates them itself.
     */
    private String createTime;
    private String driverAccount;
    private String driverName;
    private String driverPhone;
    /**
     * driverState is a Long wrapper, and the bean attaches no meaning to its values.
     */
    private Long driverState;
    private String drivingLicenceBack;
    /**
     * The licence begin and end values are independent Strings, and no check ensures that the
     * begin value comes before the end value.
     */
    private String drivingLicenceBegin;
    private String drivingLicenceEnd;
    private String drivingLicenceFront;
    private String drivingLicenceIssue;
    private String drivingLicenceNo;
    private String drivingModel;
    private String education;
    private String educationName;
    /**
     * fleetId and groupId are Long here, whereas FleetGroupItemBean keeps fleetId as a String, so
     * moving an id between these beans needs a conversion.
     */
    private Long fleetId;
    private String fleetName;
    /**
     * groupId and groupName are stored separately, and setting one leaves the other unchanged.
     */
    private Long groupId;
    private String groupName;
    /**
     * id is a String even though fleetId and groupId are Long, so it must not be assumed to be
     * numeric.
     */
    private String id;
    private String idCardBack;
    private String idCardFront;
    private String idCardNo;
    /**
     * operate is the only primitive field in this class, so it defaults to 0 rather than null.
     */
    private int operate;
    /**
     * plates is a single String rather than a list, so any grouping of several plates inside it is
     * up to the code that fills it.
     */
    private String plates;
    /**
     * sex and status are Long wrappers that read null until set.
     */
    private Long sex;
    private Long status;
    private String updateBy;
    private String updateTime;

    /**
     * The getter returns the Long wrapper as it is, so a caller that assigns it to a long unboxes
     * it and throws NullPointerException when it is null.
     */
    public Long getAge() {
        return this.age;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getBirthplace() {
        return this.birthplace;
    }

    public String getBirthplaceName() {
        return this.birthplaceName;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDriverAccount() {
        return this.driverAccount;
    }

    public String getDriverName() {
        return this.driverName;
    }

    public String getDriverPhone() {
        return this.driverPhone;
    }

    public Long getDriverState() {
        return this.driverState;
    }

    public String getDrivingLicenceBack() {
        return this.drivingLicenceBack;
    }

    public String getDrivingLicenceBegin() {
        return this.drivingLicenceBegin;
    }

    public String getDrivingLicenceEnd() {
        return this.drivingLicenceEnd;
    }

    public String getDrivingLicenceFront() {
        return this.drivingLicenceFront;
    }

    public String getDrivingLicenceIssue() {
        return this.drivingLicenceIssue;
    }

    public String getDrivingLicenceNo() {
        return this.drivingLicenceNo;
    }

    public String getDrivingModel() {
        return this.drivingModel;
    }

    public String getEducation() {
        return this.education;
    }

    public String getEducationName() {
        return this.educationName;
    }

    public Long getFleetId() {
        return this.fleetId;
    }

    public String getFleetName() {
        return this.fleetName;
    }

    public Long getGroupId() {
        return this.groupId;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public String getId() {
        return this.id;
    }

    public String getIdCardBack() {
        return this.idCardBack;
    }

    public String getIdCardFront() {
        return this.idCardFront;
    }

    public String getIdCardNo() {
        return this.idCardNo;
    }

    public int getOperate() {
        return this.operate;
    }

    public String getPlates() {
        return this.plates;
    }

    public Long getSex() {
        return this.sex;
    }

    public Long getStatus() {
        return this.status;
    }

    public String getUpdateBy() {
        return this.updateBy;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    /**
     * Accepts null or any Long, including negative values, without checks.
     */
    public void setAge(Long age) {
        this.age = age;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public void setBirthplaceName(String birthplaceName) {
        this.birthplaceName = birthplaceName;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDriverAccount(String driverAccount) {
        this.driverAccount = driverAccount;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setDriverState(Long driverState) {
        this.driverState = driverState;
    }

    public void setDrivingLicenceBack(String drivingLicenceBack) {
        this.drivingLicenceBack = drivingLicenceBack;
    }

    public void setDrivingLicenceBegin(String drivingLicenceBegin) {
        this.drivingLicenceBegin = drivingLicenceBegin;
    }

    public void setDrivingLicenceEnd(String drivingLicenceEnd) {
        this.drivingLicenceEnd = drivingLicenceEnd;
    }

    public void setDrivingLicenceFront(String drivingLicenceFront) {
        this.drivingLicenceFront = drivingLicenceFront;
    }

    public void setDrivingLicenceIssue(String drivingLicenceIssue) {
        this.drivingLicenceIssue = drivingLicenceIssue;
    }

    public void setDrivingLicenceNo(String drivingLicenceNo) {
        this.drivingLicenceNo = drivingLicenceNo;
    }

    public void setDrivingModel(String drivingModel) {
        this.drivingModel = drivingModel;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    /**
     * Setting fleetId does not touch fleetName, so a caller that changes one must set the other to
     * keep them matching.
     */
    public void setFleetId(Long fleetId) {
        this.fleetId = fleetId;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public void setPlates(String plates) {
        this.plates = plates;
    }

    public void setSex(Long sex) {
        this.sex = sex;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
