/*
 * Mutable share grid entry holding a drawable resource id and a display name. Both are set in the
 * constructor and can be changed through setters.
 */
package com.zaldevik.wit.iov.base.widget.share.item;

public class ShareBlockItem implements IShareBlockItem {
    private int mSrc;
    private String mName;

    public ShareBlockItem(int src, String name) {
        mSrc = src;
        mName = name;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public int getSrc() {
        return mSrc;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSrc(int src) {
        mSrc = src;
    }
}
