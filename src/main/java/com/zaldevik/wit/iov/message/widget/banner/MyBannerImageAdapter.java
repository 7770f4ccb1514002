/*
 * Banner adapter base whose holders stack a full-size, center-cropped ImageView with a full-size
 * TextView touch zone above it. The touch zone is pushed down by a top margin chosen by the
 * subclass. Because toucheZone is added after the image, it is drawn and hit-tested on top, so
 * clicks set on it cover only the area below the margin.
 */
package com.zaldevik.wit.iov.message.widget.banner;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 指定可点击区域
 */
public abstract class MyBannerImageAdapter<T> extends BannerAdapter<T, MyBannerImageHolder> {
    public MyBannerImageAdapter(List<T> mDatas) {
        super(mDatas);
    }

    @Override
    public MyBannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        FrameLayout layout = new FrameLayout(parent.getContext());
        layout.setLayoutParams(params);

        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        TextView toucheZone = new TextView(parent.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The margin is in pixels. Returning 100 leaves the top 100 px of the image outside
        // toucheZone, while 0 covers the whole item.
        layoutParams.topMargin = provideTouchZoneMarginTop();
        layout.addView(imageView, params);
        layout.addView(toucheZone, layoutParams);
        return new MyBannerImageHolder(layout, imageView, toucheZone);
    }

    public abstract int provideTouchZoneMarginTop();
}
