/*
 * Wraps a list of HomeSearchOtherBean rows with no total count; the list stays null until setRows
 * is called.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;
import java.util.List;

public class HomeSearchOtherResult implements Serializable {
    private List<HomeSearchOtherBean> rows;

    public List<HomeSearchOtherBean> getRows() {
        return rows;
    }

    public void setRows(List<HomeSearchOtherBean> rows) {
        this.rows = rows;
    }
}
