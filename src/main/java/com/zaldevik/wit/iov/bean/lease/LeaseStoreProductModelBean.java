/*
 * Holds one product classification of a lease store, its id and display name;
 * LeaseProductModelAdapter shows the name as one selectable entry in its list.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;

public class LeaseStoreProductModelBean implements Serializable {

    public String classificationname;
    public String id;

    public String getClassificationname() {
        return classificationname;
    }

    public String getId() {
        return id;
    }

    public void setClassificationname(String classificationname) {
        this.classificationname = classificationname;
    }

    public void setId(String id) {
        this.id = id;
    }
}
