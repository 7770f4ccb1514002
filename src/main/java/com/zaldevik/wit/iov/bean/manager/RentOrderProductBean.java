/*
 * Holds one product line of a rental order: the product and vehicle-model ids, display names,
 * price, image address and battery details. Every field is a String, including the price and
 * battery capacity, so the bean does no parsing and holds whatever text was set. Accessors only
 * assign and return fields.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * 产品信息
 *
 */
public class RentOrderProductBean implements Serializable {

    /**
     * 主键ID
     */
    private String id;

    /**
     * 车辆产品ID
     */
    private String carProductId;

    /**
     * 车型ID
     */
    private String modelTypeId;

    /**
     * 车型名称
     */
    private String modelTypeName;

    /**
     * 产品机型
     */
    private String productModel;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 产品价格
     */
    private String productPrice;

    /**
     * 产品图片
     */
    private String productImageUrl;

    /**
     * 电池品牌
     */
    private String batteryBrand;

    /**
     * 电池容量
     */
    private String batteryCapacity;

    public String getBatteryBrand() {
        return batteryBrand;
    }

    public String getBatteryCapacity() {
        return batteryCapacity;
    }

    /**
     * Stored independently of id; this field refers to a product, while id is the row's own key.
     */
    public String getCarProductId() {
        return carProductId;
    }

    public String getId() {
        return id;
    }

    public String getModelTypeId() {
        return modelTypeId;
    }

    /**
     * The name is not looked up from modelTypeId, so the two can disagree if only one is set.
     */
    public String getModelTypeName() {
        return modelTypeName;
    }

    /**
     * Returned as set, and no check is made that the text is a reachable address.
     */
    public String getProductImageUrl() {
        return productImageUrl;
    }

    public String getProductModel() {
        return productModel;
    }

    public String getProductName() {
        return productName;
    }

    /**
     * Price is text, so comparing "99" with "100" as strings puts "100" first; parse it to a
     * number before sorting or doing arithmetic.
     */
    public String getProductPrice() {
        return productPrice;
    }

    public void setBatteryBrand(String batteryBrand) {
        this.batteryBrand = batteryBrand;
    }

    /**
     * Accepts any text, including null, and no unit is attached or enforced.
     */
    public void setBatteryCapacity(String batteryCapacity) {
        this.batteryCapacity = batteryCapacity;
    }

    public void setCarProductId(String carProductId) {
        this.carProductId = carProductId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModelTypeId(String modelTypeId) {
        this.modelTypeId = modelTypeId;
    }

    public void setModelTypeName(String modelTypeName) {
        this.modelTypeName = modelTypeName;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
}
