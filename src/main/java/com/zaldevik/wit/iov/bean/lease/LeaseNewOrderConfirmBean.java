package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;

/**
 * The answer to a new or resubmitted lease order: the order's id.
 */
public class LeaseNewOrderConfirmBean implements Serializable {

    public String id;

    public String getId() {
        return id;
    }
}
