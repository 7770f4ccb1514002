/*
 * Models one node of a menu tree; nodes nest through the children list.
 */
package com.zaldevik.wit.iov.bean.account;

import java.io.Serializable;
import java.util.List;

/**
 * 账户菜单权限（树形）
 */
public class AccountMenuBean implements Serializable {
    private String id;
    private String label;
    private String classification;
    private List<AccountMenuBean> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * classification has a getter but no setter here, so code in this document can only read it.
     */
    public String getClassification() {
        return classification;
    }

    public List<AccountMenuBean> getChildren() {
        return children;
    }

    public void setChildren(List<AccountMenuBean> children) {
        this.children = children;
    }

    @Override
    public String toString() {
        // Prints label and children, recursing through each child; id and classification are left
        // out, and null children print as null.
        return "AccountMenuBean{label='" + label + "', children=" + children + '}';
    }
}
