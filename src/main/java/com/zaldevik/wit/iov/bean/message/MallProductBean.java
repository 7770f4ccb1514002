/*
 * Describes one shop product: identity and text, price range, postage, stock and sales counters,
 * purchase limits, delivery options and flags. Apart from type, numeric fields use the Integer and
 * Double wrappers, so an unset value is null, not 0, and auto-unboxing it into an int or double
 * throws NullPointerException. Every accessor only stores or returns its field; no limit, stock or
 * price rule is enforced here.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;
import java.util.List;

public class MallProductBean implements Serializable {
    /**
     * Flags such as deliveryType, isOnsale and isVirtual are raw Integer codes with no constants
     * here, and null is a possible value distinct from any code.
     */
    private Integer deliveryType;
    private String description;
    /**
     * A list of carrier entries, kept by reference. The setter does not copy it, and it stays null
     * until set.
     */
    private List<String> expressCompany;
    private String id;
    private Integer isOnsale;
    private Integer isVirtual;
    private String label;
    /**
     * The minimum purchase quantity and its switch are separate fields, and nothing here applies
     * the quantity based on the switch. Callers must read both, and either may be null.
     */
    private Integer minPurchaseQuantity;
    private Integer minPurchaseSwitch;
    private String picUrl;
    /**
     * Prices and postage are nullable Doubles; no check makes priceMin at most priceMax.
     */
    private Double postageAmount;
    private Double priceMax;
    private Double priceMin;
    private String productName;
    private Integer productType;
    /**
     * purchasedQuantity, soldQuantity, virtualSoldQuantity and stockQuantity are independent
     * counters, and this class derives none from the others.
     */
    private Integer purchasedQuantity;
    private String saleLimitDesc;
    /**
     * The sale limit is spread over a switch, a dimension, a quantity and a text description. None
     * of them is checked against purchasedQuantity here, so enforcing the limit is left to
     * callers.
     */
    private Integer saleLimitDimension;
    private Integer saleLimitQuantity;
    private Integer saleLimitSwitch;
    private String skuCode;
    private Integer soldQuantity;
    private Integer stockQuantity;
    /**
     * Only stored, never compared with stockQuantity in this class.
     */
    private Integer stockWarningThreshold;
    private String summary;
    /**
     * The only primitive numeric field, so it reads 0 when unset, unlike productType and the other
     * wrappers, which stay null.
     */
    private int type;
    private Integer virtualSoldQuantity;

    public Integer getDeliveryType() {
        return this.deliveryType;
    }

    public String getDescription() {
        return this.description;
    }

    public List<String> getExpressCompany() {
        return this.expressCompany;
    }

    public String getId() {
        return this.id;
    }

    public Integer getIsOnsale() {
        return this.isOnsale;
    }

    public Integer getIsVirtual() {
        return this.isVirtual;
    }

    public String getLabel() {
        return this.label;
    }

    public Integer getMinPurchaseQuantity() {
        return this.minPurchaseQuantity;
    }

    public Integer getMinPurchaseSwitch() {
        return this.minPurchaseSwitch;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public Double getPostageAmount() {
        return this.postageAmount;
    }

    public Double getPriceMax() {
        return this.priceMax;
    }

    public Double getPriceMin() {
        return this.priceMin;
    }

    public String getProductName() {
        return this.productName;
    }

    public Integer getProductType() {
        return this.productType;
    }

    public Integer getPurchasedQuantity() {
        return this.purchasedQuantity;
    }

    public String getSaleLimitDesc() {
        return this.saleLimitDesc;
    }

    public Integer getSaleLimitDimension() {
        return this.saleLimitDimension;
    }

    public Integer getSaleLimitQuantity() {
        return this.saleLimitQuantity;
    }

    public Integer getSaleLimitSwitch() {
        return this.saleLimitSwitch;
    }

    public String getSkuCode() {
        return this.skuCode;
    }

    public Integer getSoldQuantity() {
        return this.soldQuantity;
    }

    public Integer getStockQuantity() {
        return this.stockQuantity;
    }

    public Integer getStockWarningThreshold() {
        return this.stockWarningThreshold;
    }

    public String getSummary() {
        return this.summary;
    }

    /**
     * Cannot return null, unlike getProductType.
     */
    public int getType() {
        return this.type;
    }

    /**
     * May return null, so it must be checked before adding it to soldQuantity or unboxing it.
     */
    public Integer getVirtualSoldQuantity() {
        return this.virtualSoldQuantity;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpressCompany(List<String> expressCompany) {
        this.expressCompany = expressCompany;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOnsale(Integer isOnsale) {
        this.isOnsale = isOnsale;
    }

    public void setIsVirtual(Integer isVirtual) {
        this.isVirtual = isVirtual;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMinPurchaseQuantity(Integer minPurchaseQuantity) {
        this.minPurchaseQuantity = minPurchaseQuantity;
    }

    public void setMinPurchaseSwitch(Integer minPurchaseSwitch) {
        this.minPurchaseSwitch = minPurchaseSwitch;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPostageAmount(Double postageAmount) {
        this.postageAmount = postageAmount;
    }

    public void setPriceMax(Double priceMax) {
        this.priceMax = priceMax;
    }

    public void setPriceMin(Double priceMin) {
        this.priceMin = priceMin;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public void setPurchasedQuantity(Integer purchasedQuantity) {
        this.purchasedQuantity = purchasedQuantity;
    }

    public void setSaleLimitDesc(String saleLimitDesc) {
        this.saleLimitDesc = saleLimitDesc;
    }

    public void setSaleLimitDimension(Integer saleLimitDimension) {
        this.saleLimitDimension = saleLimitDimension;
    }

    public void setSaleLimitQuantity(Integer saleLimitQuantity) {
        this.saleLimitQuantity = saleLimitQuantity;
    }

    public void setSaleLimitSwitch(Integer saleLimitSwitch) {
        this.saleLimitSwitch = saleLimitSwitch;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public void setSoldQuantity(Integer soldQuantity) {
        this.soldQuantity = soldQuantity;
    }

    public void setStockQuantity(Integer stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public void setStockWarningThreshold(Integer stockWarningThreshold) {
        this.stockWarningThreshold = stockWarningThreshold;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVirtualSoldQuantity(Integer virtualSoldQuantity) {
        this.virtualSoldQuantity = virtualSoldQuantity;
    }
}
