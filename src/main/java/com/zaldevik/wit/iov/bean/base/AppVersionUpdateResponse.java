/*
 * Serializable result of an app version check: a status code, a download link, a forced-update
 * flag, a version name and the lines of the update notice.
 */
package com.zaldevik.wit.iov.bean.base;

import java.io.Serializable;
import java.util.List;

public class AppVersionUpdateResponse implements Serializable {
    /**
     * Defaults to 0 when the value is never set.
     */
    private int code;
    /**
     * app下载地址
     */
    private String downloadUrl;
    /**
     * true 强制更新 false 非强制更新
     */
    private boolean mustUpgrade;
    /**
     * 版本名称
     */
    private String name;
    /**
     * 版本更新的公告内容
     */
    private List<String> updateContent;

    public int getCode() {
        return code;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, or null if setUpdateContent was never called.
     */
    public List<String> getUpdateContent() {
        return updateContent;
    }

    /**
     * mustUpgrade defaults to false.
     */
    public boolean isMustUpgrade() {
        return mustUpgrade;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setMustUpgrade(boolean mustUpgrade) {
        this.mustUpgrade = mustUpgrade;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateContent(List<String> updateContent) {
        this.updateContent = updateContent;
    }
}
