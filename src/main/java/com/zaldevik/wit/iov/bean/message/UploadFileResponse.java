/*
 * Holds the result of a file upload as read-only fields: a status code, a message and the URL of
 * the uploaded image.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

/**
 * Answer of a file upload.
 */
public class UploadFileResponse implements Serializable {

    private int code;
    private String msg;
    private String imgUrl;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
