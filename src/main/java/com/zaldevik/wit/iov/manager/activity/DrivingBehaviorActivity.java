/*
 * Shell for the driving behaviour analysis screen (驾驶行为分析) at route /manager/driving_behavior.
 * DrivingBehaviorView supplies the content. The toolbar gets a calendar icon whose click is passed
 * straight to that view, so choosing a date is handled inside the view and not here.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.DrivingBehaviorView;

/**
 * description ：驾驶行为分析 描述信息
 */
@Route(path = "/manager/driving_behavior")
public class DrivingBehaviorActivity extends WitBaseActivity<DrivingBehaviorView> {

    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
        if (null != toolbar) {
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
            // The click calls doCalender on mBaseIovView, the base class's view field, with no
            // null check in this lambda.
            toolbar.setMenuIcon(R.drawable.ic_icon_com_calender, view -> mBaseIovView.doCalender());
        }
    }

    @Override
    public Drawable getWindowBackground() {
        // The window background comes from the white colour resource, not app_all_white as used on
        // several sibling screens.
        return new ColorDrawable(ResourcesUtils.getColor(R.color.white));
    }

    @Override
    public String getActivityTitle() {
        return "驾驶行为分析";
    }

    @Override
    public Class<DrivingBehaviorView> createView() {
        return DrivingBehaviorView.class;
    }


}
