/*
 * Holds one insurance policy entry for a vehicle: policy identity, insurer name, begin and end
 * dates, policy image, amount and fee. It is serialized along with VehicleInfoItemBean when that
 * bean holds it in insuranceList. Its accessors store and return values unchanged.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class VehicleInsuranceResBean implements Serializable {


    /**
     * id identifies this entry, while vehicleId refers to a vehicle. Nothing here checks that
     * vehicleId matches the VehicleInfoItemBean whose list holds the entry.
     */
    private Long id;
    /**
     * 车id
     */
    private Long vehicleId;
    /**
     * 险种类型
     */
    private Long insuranceType;
    /**
     * 保单号
     */
    private String policyNo;
    /**
     * 承保公司
     */

    private String companyName;
    /**
     * 开始日期
     */
    private String beginDate;
    /**
     * 结束日期
     */
    private String endDate;
    /**
     * 保单图片
     */

    private String policyImage;

    /**
     * insuranceAmount and insuranceFee are separate nullable Doubles, and neither is computed from
     * the other.
     */
    private Double insuranceAmount;
    /**
     * 保费金额
     */

    private Double insuranceFee;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Long getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(Long insuranceType) {
        this.insuranceType = insuranceType;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBeginDate() {
        return beginDate;
    }

    /**
     * beginDate and endDate are plain strings, so no format is enforced and nothing checks that
     * the begin date comes before the end date.
     */
    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPolicyImage() {
        return policyImage;
    }

    public void setPolicyImage(String policyImage) {
        this.policyImage = policyImage;
    }

    public Double getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(Double insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public Double getInsuranceFee() {
        return insuranceFee;
    }

    public void setInsuranceFee(Double insuranceFee) {
        this.insuranceFee = insuranceFee;
    }
}
