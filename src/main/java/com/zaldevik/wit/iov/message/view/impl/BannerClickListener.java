/*
 * Handles a tap on one banner slide by its banner type. Type 1 opens the shared web view page on
 * the slide's jump URL. Types 2 to 4 hand the jump id to the home presenter. Any other type does
 * nothing.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.cloud.iov.click.SingleClick;
import com.zaldevik.wit.iov.bean.message.BannerBean;

import app.message.presenter.DiscoverHomePresenter;

public class BannerClickListener implements View.OnClickListener {

    private final BannerImageAdapter adapter;
    private final BannerBean bean;

    public BannerClickListener(BannerImageAdapter adapter, BannerBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        if (bean.getBannerType() == 0) {
            return;
        }
        switch (bean.getBannerType()) {
            case 1: // 跳转URL地址
                if (!TextUtils.isEmpty(bean.getJumpUrl())) {
                    ARouter.getInstance().build("/common/com_path_web_view")
                        .withString("url", bean.getJumpUrl())
                        .withBoolean("show_close_url", false)
                        .withBoolean("show_title", false)
                        .navigation();
                }
                break;
            case 2:
            case 3:
            case 4:
                // A jump id of 0 is ignored. Otherwise the id goes to the presenter as a decimal
                // string, reached through the adapter's owning view, whose presenter must be a
                // DiscoverHomePresenter.
                if (bean.getJumpId() != 0) {
                    ((DiscoverHomePresenter) adapter.homeView.mPresenter).onError3("" + bean.getJumpId());
                }
                break;
            default:
                break;
        }
    }
}
