/*
 * Carries the query for a paged list of a shop's lease products. It holds the shop id, an optional
 * keyword and classification, the page number and size, and the sort field and direction. Every
 * field is public and also has a getter and setter.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;

public class LeaseStoreProductListRequest implements Serializable {

    public String customclassification;
    /**
     * currentPage and pageSize are plain ints, so a request whose setters were never called sends
     * 0 for both instead of leaving them out.
     */
    public int currentPage;
    public String keyword;
    public int pageSize;
    public String shopid;
    /**
     * sidx and sort are passed on exactly as set; no value is checked or defaulted here.
     */
    public String sidx;
    public String sort;

    public String getCustomclassification() {
        return customclassification;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getShopid() {
        return shopid;
    }

    public String getSidx() {
        return sidx;
    }

    public String getSort() {
        return sort;
    }

    public void setCustomclassification(String customclassification) {
        this.customclassification = customclassification;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public void setSidx(String sidx) {
        this.sidx = sidx;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
