/*
 * Hosts the live video screen at /car/mta_live_video, with MtaLiveVideoView supplying the content
 * on a white window. The toolbar gets a dark title colour and a voice intercom menu entry. The
 * view gets first say on the back key: when it reports the press as handled, the default back
 * handling is not run.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.MtaLiveVideoView;

/**
 * 实时视频
 */
@Route(path = "/car/mta_live_video")
public class MtaLiveVideoActivity extends WitBaseActivity<MtaLiveVideoView> {

    @Override
    public Class<MtaLiveVideoView> createView() {
        return MtaLiveVideoView.class;
    }

    @Override
    public String getActivityTitle() {
        return "实时视频";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        if (iovToolbar == null) {
            return;
        }
        // 设置 Toolbar 标题颜色
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        // 设置 Menu
        iovToolbar.setMenu("语音对讲", v -> {

        });
    }

    @Override
    public void onBackPressed() {
        // If mBaseIovView is null or handleBackPressed returns false, the press falls through to
        // the default back behaviour.
        if (null != mBaseIovView && mBaseIovView.handleBackPressed()) {
            // 返回按钮事件已被拦截
            return;
        }
        super.onBackPressed();
    }
}
