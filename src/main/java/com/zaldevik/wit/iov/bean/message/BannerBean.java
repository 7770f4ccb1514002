/*
 * Serializable holder for one banner entry: an id, a title, an image URL, an int banner type, and
 * two jump fields (an int jumpId and a jumpUrl string); the setters store values as given, so
 * which jump field applies is left to callers.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private String id;
    /**
     * jumpId and bannerType are primitives, so an unset value reads as 0 rather than null.
     */
    private int jumpId;
    private String jumpUrl;
    private String title;

    private String bannerUrl;
    private int bannerType;

    public int getBannerType() {
        return bannerType;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getId() {
        return id;
    }

    public int getJumpId() {
        return jumpId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpId(int jumpId) {
        this.jumpId = jumpId;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
