/*
 * Serializable page entry with an id, a page path, a boolean page type and two numeric values kept
 * as Object.
 */
package com.zaldevik.wit.iov.bean.base;

import java.io.Serializable;

public class PageIndexBean implements Serializable {
    /**
     * 唯一标识
     */
    private String id;
    /**
     * 跳转链接
     */
    private String pagePath;
    private boolean pageType;
    /**
     * This field is stored as Object but filled only by double or Double setters. A value that has
     * been set is therefore a Double, and callers must cast the getter's result.
     */
    private Object startPageSize;
    private Object timeLength;

    public String getId() {
        return id;
    }

    public String getPagePath() {
        return pagePath;
    }

    public Object getStartPageSize() {
        return startPageSize;
    }

    public Object getTimeLength() {
        return timeLength;
    }

    public boolean isPageType() {
        return pageType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public void setPageType(boolean pageType) {
        this.pageType = pageType;
    }

    public void setStartPageSize(double startPageSize) {
        this.startPageSize = startPageSize;
    }

    /**
     * The boxed overload can store null. The primitive overload above always stores a boxed
     * Double.
     */
    public void setStartPageSize(Double startPageSize) {
        this.startPageSize = startPageSize;
    }

    public void setTimeLength(double timeLength) {
        this.timeLength = timeLength;
    }
}
