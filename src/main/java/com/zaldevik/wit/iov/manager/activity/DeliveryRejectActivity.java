/*
 * Shell for the rejection handling screen (拒收处理), reached by route /manager/delivery_reject.
 * DeliveryRejectView supplies the content, and the activity only sets a white window background, a
 * fixed title and the toolbar colour, in the same way as the delivery confirmation screen.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.view.DeliveryRejectView;

/**
 * description  :  拒收处理
 */
@Route(path = "/manager/delivery_reject")
public class DeliveryRejectActivity extends WitBaseActivity<DeliveryRejectView> {

    @Override
    public void initTitle(IovToolbar toolbar) {
        super.initTitle(toolbar);
        if (null != toolbar) {
            // Skipped when no toolbar is passed, so a screen without a toolbar still opens.
            toolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
        }
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }

    @Override
    public Class<DeliveryRejectView> createView() {
        return DeliveryRejectView.class;
    }

    @Override
    public String getActivityTitle() {
        return "拒收处理";
    }
}
