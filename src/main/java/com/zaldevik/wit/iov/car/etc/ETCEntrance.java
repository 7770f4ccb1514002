/*
 * Hosts the truck ETC application screen with ETCEntranceView as its view, and passes back presses
 * and key presses to that view first.
 */
package com.zaldevik.wit.iov.car.etc;

import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.etc.view.impl.ETCEntranceView;

/**
 * ETC入口
 */
@Route(path = "/car/etc_entrance")
public class ETCEntrance extends WitBaseActivity<ETCEntranceView> {

    /**
     * Set in initTitle and read by setTitle, so setTitle must not run before initTitle.
     */
    public IovToolbar mIovToolbar;

    @Override
    public Class<ETCEntranceView> createView() {
        return ETCEntranceView.class;
    }

    @Override
    public void initTitle(IovToolbar mIovToolbar) {
        super.initTitle(mIovToolbar);
        // 初始化ToolBar
        this.mIovToolbar = mIovToolbar;


        // 设置关闭按钮
        mIovToolbar.setHomeAsUpIndicator(R.drawable.ic_icon_com_close_black);
    }

    /**
     * super is not called, so whether back leaves the screen depends on the view's own handler.
     */
    @Override
    public void onBackPressed() {
        // 业务自行处理触发返回按钮的事件
        mBaseIovView.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The view sees each key first; a true result consumes the key and skips the default
        // activity handling.
        if (mBaseIovView.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setTitle(CharSequence title) {
        mIovToolbar.setTitle(title);
    }

    @Override
    public String getActivityTitle() {
        return "货车ETC办理";
    }
}
