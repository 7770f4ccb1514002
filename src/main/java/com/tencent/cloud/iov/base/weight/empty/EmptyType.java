/*
 * Each constant pairs a message string resource, an optional note shown under it and an image
 * resource for an empty-page view. Enum constants are single shared instances, so the setters
 * change the values every later user of that constant sees for the rest of the process.
 * EmptyViewLayout uses this when it swaps the page-missing image.
 */
package com.tencent.cloud.iov.base.weight.empty;

import com.tencent.cloud.iov.base.R;

/**
 * Empty 样式分类
 */
public enum EmptyType {
    MISSING(R.string.empty_page_miss, "", R.drawable.empty_img_page_miss),
    NO_DATA(R.string.empty_no_info, "", R.drawable.empty_img_no_data),
    NET_ERROR(R.string.empty_net_error, "", R.drawable.empty_img_net_error),
    NO_HISTORY(R.string.empty_no_history, "", R.drawable.empty_img_no_history),
    NO_MSG(R.string.empty_no_msg, "", R.drawable.empty_img_no_msg),
    MAP_ERROR(R.string.empty_map_cannot_get, "", R.drawable.empty_img_map_cannot_get),
    NO_COMMENT(R.string.empty_no_comment, "", R.drawable.empty_img_no_comment_new),
    NO_ONE_APPLY(R.string.empty_no_one_apply, "", R.drawable.empty_img_no_history),
    /**
     * This is the only constant with a non-empty note, so by default it is the only one for which
     * EmptyViewLayout shows the note line.
     */
    NO_OTA(R.string.empty_no_ota, "当前已是最新版本", R.drawable.ic_icon_ota_latest);

    private int emptyMsgResId;
    private String emptyNote;
    private int emptyImageResId;

    EmptyType(int emptyMsgResId, String emptyNote, int emptyImageResId) {
        this.emptyMsgResId = emptyMsgResId;
        this.emptyNote = emptyNote;
        this.emptyImageResId = emptyImageResId;
    }

    public int getEmptyImageResId() {
        return emptyImageResId;
    }

    /**
     * Returns the same string resource id as getEmptyMsgResId.
     */
    public int getEmptyMsg() {
        return emptyMsgResId;
    }

    public int getEmptyMsgResId() {
        return emptyMsgResId;
    }

    public String getEmptyNote() {
        return emptyNote;
    }

    public void setEmptyImageResId(int emptyImageResId) {
        this.emptyImageResId = emptyImageResId;
    }

    public void setEmptyMsgResId(int emptyMsgResId) {
        this.emptyMsgResId = emptyMsgResId;
    }

    public void setEmptyNote(String emptyNote) {
        this.emptyNote = emptyNote;
    }
}
