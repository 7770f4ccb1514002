/*
 * Holds one vehicle row for the vehicle check screens as a plain Serializable value, with a getter
 * and setter per field and no logic of its own. Every field is written and read on its own, so
 * nothing keeps the status, counts and dates consistent with each other; whoever fills the bean
 * decides that. Numbers such as the fault counts are kept as strings, so the reader must parse
 * them.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class PdiCheckVehicleBean implements Serializable {

    /**
     * Default Java serialization records these field names, so renaming any of them stops older
     * serialized copies from restoring that value.
     */
    private String BRAND_NAME; //品牌名称
    private String CHECK_DATE;//检查完成时间
    private String CHECK_PERSON;//验收人
    private String CREATE_DATE;//内饰件创建时间
    private String DETAIL_ID;//UUID唯一标识
    private String ENGINE_NO;//发动机号
    /**
     * The status is a string code, so compare it with "2".equals(EXAMINE_STATUS) rather than
     * parsing it; an unset bean gives null here.
     */
    private String EXAMINE_STATUS;//验收状态:1为定检中/2为定检完成/3为定检未通过
    /**
     * Held as text, so a reader needs Integer.parseInt, which throws NumberFormatException on null
     * or on text that is not digits.
     */
    private String FAULT_NUMBER;//已标记问题个数(定检)/已标记个数(批量定检)
    /**
     * This is a primitive int, so an unset bean reads 0 here while every String field reads null;
     * the comment's 0/1 is the only stated range, and nothing enforces it.
     */
    private int operate;//编辑还是新增,0/1
    private String PENDINGFAULT_NUMBER;//已标记问题个数(批量定检)
    private String PO_ID;//股采合同编号
    private String PO_NO;//自采采购合同编号
    private Integer RN;
    /**
     * VEHICLE_ID, DETAIL_ID and VIN are stored separately, and setting one never updates another.
     */
    private String VEHICLE_ID;
    private String VEHICLE_MODEL;//车型名称
    private String VEHICLE_SERIES;//车型大类
    private String VERSION_NAME;//配置描述
    private String VIN;


    public String getBRAND_NAME() {
        return BRAND_NAME;
    }

    public String getCHECK_DATE() {
        return CHECK_DATE;
    }

    public String getCHECK_PERSON() {
        return CHECK_PERSON;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public String getDETAIL_ID() {
        return DETAIL_ID;
    }

    public String getENGINE_NO() {
        return ENGINE_NO;
    }

    public String getEXAMINE_STATUS() {
        return EXAMINE_STATUS;
    }

    public String getFAULT_NUMBER() {
        return FAULT_NUMBER;
    }

    public int getOperate() {
        return operate;
    }

    public String getPENDINGFAULT_NUMBER() {
        return PENDINGFAULT_NUMBER;
    }

    public String getPO_ID() {
        return PO_ID;
    }

    public String getPO_NO() {
        return PO_NO;
    }

    public Integer getRN() {
        return RN;
    }

    public String getVEHICLE_ID() {
        return VEHICLE_ID;
    }

    public String getVEHICLE_MODEL() {
        return VEHICLE_MODEL;
    }

    public String getVEHICLE_SERIES() {
        return VEHICLE_SERIES;
    }

    public String getVERSION_NAME() {
        return VERSION_NAME;
    }

    public String getVIN() {
        return VIN;
    }

    public void setBRAND_NAME(String BRAND_NAME) {
        this.BRAND_NAME = BRAND_NAME;
    }

    public void setCHECK_DATE(String CHECK_DATE) {
        this.CHECK_DATE = CHECK_DATE;
    }

    public void setCHECK_PERSON(String CHECK_PERSON) {
        this.CHECK_PERSON = CHECK_PERSON;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public void setDETAIL_ID(String DETAIL_ID) {
        this.DETAIL_ID = DETAIL_ID;
    }

    public void setENGINE_NO(String ENGINE_NO) {
        this.ENGINE_NO = ENGINE_NO;
    }

    public void setEXAMINE_STATUS(String EXAMINE_STATUS) {
        this.EXAMINE_STATUS = EXAMINE_STATUS;
    }

    public void setFAULT_NUMBER(String FAULT_NUMBER) {
        this.FAULT_NUMBER = FAULT_NUMBER;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public void setPENDINGFAULT_NUMBER(String PENDINGFAULT_NUMBER) {
        this.PENDINGFAULT_NUMBER = PENDINGFAULT_NUMBER;
    }

    public void setPO_ID(String PO_ID) {
        this.PO_ID = PO_ID;
    }

    public void setPO_NO(String PO_NO) {
        this.PO_NO = PO_NO;
    }

    public void setRN(Integer RN) {
        this.RN = RN;
    }

    public void setVEHICLE_ID(String VEHICLE_ID) {
        this.VEHICLE_ID = VEHICLE_ID;
    }

    public void setVEHICLE_MODEL(String VEHICLE_MODEL) {
        this.VEHICLE_MODEL = VEHICLE_MODEL;
    }

    public void setVEHICLE_SERIES(String VEHICLE_SERIES) {
        this.VEHICLE_SERIES = VEHICLE_SERIES;
    }

    public void setVERSION_NAME(String VERSION_NAME) {
        this.VERSION_NAME = VERSION_NAME;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }


}
