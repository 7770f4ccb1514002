/*
 * Routed screen hosting the training view under a fixed title on a white window, recolouring the
 * toolbar after the base setup.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.TrainingView;

@Route(path = "/message/training_main")
public class TrainingActivity extends WitBaseActivity<TrainingView> {
    @Override
    public Class<TrainingView> createView() {
        return TrainingView.class;
    }
    @Override
    public String getActivityTitle() {
        return "我的培训";
    }
    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        // Base setup runs before the recolour below, so the colour is applied last.
        super.initTitle(iovToolbar);
        // A null toolbar still reaches the base call first, then is skipped here.
        if (iovToolbar == null) {
            return;
        }
        // Only the toolbar colour changes here; the title text comes from getActivityTitle.
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
    }
}
