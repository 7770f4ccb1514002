/*
 * Carries one page of work-condition field entries, with no checks. setList stores the given list
 * reference without copying it and getList returns it; the list is null until set.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the work-condition field catalog.
 */
public class WorkConditionFieldPageBean implements Serializable {
    private List<WorkConditionFieldBean> list;

    public List<WorkConditionFieldBean> getList() {
        return list;
    }

    public void setList(List<WorkConditionFieldBean> list) {
        this.list = list;
    }
}
