/*
 * A serializable holder for one control's title, its type code, and a drawable resource id and
 * text colour for each of three states: normal, running and unusable. The two-argument setters set
 * a state's drawable and colour together. The one-argument setters change only one of the two.
 */
package com.zaldevik.wit.iov.bean.base;

import java.io.Serializable;

public class ControlTextBean implements Serializable{

    public String title;
    /**
     * A plain int code; this class does not read it.
     */
    public int type;
    public int drawableNormal;     // 正常状态显示的drawable
    public int drawableRunning;    // 运行状态显示的drawable
    public int drawableUnusable;   // 不可用状态显示的drawable
    public int textColorNormal;    // 正常状态显示的颜色
    public int textColorRunning;   // 运行状态显示的颜色
    public int textColorUnusable;  // 不可用状态显示的颜色

    public int getDrawableNormal() {
        return drawableNormal;
    }

    public int getDrawableRunning() {
        return drawableRunning;
    }

    public int getDrawableUnusable() {
        return drawableUnusable;
    }

    public int getTextColorNormal() {
        return textColorNormal;
    }

    public int getTextColorRunning() {
        return textColorRunning;
    }

    public int getTextColorUnusable() {
        return textColorUnusable;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Sets the normal drawable and its text colour in one call.
     */
    public void setDrawableNormal(int drawableNormal, int textColorNormal) {
        this.drawableNormal = drawableNormal;
        this.textColorNormal = textColorNormal;
    }

    public void setDrawableRunning(int drawableRunning, int textColorRunning) {
        this.drawableRunning = drawableRunning;
        this.textColorRunning = textColorRunning;
    }

    public void setDrawableUnusable(int drawableUnusable, int textColorUnusable) {
        this.drawableUnusable = drawableUnusable;
        this.textColorUnusable = textColorUnusable;
    }

    public void setTextColorNormal(int textColorNormal) {
        this.textColorNormal = textColorNormal;
    }

    public void setTextColorRunning(int textColorRunning) {
        this.textColorRunning = textColorRunning;
    }

    public void setTextColorUnusable(int textColorUnusable) {
        this.textColorUnusable = textColorUnusable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Changes only the normal drawable and leaves textColorNormal as it was.
     */
    public void setDrawableNormal(int drawableNormal) {
        this.drawableNormal = drawableNormal;
    }

    public void setDrawableRunning(int drawableRunning) {
        this.drawableRunning = drawableRunning;
    }

    public void setDrawableUnusable(int drawableUnusable) {
        this.drawableUnusable = drawableUnusable;
    }
}
