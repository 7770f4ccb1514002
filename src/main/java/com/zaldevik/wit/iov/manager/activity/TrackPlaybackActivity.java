/*
 * Configures the track playback screen under its router path. It supplies the base activity with
 * the view class to build, a fixed title, a white window background and a dark toolbar tint.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.view.TrackPlaybackView;

/**
 * 轨迹回放
 */
@Route(path = "/manager/track_playback")
public class TrackPlaybackActivity extends WitBaseActivity<TrackPlaybackView> {
    @Override
    public Class<TrackPlaybackView> createView() {
        return TrackPlaybackView.class;
    }

    @Override
    public String getActivityTitle() {
        return "轨迹回放";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        // super runs before this guard so base title setup happens even without a toolbar; only
        // the tint is skipped then.
        if (iovToolbar == null) {
            return;
        }
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_text_hint_333));

    }
}
