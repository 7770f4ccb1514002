/*
 * Read-only holder for one learning video's id, title, cover image and file reference; it offers
 * getters only, and each returns the stored string, which may be null.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

/**
 * A learning video: cover, title and the video file.
 */
public class LearnVideoBean implements Serializable {

    private String id;
    private String title;
    private String coverImage;
    private String file;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getFile() {
        return file;
    }
}
