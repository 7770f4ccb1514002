package com.zaldevik.wit.iov.bean.guide;

/**
 * One page of the login guide: its screenshot, the tab it introduces, the text and the action
 * button's label. The view sets the screenshot for the role when it builds the pages.
 */
public class GuidePageData {

    private int imageResId;
    private final String title;
    private final String description;
    private final String buttonText;
    private final boolean skippable;

    public GuidePageData(int imageResId, String title, String description, String buttonText, boolean skippable) {
        this.imageResId = imageResId;
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.skippable = skippable;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }
}
