/*
 * Serializable description of one preset button, or of a category header in a button list. It
 * carries display text, a route path, background drawables and text colors for three states
 * (normal, unusable and running), several int type codes, reminder values, and flags for desk
 * placement and the header role. Each two-argument state setter sets that state's drawable and
 * text color together, while the one-argument overloads change only the drawable.
 * createCategoryHeader builds a header entry whose title equals its category name.
 */
package com.zaldevik.wit.iov.bean.base;

import java.io.Serializable;

/**
 * Description: 预设按钮实体类
 */
public class PresetButtonBean implements Serializable {
    private String classification;
    private String title; // 按钮标题
    private String categoryName; // 分类名称
    private String routerPath;
    /**
     * The six drawable and text color fields start at -1 rather than 0 and keep -1 until a setter
     * assigns them.
     */
    private int drawableNormal = -1; // 按钮正常状态背景drawable
    private int drawableUnusable = -1; // 按钮不可用状态背景drawable
    private int drawableRunning = -1;
    private int textColorNormal = -1;
    private int textColorUnusable = -1;
    private int textColorRunning = -1;
    private int controlType;
    private int categoryType;
    private int functionType;
    /**
     * type starts at 1; the other int codes start at 0.
     */
    private int type = 1;
    /**
     * remindCount and isRemind are independent: setting one does not change the other.
     */
    private int remindCount = 0; // 提醒数量
    private boolean isRemind = false; // 是否需要提醒
    private boolean isAddedToDesk; //是否添加到首页
    private boolean isCategoryHeader; //是否是分类头部


    /**
     * Example: setDrawableNormal(a, b) sets drawableNormal to a and textColorNormal to b.
     * setDrawableNormal(a) alone leaves textColorNormal at its earlier value, which is -1 if it
     * was never set.
     */
    public void setDrawableNormal(int normalRes, int normalTextColorRes) {
        drawableNormal = normalRes;
        textColorNormal = normalTextColorRes;
    }

    public void setDrawableRunning(int runningRes, int runningTextColorRes) {
        drawableRunning = runningRes;
        textColorRunning = runningTextColorRes;
    }

    public void setDrawableUnusable(int unusableRes, int unusableTextColorRes) {
        drawableUnusable = unusableRes;
        textColorUnusable = unusableTextColorRes;
    }

    public void setDrawableNormal(int drawableNormal) {
        this.drawableNormal = drawableNormal;
    }

    public void setDrawableRunning(int drawableRunning) {
        this.drawableRunning = drawableRunning;
    }

    public void setDrawableUnusable(int drawableUnusable) {
        this.drawableUnusable = drawableUnusable;
    }

    /**
     * The header takes its title from categoryName. Every other field keeps its default, such as
     * type 1, remindCount 0 and -1 for the drawables and colors.
     */
    public static PresetButtonBean createCategoryHeader(String categoryName, int categoryType) {
        PresetButtonBean bean = new PresetButtonBean();
        bean.setCategoryHeader(true);
        bean.setCategoryName(categoryName);
        bean.setCategoryType(categoryType);
        bean.setTitle(categoryName);
        return bean;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public String getClassification() {
        return classification;
    }

    public int getControlType() {
        return controlType;
    }

    public int getDrawableNormal() {
        return drawableNormal;
    }

    public int getDrawableRunning() {
        return drawableRunning;
    }

    public int getDrawableUnusable() {
        return drawableUnusable;
    }

    public int getFunctionType() {
        return functionType;
    }

    public int getRemindCount() {
        return remindCount;
    }

    public String getRouterPath() {
        return routerPath;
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
     * The setters for isAddedToDesk and isCategoryHeader drop the is prefix, so bean-style tools
     * see properties named addedToDesk and categoryHeader.
     */
    public boolean isAddedToDesk() {
        return isAddedToDesk;
    }

    public boolean isCategoryHeader() {
        return isCategoryHeader;
    }

    public boolean isRemind() {
        return isRemind;
    }

    public void setAddedToDesk(boolean addedToDesk) {
        isAddedToDesk = addedToDesk;
    }

    public void setCategoryHeader(boolean categoryHeader) {
        isCategoryHeader = categoryHeader;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    public void setRemindCount(int remindCount) {
        this.remindCount = remindCount;
    }

    public void setRouterPath(String routerPath) {
        this.routerPath = routerPath;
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
}
