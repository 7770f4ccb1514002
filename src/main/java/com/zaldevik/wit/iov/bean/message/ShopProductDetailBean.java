/*
 * A mutable, serializable holder for one shop product's detail record. Each field has a plain
 * getter and setter that read or write it with no checks or conversion. Three nested item classes
 * carry the parameter, picture and spec lists. Nothing is computed here: callers fill the object
 * through the setters and read it back through the getters. Every outer field except type is a
 * reference type, so it starts as null.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Java serialization of an instance also writes the lists and the map. Those must then hold
 * serializable objects at runtime, or writing fails with NotSerializableException. ParamItem,
 * InfoPicItem and SpecItem all implement Serializable, which meets that rule for the list
 * elements.
 */
public class ShopProductDetailBean implements Serializable {
    /**
     * Flags, counts and quantities are boxed Integer, so an unset value reads as null rather than
     * 0. Assigning a getter result to an int unboxes it and throws NullPointerException when the
     * field was never set.
     */
    private Integer minPurchaseQuantity;
    private Integer relateVehicle;
    private Integer purchasedQuantity;
    /**
     * Prices and amounts are boxed Double and also stay null until set. priceMax and priceMin are
     * separate fields, and nothing here keeps priceMin at or below priceMax.
     */
    private Double priceMax;
    private Double postageAmount;
    private Integer isOnsale;
    private Integer stockQuantity;
    private String saleLimitDesc;
    private Double invoiceTaxRate;
    private Integer isVirtual;
    /**
     * Holds the caller's list reference as given, and getParamList returns that same list. Changes
     * made through either side therefore show up in this bean.
     */
    private List<ParamItem> paramList;
    private Integer minPurchaseSwitch;
    private Integer stockWarningThreshold;
    private Integer weight;
    private Integer saleLimitDimension;
    private String summary;
    private String invoiceCode;
    private Integer volume;
    /**
     * type is the only primitive field in the outer class, so it reads 0 when never set, unlike
     * the boxed fields beside it. An unset value cannot be told apart from an explicit 0.
     */
    private int type;
    private String deliveryTime;
    private String skuCode;
    private Integer saleLimitSwitch;
    private Integer productType;
    private String deliveryRemark;
    private String description;
    private String invoiceName;
    private String picUrl;
    private String label;
    private Double priceMin;
    private String expressTrackingNo;
    private String productName;
    private String id;
    private List<InfoPicItem> infoPicList;
    private Integer deliveryType;
    private Integer saleLimitQuantity;
    private List<SpecItem> specList;
    /**
     * A string-to-string map stored by reference. Nothing here fixes which keys it holds, so
     * readers must treat a missing key as a null from get.
     */
    private Map<String, String> expressCompany;
    private Integer soldQuantity;
    private Integer virtualSoldQuantity;

    /**
     * Each getter returns the field as stored with no default substituted, so boxed fields, lists
     * and the map may come back null.
     */
    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the live map, not a copy; mutating it changes this bean's state.
     */
    public Map<String, String> getExpressCompany() {
        return expressCompany;
    }

    public String getExpressTrackingNo() {
        return expressTrackingNo;
    }

    public String getId() {
        return id;
    }

    public List<InfoPicItem> getInfoPicList() {
        return infoPicList;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public Double getInvoiceTaxRate() {
        return invoiceTaxRate;
    }

    public Integer getIsOnsale() {
        return isOnsale;
    }

    public Integer getIsVirtual() {
        return isVirtual;
    }

    public String getLabel() {
        return label;
    }

    public Integer getMinPurchaseQuantity() {
        return minPurchaseQuantity;
    }

    public Integer getMinPurchaseSwitch() {
        return minPurchaseSwitch;
    }

    public List<ParamItem> getParamList() {
        return paramList;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Double getPostageAmount() {
        return postageAmount;
    }

    public Double getPriceMax() {
        return priceMax;
    }

    public Double getPriceMin() {
        return priceMin;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getProductType() {
        return productType;
    }

    public Integer getPurchasedQuantity() {
        return purchasedQuantity;
    }

    public Integer getRelateVehicle() {
        return relateVehicle;
    }

    public String getSaleLimitDesc() {
        return saleLimitDesc;
    }

    public Integer getSaleLimitDimension() {
        return saleLimitDimension;
    }

    public Integer getSaleLimitQuantity() {
        return saleLimitQuantity;
    }

    public Integer getSaleLimitSwitch() {
        return saleLimitSwitch;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public Integer getSoldQuantity() {
        return soldQuantity;
    }

    public List<SpecItem> getSpecList() {
        return specList;
    }

    public Integer getStockQuantity() {
        return stockQuantity;
    }

    public Integer getStockWarningThreshold() {
        return stockWarningThreshold;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Returns the primitive directly, so it never yields null; an unset value gives 0.
     */
    public int getType() {
        return type;
    }

    public Integer getVirtualSoldQuantity() {
        return virtualSoldQuantity;
    }

    public Integer getVolume() {
        return volume;
    }

    public Integer getWeight() {
        return weight;
    }

    /**
     * Each setter overwrites its field with no validation, so null, negative or out-of-range
     * values are accepted as given.
     */
    public void setDeliveryRemark(String deliveryRemark) {
        this.deliveryRemark = deliveryRemark;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the map reference itself, so later changes the caller makes to that map are visible
     * through getExpressCompany.
     */
    public void setExpressCompany(Map<String, String> expressCompany) {
        this.expressCompany = expressCompany;
    }

    public void setExpressTrackingNo(String expressTrackingNo) {
        this.expressTrackingNo = expressTrackingNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfoPicList(List<InfoPicItem> infoPicList) {
        this.infoPicList = infoPicList;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public void setInvoiceTaxRate(Double invoiceTaxRate) {
        this.invoiceTaxRate = invoiceTaxRate;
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

    public void setParamList(List<ParamItem> paramList) {
        this.paramList = paramList;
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

    public void setRelateVehicle(Integer relateVehicle) {
        this.relateVehicle = relateVehicle;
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

    public void setSpecList(List<SpecItem> specList) {
        this.specList = specList;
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

    /**
     * Takes a primitive int. A caller passing a null Integer has it unboxed at the call and gets
     * NullPointerException there.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setVirtualSoldQuantity(Integer virtualSoldQuantity) {
        this.virtualSoldQuantity = virtualSoldQuantity;
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    /**
     * One name-value pair in paramList. id is a primitive int and reads 0 when unset, while
     * paraName and paraValue stay null until set.
     */
    public static class ParamItem implements Serializable {
        private int id;
        private String paraName;
        private String paraValue;
        public int getId() {
            return id;
        }

        public String getParaName() {
            return paraName;
        }

        public String getParaValue() {
            return paraValue;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setParaName(String paraName) {
            this.paraName = paraName;
        }

        public void setParaValue(String paraValue) {
            this.paraValue = paraValue;
        }
    }
    /**
     * One entry of infoPicList. Its picUrl is separate from the outer bean's picUrl. id reads 0
     * until set and the three strings read null.
     */
    public static class InfoPicItem implements Serializable {
        private int id;
        private String picDesc;
        private String picName;
        private String picUrl;
        public int getId() {
            return id;
        }

        public String getPicDesc() {
            return picDesc;
        }

        public String getPicName() {
            return picName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPicDesc(String picDesc) {
            this.picDesc = picDesc;
        }

        public void setPicName(String picName) {
            this.picName = picName;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
    /**
     * One entry of specList. Unlike the outer bean, every numeric field here is primitive, so an
     * entry built without values reads 0 for price, marketPrice, stockQuantity and validityDays
     * and never null.
     */
    public static class SpecItem implements Serializable {
        private int id;
        /**
         * marketPrice and price are binary doubles, so a value such as 0.1 is stored approximately
         * and sums of them can carry rounding in the last digits.
         */
        private double marketPrice;
        private String name;
        private double price;
        /**
         * shopProductId is an int while the outer bean's id is a String. Nothing here links the
         * two, so comparing them needs a conversion on one side.
         */
        private int shopProductId;
        /**
         * This per-entry stockQuantity is separate from the outer stockQuantity; no code here sums
         * entries or keeps the two consistent.
         */
        private int stockQuantity;
        private int validityDays;
        public int getId() {
            return id;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getShopProductId() {
            return shopProductId;
        }

        public int getStockQuantity() {
            return stockQuantity;
        }

        public int getValidityDays() {
            return validityDays;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setShopProductId(int shopProductId) {
            this.shopProductId = shopProductId;
        }

        public void setStockQuantity(int stockQuantity) {
            this.stockQuantity = stockQuantity;
        }

        public void setValidityDays(int validityDays) {
            this.validityDays = validityDays;
        }
    }
}
