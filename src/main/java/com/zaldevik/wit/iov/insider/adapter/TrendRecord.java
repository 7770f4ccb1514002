/*
 * Mutable record for one trend entry: title, code, content, remark, status, start and end time and
 * a selection flag, each readable as a public field or through a plain getter and setter.
 */
package com.zaldevik.wit.iov.insider.adapter;

public class TrendRecord {
    public String title;
    public long endTime;
    public String remark;
    public int status;
    /**
     * Starts false like every primitive field here; it is read through getSelected, not an
     * is-prefixed getter.
     */
    public boolean selected;
    /**
     * startTime and endTime are stored exactly as given and both default to 0; no setter compares
     * the two or checks their range.
     */
    public long startTime;
    public String code;
    public String content;

    public String getTitle() {
        return title;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
