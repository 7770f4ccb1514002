/*
 * Pairs a LeaseCustomerInfoBean with a boolean named exit; they start as null and false and change
 * only through the setters or direct field writes.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;

public class LeaseCustomerResult implements Serializable {

    public LeaseCustomerInfoBean customerEntity;
    public boolean exit;

    public LeaseCustomerInfoBean getCustomerEntity () {
        return customerEntity;
    }

    public boolean isExit () {
        return exit;
    }

    public void setCustomerEntity (LeaseCustomerInfoBean customerEntity) {
        this.customerEntity = customerEntity;
    }

    public void setExit (boolean exit) {
        this.exit = exit;
    }
}
