/*
 * Carries the filters, paging and sorting of a lease order list query as a serializable holder.
 * Every field is public and also has a plain getter and setter with no validation. A field left
 * unset reads null, or 0 for the int fields.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;
import java.util.List;

public class LeaseOrderListRequest implements Serializable {
    public String contactinfo;

    /**
     * The int defaults to 0, and nothing here checks that it is positive or whether paging starts
     * at 0 or 1.
     */
    public int currentPage;

    public String keyword;

    public String ordernumber;

    /**
     * Holds several status values at once. Null and an empty list are distinct states here, and
     * the setter stores the caller's list reference.
     */
    public List<String> orderstatus;

    /**
     * Defaults to 0. No minimum or maximum is applied before the request is sent.
     */
    public int pageSize;

    /**
     * The sort field and direction are free text, passed on exactly as set.
     */
    public String sidx;

    public String sort;

    public String getContactinfo(){
        return this.contactinfo;
    }

    public int getCurrentPage(){
        return this.currentPage;
    }

    public String getKeyword(){
        return this.keyword;
    }

    public String getOrdernumber(){
        return this.ordernumber;
    }

    public List<String> getOrderstatus(){
        return this.orderstatus;
    }

    public int getPageSize(){
        return this.pageSize;
    }

    public String getSidx(){
        return this.sidx;
    }

    public String getSort(){
        return this.sort;
    }

    public void setContactinfo(String contactinfo){
        this.contactinfo = contactinfo;
    }

    public void setCurrentPage(int currentPage){
        this.currentPage = currentPage;
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    public void setOrdernumber(String ordernumber){
        this.ordernumber = ordernumber;
    }

    public void setOrderstatus(List<String> orderstatus){
        this.orderstatus = orderstatus;
    }

    public void setPageSize(int pageSize){
        this.pageSize = pageSize;
    }

    public void setSidx(String sidx){
        this.sidx = sidx;
    }

    public void setSort(String sort){
        this.sort = sort;
    }
}
