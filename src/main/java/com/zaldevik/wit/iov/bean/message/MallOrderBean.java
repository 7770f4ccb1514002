/*
 * Describes one shop order as a flat record of product, price, payment, shipping and logistics
 * fields, plus a nested address object. Every accessor only reads or stores its field, with no
 * checks and no derived values. Money fields are doubles and codes are ints, so any of them left
 * unset reads as 0 or 0.0, not null. String fields and addressInfo stay null until they are set.
 * The class and its nested type both implement Serializable, so a whole order, including its
 * address, can go through Java serialization together.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class MallOrderBean implements Serializable {

    /**
     * A delivery address with contact details, nested here and reused by callers as
     * MallOrderBean.AddressInfoBean. It is Serializable so that an order holding it still
     * serializes. Any field added to it must be Serializable or transient, or writing the order
     * fails with NotSerializableException.
     */
    public static class AddressInfoBean implements Serializable {
        private String sortAddress;
        /**
         * The coordinates are kept as Strings and never parsed here, so a malformed value only
         * fails when a caller converts it.
         */
        private String latitude;
        private String address;
        private String userPhone;
        private String userName;
        private String longitude;

        public String getAddress() {
            return this.address;
        }

        public String getLatitude() {
            return this.latitude;
        }

        public String getLongitude() {
            return this.longitude;
        }

        public String getSortAddress() {
            return this.sortAddress;
        }

        public String getUserName() {
            return this.userName;
        }

        public String getUserPhone() {
            return this.userPhone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setSortAddress(String sortAddress) {
            this.sortAddress = sortAddress;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }

    /**
     * Null until setAddressInfo is called. Nothing keeps it in step with the flat address,
     * addressDetail, addressName and addressPhone fields below, which are stored separately.
     */
    private AddressInfoBean addressInfo;
    private String expressCompany;
    private String latestLogisticsTime;
    private String address;
    private String addressDetail;
    private String addressId;
    private String addressName;
    private String addressPhone;
    private String createTime;
    private String expressTrackingNo;
    private String id;
    /**
     * A primitive int, so an unset value reads as 0. Whatever the codes mean, callers cannot tell
     * "not sent" from a real 0.
     */
    private int isVirtual;
    private String latestLogisticsInfo;
    private String orderNo;
    /**
     * Order status and payment method are raw int codes; this class defines no constants for them
     * and accepts any value.
     */
    private int orderStatus;
    /**
     * The amounts are not linked in code. For example, price 10.0, quantity 2 and shippingFee 5.0
     * do not make totalAmount 25.0 unless a caller sets it that way, and payAmount is stored just
     * as independently.
     */
    private double payAmount;
    private int payMethod;
    private double price;
    private String productId;
    private String productName;
    private String productPicUrl;
    private String productSpecId;
    private String productSpecName;
    private int quantity;
    private String remark;
    private double shippingFee;
    private double totalAmount;

    public String getAddress() {
        return this.address;
    }

    public String getAddressDetail() {
        return this.addressDetail;
    }

    public String getAddressId() {
        return this.addressId;
    }

    /**
     * May return null; callers must check before reading address fields from it.
     */
    public AddressInfoBean getAddressInfo() {
        return this.addressInfo;
    }

    public String getAddressName() {
        return this.addressName;
    }

    public String getAddressPhone() {
        return this.addressPhone;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getExpressCompany() {
        return this.expressCompany;
    }

    public String getExpressTrackingNo() {
        return this.expressTrackingNo;
    }

    public String getId() {
        return this.id;
    }

    public int getIsVirtual() {
        return this.isVirtual;
    }

    public String getLatestLogisticsInfo() {
        return this.latestLogisticsInfo;
    }

    public String getLatestLogisticsTime() {
        return this.latestLogisticsTime;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public int getOrderStatus() {
        return this.orderStatus;
    }

    public double getPayAmount() {
        return this.payAmount;
    }

    public int getPayMethod() {
        return this.payMethod;
    }

    public double getPrice() {
        return this.price;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getProductPicUrl() {
        return this.productPicUrl;
    }

    public String getProductSpecId() {
        return this.productSpecId;
    }

    public String getProductSpecName() {
        return this.productSpecName;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public String getRemark() {
        return this.remark;
    }

    public double getShippingFee() {
        return this.shippingFee;
    }

    public double getTotalAmount() {
        return this.totalAmount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * Stores the given object itself, so later changes made through the caller's reference are
     * visible here.
     */
    public void setAddressInfo(AddressInfoBean addressInfoBean) {
        this.addressInfo = addressInfoBean;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public void setExpressTrackingNo(String expressTrackingNo) {
        this.expressTrackingNo = expressTrackingNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsVirtual(int isVirtual) {
        this.isVirtual = isVirtual;
    }

    public void setLatestLogisticsInfo(String latestLogisticsInfo) {
        this.latestLogisticsInfo = latestLogisticsInfo;
    }

    public void setLatestLogisticsTime(String latestLogisticsTime) {
        this.latestLogisticsTime = latestLogisticsTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPicUrl(String productPicUrl) {
        this.productPicUrl = productPicUrl;
    }

    public void setProductSpecId(String productSpecId) {
        this.productSpecId = productSpecId;
    }

    public void setProductSpecName(String productSpecName) {
        this.productSpecName = productSpecName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
