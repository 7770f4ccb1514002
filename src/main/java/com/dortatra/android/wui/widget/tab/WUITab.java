/*
 * Holds a tab's text, created either directly or through Builder, which collects the text and
 * makes the tab in build().
 */
package com.dortatra.android.wui.widget.tab;

/**
 * One tab of a {@link WUITabLayout}: its text.
 */
public class WUITab {
    public final CharSequence mText;

    public WUITab(CharSequence text) {
        mText = text;
    }

    public CharSequence getText() {
        return mText;
    }

    public static class Builder {
        public final WUITabLayout mTabLayout;
        public CharSequence mText;

        public Builder(WUITabLayout tabLayout) {
            mTabLayout = tabLayout;
        }

        public Builder setText(CharSequence text) {
            mText = text;
            return this;
        }

        /**
         * The text is null if setText was never called.
         */
        public WUITab build() {
            return new WUITab(mText);
        }
    }
}
