/*
 * Wraps a single list of LearnVideoBean rows. The setter stores the given list itself, so later
 * changes to that list show through getRows.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;
import java.util.List;

public class LearnVideoListResult implements Serializable {
    private List<LearnVideoBean> rows;

    public List<LearnVideoBean> getRows() {
        return this.rows;
    }

    public void setRows(List<LearnVideoBean> rows) {
        this.rows = rows;
    }
}
