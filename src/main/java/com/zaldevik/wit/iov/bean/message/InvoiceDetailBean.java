/*
 * Serializable detail record for one invoice: order number, invoiceLine, seller and buyer names
 * with tax numbers, invoice and creation dates as Strings, a double amount, a product name, PDF
 * and picture URLs and an int status. Each accessor returns the stored value unchanged, with no
 * formatting or validation.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

/**
 * 发票详情实体类
 */
public class InvoiceDetailBean implements Serializable {

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 发票号码
     */
    private String invoiceLine;

    /**
     * 销售方名
     */
    private String salerName;

    /**
     * 销售方纳税人识别号
     */
    private String salerTaxNum;

    /**
     * 买方名称
     */
    private String buyerName;

    /**
     * 买方纳税人识别号
     */
    private String buyerTaxNum;

    /**
     * 开票日期
     */
    private String invoiceDate;

    /**
     * 金额
     */
    private double amount;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 商品名称
     */
    private String productName;

    /**
     * pdf发票地址
     */
    private String pdfUrl;

    /**
     * 图片发票地址
     */
    private String picUrl;

    /**
     * 发票状态
     */
    private int status;


    /**
     * A primitive double, so a record without an amount reads 0.0 rather than null.
     */
    public double getAmount() {
        return amount;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerTaxNum() {
        return buyerTaxNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * invoiceDate and createTime are kept as Strings, so their format is whatever the setter
     * received and no date parsing happens here.
     */
    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceLine() {
        return invoiceLine;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * pdfUrl and picUrl are independent fields, so either can be set while the other is null.
     */
    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getSalerName() {
        return salerName;
    }

    public String getSalerTaxNum() {
        return salerTaxNum;
    }

    /**
     * A primitive int that reads 0 when never set; this class defines no status codes.
     */
    public int getStatus() {
        return status;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerTaxNum(String buyerTaxNum) {
        this.buyerTaxNum = buyerTaxNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setInvoiceLine(String invoiceLine) {
        this.invoiceLine = invoiceLine;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public void setSalerTaxNum(String salerTaxNum) {
        this.salerTaxNum = salerTaxNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
