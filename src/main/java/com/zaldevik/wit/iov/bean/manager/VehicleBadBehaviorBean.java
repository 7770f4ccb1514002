/*
 * Carries the display data for one bad-driving-behavior entry: an id, a label, a value string, and
 * two int ids for a text background and an icon.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * All fields are primitives or Strings. An int left unset reads as 0, and a String left unset
 * reads as null.
 */
public class VehicleBadBehaviorBean implements Serializable {

    /**
     * 文字背景资源id
     **/
    private int drawableBg;
    /**
     * icon资源id
     **/
    private int drawableIcon;
    /**
     * 行为id
     **/
    private int id;
    /**
     * 标签
     **/
    private String tvLabel;
    /**
     * 数值
     **/
    private String tvValue;

    public int getDrawableBg() {
        return drawableBg;
    }

    public int getDrawableIcon() {
        return drawableIcon;
    }

    public int getId() {
        return id;
    }

    public String getTvLabel() {
        return tvLabel;
    }

    public String getTvValue() {
        return tvValue;
    }

    /**
     * The setters do no checking. Each stores its argument as given, and the matching getter
     * returns it unchanged.
     */
    public void setDrawableBg(int drawableBg) {
        this.drawableBg = drawableBg;
    }

    public void setDrawableIcon(int drawableIcon) {
        this.drawableIcon = drawableIcon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTvLabel(String tvLabel) {
        this.tvLabel = tvLabel;
    }

    public void setTvValue(String tvValue) {
        this.tvValue = tvValue;
    }
}
