/*
 * Screen registered under the router path that uses AllProductView for its content and shows the
 * fixed title "全部产品" (all products).
 */
package com.zaldevik.wit.iov.message.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.view.impl.AllProductView;

@Route(path = "/message/path_all_product")
public class AllProductActivity extends WitBaseActivity<AllProductView> {
    @Override
    public Class<AllProductView> createView() {
        return AllProductView.class;
    }

    @Override
    public String getActivityTitle() {
        return "全部产品";
    }
}
