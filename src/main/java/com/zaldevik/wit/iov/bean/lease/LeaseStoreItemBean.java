package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;
import java.util.List;

/**
 * One lease store of the store list; it is handed on to product selection and the order form.
 */
public class LeaseStoreItemBean implements Serializable {

    public String id;
    public String shopname;
    public String shopstatus;
    public String headphone;
    public int productcount;
    public List<String> mendianaddressarea;
    public String detailedaddress;

    public String getId() {
        return id;
    }

    public String getShopname() {
        return shopname;
    }

    public String getShopstatus() {
        return shopstatus;
    }

    public String getHeadphone() {
        return headphone;
    }

    public int getProductcount() {
        return productcount;
    }

    public List<String> getMendianaddressarea() {
        return mendianaddressarea;
    }

    public String getDetailedaddress() {
        return detailedaddress;
    }
}
