/*
 * Hosts the video playback screen, registered with ARouter at /car/mta_playback_video, on a white
 * window under a dark toolbar whose menu shows a yellow text label instead of an icon. initTitle
 * keeps the toolbar in a field so that tapping the label can hand it to the view's showDatePicker
 * as an anchor, and setDateMenuText can later rewrite the label. The Back key reaches the default
 * handling only when the view is absent or its handleBackPressed returns false.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.MtaPlaybackVideoView;

/**
 * <p>Description  : MtaPlaybackVideoActivity.</p>
 */
@Route(path="/car/mta_playback_video")
public class MtaPlaybackVideoActivity extends WitBaseActivity<MtaPlaybackVideoView> {
    /**
     * Assigned only in initTitle, so until then getDateMenuAnchor returns null and setDateMenuText
     * does nothing.
     */
    private IovToolbar toolbar;

    @Override
    public Class<MtaPlaybackVideoView> createView() {
        return MtaPlaybackVideoView.class;
    }

    @Override
    public String getActivityTitle() {
        return "视频回放";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
        this.toolbar = toolbar;
        if (toolbar != null) {
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
            toolbar.hideMenuIcon();
            toolbar.showMenuText();
            toolbar.showMenuContainer();
            // Receives a color resource id, while setColorToolbar above receives a color already
            // resolved through ResourcesUtils.
            toolbar.setMenuTextColor(R.color.app_com_yellow_839);
            // The label starts as "today" (今日), and the click is routed through onDateMenuClick so
            // that a missing view is skipped.
            toolbar.setMenu("今日", v -> onDateMenuClick(v));
        }
    }

    private void onDateMenuClick(View v) {
        // The toolbar field is passed as the picker's anchor; it is the same object that
        // getDateMenuAnchor returns.
        if (mBaseIovView != null) {
            ((MtaPlaybackVideoView)mBaseIovView).showDatePicker(toolbar);
        }
    }

    public View getDateMenuAnchor() {
        return toolbar;
    }

    public void setDateMenuText(String text) {
        if (toolbar != null) {
            toolbar.setMenuText(text);
        }
    }

    @Override
    public void onBackPressed() {
        // Evaluation stops at the null test, so the cast runs only when a view exists; a true
        // result from handleBackPressed means the view used the key and the activity stays open.
        if (mBaseIovView == null || !((MtaPlaybackVideoView)mBaseIovView).handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
