/*
 * Holds one rental order as a full record: contract terms, deposit and rent figures, signing-task
 * state, audit fields, and nested lists of vehicles, products and repayment rows plus a customer
 * object. Each accessor only reads or writes its own field, and nothing here computes, validates
 * or converts a value. Whoever fills the bean must keep the totals and the nested lists
 * consistent, for example totalVehicleCount against the size of orderCarList. Amounts, dates,
 * counts and periods are stored as text. The status-like fields orderStatus, fadadaSignTaskStatus
 * and internalRental are boxed Integer values and may be null.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

/**
 * 租车订单信息
 */
public class RentOrderDetailBean implements Serializable {

    /**
     * 主键ID
     */
    private String id;

    /**
     * 订单编号
     */
    private String orderNo;

    /**
     * 订单名称
     */
    private String orderName;

    /**
     * 订单状态
     */
    private Integer orderStatus;

    /**
     * 联系电话
     */
    private String contactPhone;

    /**
     * 车队ID
     */
    private String fleetId;

    /**
     * 租赁开始日期
     */
    private String rentalStartDate;

    /**
     * 租赁结束日期
     */
    private String rentalEndDate;

    /**
     * 租赁期数
     */
    private String rentalPeriod;

    /**
     * 租赁总数量
     */
    private String totalRentalQuantity;

    /**
     * 缴纳保证金（元）
     */
    private String depositAmount;

    /**
     * 退还保证金日期
     */
    private String refundDepositDate;

    /**
     * 退还保证金金额（元）
     */
    private String refundDepositAmount;

    /**
     * 赠送天数
     */
    private String giftDays;

    /**
     * 月租金（元）
     */
    private String monthlyRent;

    /**
     * 费用明细
     */
    private String feeDetails;

    /**
     * 出租方
     */
    private String lessor;

    /**
     * 客户名称
     */
    private String customerName;

    /**
     * 客户类型
     */
    private String customerType;

    /**
     * 二维码地址
     */
    private String qrCodeUrl;

    /**
     * 二维码内容
     */
    private String qrCodeContent;

    /**
     * ************************
     * *********法大大电子合同相关参数**********
     * *****************************
     */

    /**
     * 合同来源
     */
    private String contractSource;

    /**
     * 法大大客户端用户账号
     */
    private String fadadaClientCorpId;

    /**
     * 法大大客户端签署状态
     */
    private Integer fadadaSignTaskStatus;

    /**
     * 法大大平台签署任务号
     */
    private String fadadaSignTaskId;

    /**
     * 法大大签署失败原因
     */
    private String fadadaSignTaskErrorMsg;

    /**
     * 租车来源
     */
    private Integer internalRental;

    /**
     * 客户修改状态
     */
    private String customerEditStatus;

    /**
     * 租赁订单车辆信息
     */
    private List<RentOrderVehicleBean> orderCarList;

    /**
     * 租赁订单产品信息
     */
    private List<RentOrderProductBean> orderProductList;

    /**
     * 租车订单还款信息
     */
    private List<RentRepaymentListBean> orderRepaymentList;

    /**
     * 顾客信息
     */
    private RentOrderCustomerBean orderCustomer;

    /**
     * 总金额
     */
    private String totalAmount;

    /**
     * 车辆总数
     */
    private String totalVehicleCount;

    /**
     * 租赁车牌号
     */
    private List<String> plateList;

    /**
     * 租赁产品名称
     */
    private List<String> productNameList;

    /**
     * 承租人手机号
     */
    private String lesseePhone;

    /**
     * 所属车队名称
     */
    private String fleetName;

    /**
     * 出租方名称
     */
    private String lessorName;

    /**
     * 创建者
     */
    private String createBy;

    /**
     * 创建日期
     */
    private String createTime;

    /**
     * 修改者
     */
    private String updateBy;

    /**
     * 修改日期
     */
    private String updateTime;

    /**
     * contactPhone and lesseePhone are separate fields, and setting one never changes the other.
     */
    public String getContactPhone() {
        return contactPhone;
    }

    public String getContractSource() {
        return contractSource;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerEditStatus() {
        return customerEditStatus;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerType() {
        return customerType;
    }

    /**
     * Returns the deposit exactly as it was set, because no parsing happens here; for example, new
     * BigDecimal(getDepositAmount()) turns "2000.00" into 2000.00, but it throws on null or blank
     * text.
     */
    public String getDepositAmount() {
        return depositAmount;
    }

    public String getFadadaClientCorpId() {
        return fadadaClientCorpId;
    }

    public String getFadadaSignTaskErrorMsg() {
        return fadadaSignTaskErrorMsg;
    }

    public String getFadadaSignTaskId() {
        return fadadaSignTaskId;
    }

    /**
     * Stays null until set, so unboxing it into an int or comparing it with == against an int
     * throws NullPointerException when it is unset; check for null first or use Objects.equals.
     */
    public Integer getFadadaSignTaskStatus() {
        return fadadaSignTaskStatus;
    }

    public String getFeeDetails() {
        return feeDetails;
    }

    public String getFleetId() {
        return fleetId;
    }

    public String getFleetName() {
        return fleetName;
    }

    public String getGiftDays() {
        return giftDays;
    }

    public String getId() {
        return id;
    }

    /**
     * A boxed Integer with the same null rule as the other status codes, and no range is enforced
     * on it.
     */
    public Integer getInternalRental() {
        return internalRental;
    }

    public String getLesseePhone() {
        return lesseePhone;
    }

    public String getLessor() {
        return lessor;
    }

    public String getLessorName() {
        return lessorName;
    }

    public String getMonthlyRent() {
        return monthlyRent;
    }

    /**
     * Hands out the stored list itself, not a copy, so adding or removing vehicles through the
     * returned list changes this bean; it is null rather than empty when it was never set.
     */
    public List<RentOrderVehicleBean> getOrderCarList() {
        return orderCarList;
    }

    /**
     * Returns the stored customer object by reference, or null when none was set.
     */
    public RentOrderCustomerBean getOrderCustomer() {
        return orderCustomer;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public List<RentOrderProductBean> getOrderProductList() {
        return orderProductList;
    }

    public List<RentRepaymentListBean> getOrderRepaymentList() {
        return orderRepaymentList;
    }

    /**
     * Boxed Integer that may be null; it is not tied to or checked against the signing-task
     * status.
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    /**
     * Each RentOrderVehicleBean in orderCarList also carries its own plate, and nothing here keeps
     * this list in step with those vehicles.
     */
    public List<String> getPlateList() {
        return plateList;
    }

    public List<String> getProductNameList() {
        return productNameList;
    }

    public String getQrCodeContent() {
        return qrCodeContent;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getRefundDepositAmount() {
        return refundDepositAmount;
    }

    public String getRefundDepositDate() {
        return refundDepositDate;
    }

    /**
     * Start and end dates are free text, and they are neither parsed nor compared with each other,
     * so an end date before the start date is accepted.
     */
    public String getRentalEndDate() {
        return rentalEndDate;
    }

    public String getRentalPeriod() {
        return rentalPeriod;
    }

    public String getRentalStartDate() {
        return rentalStartDate;
    }

    /**
     * Not derived from monthlyRent, rentalPeriod or the repayment rows; it returns whatever text
     * was set.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalRentalQuantity() {
        return totalRentalQuantity;
    }

    /**
     * Not counted from orderCarList, so with three vehicles in that list it still returns whatever
     * was set, or null.
     */
    public String getTotalVehicleCount() {
        return totalVehicleCount;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Stores the value with no format check, and null is accepted.
     */
    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContractSource(String contractSource) {
        this.contractSource = contractSource;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerEditStatus(String customerEditStatus) {
        this.customerEditStatus = customerEditStatus;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setFadadaClientCorpId(String fadadaClientCorpId) {
        this.fadadaClientCorpId = fadadaClientCorpId;
    }

    /**
     * Stored independently of the task status, so setting a new status leaves an earlier error
     * message in place.
     */
    public void setFadadaSignTaskErrorMsg(String fadadaSignTaskErrorMsg) {
        this.fadadaSignTaskErrorMsg = fadadaSignTaskErrorMsg;
    }

    public void setFadadaSignTaskId(String fadadaSignTaskId) {
        this.fadadaSignTaskId = fadadaSignTaskId;
    }

    /**
     * Accepts any Integer, including null, because no range or transition check is made.
     */
    public void setFadadaSignTaskStatus(Integer fadadaSignTaskStatus) {
        this.fadadaSignTaskStatus = fadadaSignTaskStatus;
    }

    public void setFeeDetails(String feeDetails) {
        this.feeDetails = feeDetails;
    }

    public void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public void setGiftDays(String giftDays) {
        this.giftDays = giftDays;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInternalRental(Integer internalRental) {
        this.internalRental = internalRental;
    }

    public void setLesseePhone(String lesseePhone) {
        this.lesseePhone = lesseePhone;
    }

    public void setLessor(String lessor) {
        this.lessor = lessor;
    }

    public void setLessorName(String lessorName) {
        this.lessorName = lessorName;
    }

    public void setMonthlyRent(String monthlyRent) {
        this.monthlyRent = monthlyRent;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through this bean;
     * Java serialization of the bean also needs the list implementation to be serializable, and
     * RentOrderVehicleBean is.
     */
    public void setOrderCarList(List<RentOrderVehicleBean> orderCarList) {
        this.orderCarList = orderCarList;
    }

    /**
     * Accepts null, which leaves the order with no customer object.
     */
    public void setOrderCustomer(RentOrderCustomerBean orderCustomer) {
        this.orderCustomer = orderCustomer;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderProductList(List<RentOrderProductBean> orderProductList) {
        this.orderProductList = orderProductList;
    }

    /**
     * The elements are RentRepaymentListBean rows, the compact repayment shape, not
     * RentRepaymentDetailBean; the list is stored by reference.
     */
    public void setOrderRepaymentList(List<RentRepaymentListBean> orderRepaymentList) {
        this.orderRepaymentList = orderRepaymentList;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPlateList(List<String> plateList) {
        this.plateList = plateList;
    }

    public void setProductNameList(List<String> productNameList) {
        this.productNameList = productNameList;
    }

    public void setQrCodeContent(String qrCodeContent) {
        this.qrCodeContent = qrCodeContent;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setRefundDepositAmount(String refundDepositAmount) {
        this.refundDepositAmount = refundDepositAmount;
    }

    public void setRefundDepositDate(String refundDepositDate) {
        this.refundDepositDate = refundDepositDate;
    }

    public void setRentalEndDate(String rentalEndDate) {
        this.rentalEndDate = rentalEndDate;
    }

    public void setRentalPeriod(String rentalPeriod) {
        this.rentalPeriod = rentalPeriod;
    }

    public void setRentalStartDate(String rentalStartDate) {
        this.rentalStartDate = rentalStartDate;
    }

    /**
     * Not recomputed when the vehicle, product or repayment lists change.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalRentalQuantity(String totalRentalQuantity) {
        this.totalRentalQuantity = totalRentalQuantity;
    }

    public void setTotalVehicleCount(String totalVehicleCount) {
        this.totalVehicleCount = totalVehicleCount;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * Like the other audit fields, it is a plain setter, so nothing here stamps the current time
     * or user.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
