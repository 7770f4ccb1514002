/*
 * Read-only paging counters for a list answer: currentPage, pageSize and total. Each is a
 * primitive int that reads 0 when missing, since there are no setters.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;

/**
 * Paging data of a list answer.
 */
public class PaginationBean implements Serializable {

    private int currentPage;
    private int pageSize;
    private int total;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }
}
