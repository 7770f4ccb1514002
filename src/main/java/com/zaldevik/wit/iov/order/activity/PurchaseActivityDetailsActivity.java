/*
 * Routed screen at /order/purchase_activity_details that hosts PurchaseActivityDetailsView with no
 * fixed title. It keeps the toolbar passed to initTitle and sends later setTitle calls to that
 * toolbar.
 */
package com.zaldevik.wit.iov.order.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.order.view.impl.PurchaseActivityDetailsView;

@Route(path = "/order/purchase_activity_details")
public class PurchaseActivityDetailsActivity extends WitBaseActivity<PurchaseActivityDetailsView> {
        /**
         * Null until initTitle runs. setTitle reads it.
         */
        public IovToolbar mIovToolbar;

        @Override
        public Class<PurchaseActivityDetailsView> createView() {
                return PurchaseActivityDetailsView.class;
        }

        @Override
        public void initTitle(IovToolbar mIovToolbar) {
                super.initTitle(mIovToolbar);
                this.mIovToolbar = mIovToolbar;
        }

        @Override
        public void setTitle(CharSequence title) {
                // This replaces Activity.setTitle without calling super, so only the toolbar text
                // changes. Calling it before initTitle throws NullPointerException.
                mIovToolbar.setTitle(title);
        }
        @Override
       public String getActivityTitle() {
                // Null means no fixed title; the text comes from setTitle instead.
                return null;
        }
}
