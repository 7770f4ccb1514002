/*
 * Models one choice in a selectable status list: a display title, a selected flag that starts
 * false, an int index and an untyped extra payload.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * 可选中的状态项数据
 */
public class ScreenStatusBean implements Serializable {
    private int index;
    /**
     * Typed as Object, so readers must cast it back to whatever type the caller stored.
     */
    private Object other;//额外数据
    private boolean isSelected = false;
    private String title;

    /**
     * Sets only the title, leaving selected false, index 0 and other null.
     */
    public ScreenStatusBean(String title) {
        setTitle(title);
    }

    public ScreenStatusBean(String title, boolean isSelected) {
        setTitle(title);
        setSelected(isSelected);
    }

    public int getIndex() {
        return index;
    }

    public Object getOther() {
        return other;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
