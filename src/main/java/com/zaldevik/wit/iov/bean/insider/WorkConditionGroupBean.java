/*
 * Mutable holder for one catalog group's id, groupName and order. All three use boxed types, so
 * any of them can be null when absent.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

/**
 * One group of the work-condition field catalog.
 */
public class WorkConditionGroupBean implements Serializable {
    private Long id;
    private String groupName;
    /**
     * Unboxing an unset order, as in int o = getOrder(), throws NullPointerException.
     */
    private Integer order;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }
}
