/*
 * Wraps one page of excursion records: the records themselves plus page markers for empty, first
 * and last, a page number and a page size.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class ColdChainOverResponse implements Serializable {
    private List<ColdChainOverBean> content;
    /**
     * empty, first and last are Strings, not booleans, so a reader compares their text.
     */
    private String empty;
    private String first;
    private String last;
    /**
     * Integer wrappers, so null when the source gave no page number or size.
     */
    private Integer number;
    private Integer size;

    /**
     * The list reference is returned as stored and may be null.
     */
    public List<ColdChainOverBean> getContent() {
        return content;
    }

    public String getEmpty() {
        return empty;
    }

    public String getFirst() {
        return first;
    }

    public String getLast() {
        return last;
    }

    public Integer getNumber() {
        return number;
    }

    public Integer getSize() {
        return size;
    }

    public void setContent(List<ColdChainOverBean> content) {
        this.content = content;
    }

    public void setEmpty(String empty) {
        this.empty = empty;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setSize(Integer size) {
        this.size = size;
    }
}
