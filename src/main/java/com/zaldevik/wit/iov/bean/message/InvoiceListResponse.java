/*
 * Carries one invoice list result: an int code, a msg string, an int total and rows of the nested
 * InvoiceListItem type, each holding an id, invoice number and code fields, order number, date,
 * double amount, int status and PDF URL. All fields are plain values with no checks or derived
 * data.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;
import java.util.List;

public class InvoiceListResponse implements Serializable {
    /**
     * code is a primitive int that reads 0 when unset; nothing here interprets it.
     */
    private int code;

    private List<InvoiceListItem> rows;

    private String msg;

    /**
     * total is set separately from rows, so it need not equal rows.size(), and rows stays null
     * until setRows is called.
     */
    private int total;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<InvoiceListItem> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRows(List<InvoiceListItem> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A static nested class, so items need no enclosing InvoiceListResponse and can be built or
     * deserialized on their own; it implements Serializable itself because serializing the outer
     * object also serializes each element in rows.
     */
    public static class InvoiceListItem implements Serializable {
        private String id;

        /**
         * 发票号码
         */
        private String invoiceNum;

        /**
         * 发票代码
         */
        private String invoiceLine;

        /**
         * 订单号
         */
        private String orderNo;

        /**
         * 开票日期
         */
        private String invoiceDate;

        /**
         * 金额
         */
        private double amount;

        /**
         * 发票状态：1-已申请，2-已开具，3-已邮寄
         */
        private int status;

        /**
         * pdf地址
         */
        private String pdfUrl;

        /**
         * A primitive double, so an item without an amount reads 0.0.
         */
        public double getAmount() {
            return amount;
        }

        public String getId() {
            return id;
        }

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public String getInvoiceLine() {
            return invoiceLine;
        }

        public String getInvoiceNum() {
            return invoiceNum;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        /**
         * A primitive int, so an item without a status reads 0, which is none of the codes listed
         * on the field.
         */
        public int getStatus() {
            return status;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInvoiceDate(String invoiceDate) {
            this.invoiceDate = invoiceDate;
        }

        public void setInvoiceLine(String invoiceLine) {
            this.invoiceLine = invoiceLine;
        }

        public void setInvoiceNum(String invoiceNum) {
            this.invoiceNum = invoiceNum;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPdfUrl(String pdfUrl) {
            this.pdfUrl = pdfUrl;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
