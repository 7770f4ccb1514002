/*
 * Holds the image URL from an avatar upload; it offers only a getter.
 */
package com.zaldevik.wit.iov.bean.account;

import java.io.Serializable;

/**
 * 头像上传结果
 */
public class AvatarPathBean implements Serializable {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
