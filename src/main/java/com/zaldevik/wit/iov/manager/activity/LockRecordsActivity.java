/*
 * Declares the lock-records screen for the router and supplies the base activity with its view
 * class, a fixed title, a white window background and a dark toolbar tint.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.manager.view.LockRecordsView;

@Route(path = "/manager/lock_records")
public class LockRecordsActivity extends WitBaseActivity<LockRecordsView> {
    @Override
    public Class<LockRecordsView> createView() {
        return LockRecordsView.class;
    }

    @Override
    public String getActivityTitle() {
        return "锁车记录";
    }

    @Override
    public Drawable getWindowBackground() {
        // This reads the app_all_white resource, while the fleet screens above read white; they
        // look the same only if both resources hold the same color.
        return new ColorDrawable(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        if (iovToolbar == null) {
            return;
        }
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_text_hint_333));
    }


}
