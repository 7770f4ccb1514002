/*
 * Screen at ARouter path /insider/insider_fault_mark_process, built on WitBaseActivity, that hosts
 * FaultMarkProcessView under a fixed title, recolours the toolbar and sets how the window reacts
 * to the soft keyboard.
 */
package com.zaldevik.wit.iov.insider.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.view.FaultMarkProcessView;

/**
 * 故障处理
 * */
@Route(path = "/insider/insider_fault_mark_process")
public class FaultMarkProcessActivity extends WitBaseActivity<FaultMarkProcessView> {
    @Override
    public Class<FaultMarkProcessView> createView() {
        return FaultMarkProcessView.class;
    }

    @Override
    public String getActivityTitle() {
        return "故障处理";
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        // Skip the recolour when no toolbar is supplied.
        if (iovToolbar == null) return;
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_text_hint_333));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after the base onCreate. With ADJUST_PAN the window pans to keep the focused
        // input in view, instead of being resized when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
