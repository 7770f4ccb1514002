/*
 * Hosts the work order termination view under its router path, with a fixed title and a tinted
 * toolbar. When the activity is created it also changes how the window reacts to the on-screen
 * keyboard.
 */
package com.zaldevik.wit.iov.insider.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.base.BaseIovActivity;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.PDIOrderStopView;

@Route(path = "/insider/insider_pdi_order_stop")
public class PDIOrderStopActivity extends BaseIovActivity<PDIOrderStopView> {
    @Override
    public Class<PDIOrderStopView> createView() {
        return PDIOrderStopView.class;
    }

    @Override
    public String getActivityTitle() {
        return "工单终止";
    }

    @Override
    public void initTitle(IovToolbar mBaseIovToolbar) {
        super.initTitle(mBaseIovToolbar);
        if (mBaseIovToolbar == null) return;
        mBaseIovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate must run first so the window and base setup exist before the mode is
        // changed. ADJUST_PAN shifts the window contents up rather than resizing the layout when
        // the keyboard opens.
        super.onCreate(savedInstanceState);

        //设置Activity软键盘弹出时，不遮挡监听事件的view
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
