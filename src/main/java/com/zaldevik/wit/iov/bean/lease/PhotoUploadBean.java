/*
 * Describes one photo file by name, extension, size, url and version id, all held as strings, plus
 * a boolean isAdd flag.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;

public class PhotoUploadBean implements Serializable {

    public String name;
    public String fileExtension;
    /**
     * fileSize is a String, so any unit or formatting is whatever the setter received.
     */
    public String fileSize;
    public String url;
    public String fileVersionId;
    /**
     * isAdd starts false for every new instance; isAdd() and setAdd() follow the boolean-property
     * naming for a property called add, which is why the field keeps the is prefix.
     */
    public boolean isAdd = false;

    public String getName() {
        return name;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getUrl() {
        return url;
    }

    public String getFileVersionId() {
        return fileVersionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileVersionId(String fileVersionId) {
        this.fileVersionId = fileVersionId;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}
