/*
 * Wraps a list of WorkOrderSelectBean in userList; the list is stored and returned by reference
 * without copying and is null until set.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class WorkOrderSelectPeopleBean implements Serializable {
    private List<WorkOrderSelectBean> userList;

    public List<WorkOrderSelectBean> getUserList() {
        return userList;
    }

    public void setUserList(List<WorkOrderSelectBean> userList) {
        this.userList = userList;
    }
}
