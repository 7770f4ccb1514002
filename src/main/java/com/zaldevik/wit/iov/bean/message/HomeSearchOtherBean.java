/*
 * Serializable search entry with an id, an objId, a title, an int type and a full file URL, all
 * passed through unchanged.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

/**
 *服务分类查询模块以外的查询展示实体
 */
public class HomeSearchOtherBean implements Serializable {
    /**
     * id and objId are boxed Long values, so either may be null and unboxing into long without a
     * check throws NullPointerException; type, by contrast, is a primitive that reads 0 when
     * unset.
     */
    private Long id;
    private Long objId;
    private String title;
    private int type;
    private String fileFullUrl;

    public String getFileFullUrl() {
        return fileFullUrl;
    }

    public Long getId() {
        return id;
    }

    public Long getObjId() {
        return objId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setFileFullUrl(String fileFullUrl) {
        this.fileFullUrl = fileFullUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setObjId(Long objId) {
        this.objId = objId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
