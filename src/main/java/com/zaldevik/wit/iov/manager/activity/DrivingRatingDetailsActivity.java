/*
 * Shell for the driving rating details screen (驾驶评分详情) at route /manager/driving_rating_details,
 * with DrivingRatingDetailsView as its content. It differs from the plainer sibling screens by
 * filling the window with a drawable resource in place of a solid colour, and it also sets the
 * toolbar colour and a fixed title.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.DrivingRatingDetailsView;

@Route(path = "/manager/driving_rating_details")
public class DrivingRatingDetailsActivity extends WitBaseActivity<DrivingRatingDetailsView> {

    @Override
    public Drawable getWindowBackground() {
        // The drawable is loaded as is from shape_vehicle_main_bg_1, not wrapped in a
        // ColorDrawable.
        return ResourcesUtils.getDrawable(R.drawable.shape_vehicle_main_bg_1);
    }

    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
        if (null != toolbar) {
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }


    @Override
    public String getActivityTitle() {
        return "驾驶评分详情";
    }

    @Override
    public Class<DrivingRatingDetailsView> createView() {
        return DrivingRatingDetailsView.class;
    }


}
