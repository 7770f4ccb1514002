/*
 * Holds a summary of one rental order for list display, using a subset of the fields of
 * RentOrderDetailBean with the same names and types. The two classes share no inheritance or
 * conversion, so each must be filled separately. Accessors only store and return references, with
 * no copying, defaults or validation, which means every list getter returns null until its setter
 * runs.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

/**
 * 租车订单信息
 */
public class RentOrderListBean implements Serializable {

    /**
     * 主键ID
     */
    private String id;

    /**
     * 订单名称
     */
    private String orderName;

    /**
     * 订单状态
     */
    private Integer orderStatus;

    /**
     * 月租金（元）
     */
    private String monthlyRent;

    /**
     * 租赁产品名称
     */
    private List<String> productNameList;

    /**
     * 租赁车牌号
     */
    private List<String> plateList;

    /**
     * 创建日期
     */
    private String createTime;

    /**
     * 客户名称
     */
    private String customerName;

    /**
     * 联系电话
     */
    private String contactPhone;


    /**
     * 租赁订单产品信息
     */
    private List<RentOrderProductBean> orderProductList;

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getId() {
        return id;
    }

    /**
     * Rent is kept as text, so "3500" and "3500.00" compare as different strings even though they
     * are the same number.
     */
    public String getMonthlyRent() {
        return monthlyRent;
    }

    public String getOrderName() {
        return orderName;
    }

    /**
     * productNameList is set separately, and nothing derives the names from these product rows.
     */
    public List<RentOrderProductBean> getOrderProductList() {
        return orderProductList;
    }

    /**
     * Boxed Integer that may be null, so check it before unboxing.
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<String> getPlateList() {
        return plateList;
    }

    public List<String> getProductNameList() {
        return productNameList;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonthlyRent(String monthlyRent) {
        this.monthlyRent = monthlyRent;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderProductList(List<RentOrderProductBean> orderProductList) {
        this.orderProductList = orderProductList;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Stores the reference without copying it.
     */
    public void setPlateList(List<String> plateList) {
        this.plateList = plateList;
    }

    public void setProductNameList(List<String> productNameList) {
        this.productNameList = productNameList;
    }
}
