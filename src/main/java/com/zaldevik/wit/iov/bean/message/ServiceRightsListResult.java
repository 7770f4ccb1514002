/*
 * Wraps a list of ServiceRightsItemBean rows, storing and returning the same list reference
 * without copying. It is null until set.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;
import java.util.List;

public class ServiceRightsListResult implements Serializable {

    private List<ServiceRightsItemBean> rows;

    public List<ServiceRightsItemBean> getRows() {
        return rows;
    }

    public void setRows(List<ServiceRightsItemBean> rows) {
        this.rows = rows;
    }
}
