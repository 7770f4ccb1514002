/*
 * Read-only news entry with id, type, title, introduction, image URL and publish time. Being
 * Serializable lets it be passed whole as an extra.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

/**
 * A discover news item (sent between screens as discover_info).
 */
public class DiscoverItemBean implements Serializable {

    private String id;
    /**
     * A plain int code whose values are not defined here.
     */
    private int newsType;
    private String title;
    private String introduction;
    private String imageUrl;
    /**
     * Primitive long, so a missing time reads 0. This class does not fix its unit.
     */
    private long publishTime;

    public String getId() {
        return id;
    }

    public int getNewsType() {
        return newsType;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getPublishTime() {
        return publishTime;
    }
}
