/*
 * Routed deposit-payment screen at /order/order_pay, titled 支付定金, that hosts OrderPayView over the
 * bg_order_detail drawable and tints the toolbar white. It passes the back key to the view rather
 * than closing the screen itself.
 */
package com.zaldevik.wit.iov.order.activity;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.order.R;
import com.zaldevik.wit.iov.order.view.impl.OrderPayView;

/**
 * 订单支付
 */
@Route(path = "/order/order_pay")
public class OrderPayActivity extends WitBaseActivity<OrderPayView> {
        @Override
        public Class<OrderPayView> createView() {
                return OrderPayView.class;
        }

        @Override
        public Drawable getWindowBackground() {
                return ResourcesUtils.getDrawable(R.drawable.bg_order_detail);
        }

        @Override
        public void initTitle(IovToolbar mIovToolbar) {
                // As on the order detail screen, the base toolbar setup runs before the white
                // tint, and a null toolbar skips the tint.
                super.initTitle(mIovToolbar);
                if (mIovToolbar != null) {
                        mIovToolbar.setColorToolbar(ResourcesUtils.getColor(R.color.app_all_white));
                }
        }

        @Override
        public void onBackPressed() {
                // super.onBackPressed is not called, so pressing back does not finish the activity
                // here. Whether and when the page closes is left to the view's tryClosePage.
                mBaseIovView.tryClosePage();
        }

        @Override
        public String getActivityTitle() {
                return "支付定金";
        }
}
