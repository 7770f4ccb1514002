/*
 * Serializable invoice record with an id, order number, invoice number, code, type and date, a
 * double invoiceAmount next to an amountChinese text, the item name, seller and buyer names with
 * tax numbers, a String status and PDF and OFD URLs. Getters and setters store and return values
 * unchanged.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class InvoiceItemBean implements Serializable {
    private String id;
    private String orderNo;
    private String invoiceNo;
    private String invoiceCode;
    private String invoiceType;
    private String invoiceDate;
    /**
     * invoiceAmount and amountChinese are set separately and nothing here keeps them consistent,
     * so a caller that changes one must also change the other.
     */
    private double invoiceAmount;
    private String amountChinese;
    private String itemName;
    private String sellerName;
    private String sellerTaxNum;
    private String buyerName;
    private String buyerTaxNum;
    /**
     * status is a String here, unlike InvoiceListResponse.InvoiceListItem where it is an int, so
     * comparing it with a numeric code needs parsing; an unset status stays null.
     */
    private String status;
    /**
     * pdfUrl and ofdUrl are separate fields, and either may be null on its own.
     */
    private String pdfUrl;
    private String ofdUrl;

    public String getAmountChinese() {
        return amountChinese;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerTaxNum() {
        return buyerTaxNum;
    }

    public String getId() {
        return id;
    }

    /**
     * A primitive double, so an unset amount reads 0.0.
     */
    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getItemName() {
        return itemName;
    }

    public String getOfdUrl() {
        return ofdUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerTaxNum() {
        return sellerTaxNum;
    }

    public String getStatus() {
        return status;
    }


    public void setAmountChinese(String amountChinese) {
        this.amountChinese = amountChinese;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerTaxNum(String buyerTaxNum) {
        this.buyerTaxNum = buyerTaxNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setOfdUrl(String ofdUrl) {
        this.ofdUrl = ofdUrl;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerTaxNum(String sellerTaxNum) {
        this.sellerTaxNum = sellerTaxNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
