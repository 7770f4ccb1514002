/*
 * Wraps a list of ProductItemBean rows. getRows returns the stored list itself, and it stays null
 * until setRows runs.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;
import java.util.List;

public class ProductListResult implements Serializable {

    private List<ProductItemBean> rows;

    public List<ProductItemBean> getRows() {
        return rows;
    }

    public void setRows(List<ProductItemBean> rows) {
        this.rows = rows;
    }
}
