/*
 * Describes one photo record: image data as a base64 string or URLs, a small image, classification
 * and parent classification ids and names, ids tying it to work, fault, detail, file, relation and
 * poId records, and the device details and coordinates stored with it. Accessors store and return
 * fields unchanged. The only built-in rule is the empty-string default on five location and device
 * fields. The isAdd flag and the int status and operation fields hold per-photo state for callers,
 * with no meaning fixed here.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class DmsPhotoBean implements Serializable {
    /**
     * The accessor pair isAdd()/setAdd() makes JavaBeans-style introspection see a property named
     * add, while a field-based serializer uses the field name isAdd. Renaming either side changes
     * which key such tools read and write.
     */
    private boolean isAdd;
    /**
     * base64Code and base64Url can both describe the image; nothing here requires either one to be
     * set or keeps them consistent.
     */
    private String base64Code;
    private String base64Url;
    private String billType;
    private String classifyId;
    private String classifyName;
    private String classifyParentId;
    private String classifyParentName;
    private String createUser;
    private String dataFlag;
    private String dataSmallFlag;
    private String detailId;
    private String faultId;
    private String fileId;
    private String img;
    private String loadUrl;
    /**
     * longitude, latitude, deviceid, manufacturer and model start as empty strings rather than
     * null. A photo built without location or device details therefore still gives non-null text
     * from these getters, unless a setter later stores null.
     */
    private String longitude = "";
    private String latitude = "";
    private String deviceid = "";
    private String manufacturer = "";
    private String model = "";
    /**
     * operation and status are primitive ints that start at 0, so an unset value cannot be told
     * apart from an explicit 0.
     */
    private int operation;
    private String poId;
    private String relationId;
    private String repairPhone;
    private String serviceSmall;
    /**
     * smallImg, serviceSmall, img and loadUrl are independent fields, so setting one image
     * reference never fills in the others.
     */
    private String smallImg;
    private int status;
    /**
     * userId and createUser are separate strings, and nothing keeps them equal.
     */
    private String userId;
    private String workId;
    private String workNo;

    public String getBase64Code() {
        return base64Code;
    }

    public String getBase64Url() {
        return base64Url;
    }

    public String getBillType() {
        return billType;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getClassifyParentId() {
        return classifyParentId;
    }

    public String getClassifyParentName() {
        return classifyParentName;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDataFlag() {
        return dataFlag;
    }

    public String getDataSmallFlag() {
        return dataSmallFlag;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public String getFaultId() {
        return faultId;
    }

    public String getFileId() {
        return fileId;
    }

    public String getImg() {
        return img;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLoadUrl() {
        return loadUrl;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public int getOperation() {
        return operation;
    }

    public String getPoId() {
        return poId;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getRepairPhone() {
        return repairPhone;
    }

    public String getServiceSmall() {
        return serviceSmall;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getWorkId() {
        return workId;
    }

    public String getWorkNo() {
        return workNo;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setBase64Code(String base64Code) {
        this.base64Code = base64Code;
    }

    public void setBase64Url(String base64Url) {
        this.base64Url = base64Url;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public void setClassifyParentId(String classifyParentId) {
        this.classifyParentId = classifyParentId;
    }

    public void setClassifyParentName(String classifyParentName) {
        this.classifyParentName = classifyParentName;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }

    public void setDataSmallFlag(String dataSmallFlag) {
        this.dataSmallFlag = dataSmallFlag;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setFaultId(String faultId) {
        this.faultId = faultId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setRepairPhone(String repairPhone) {
        this.repairPhone = repairPhone;
    }

    public void setServiceSmall(String serviceSmall) {
        this.serviceSmall = serviceSmall;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }
}
