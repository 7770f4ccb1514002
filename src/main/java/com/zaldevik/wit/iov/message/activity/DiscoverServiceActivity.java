/*
 * Service document page whose title depends on the "service_doc_type" int extra, shown over
 * DiscoverServiceView on a white window.
 */
package com.zaldevik.wit.iov.message.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.DiscoverServiceView;

@Route(path = "/message/discover_service")
public class DiscoverServiceActivity extends WitBaseActivity<DiscoverServiceView> {
    @Override
    public Class<DiscoverServiceView> createView() {
        return DiscoverServiceView.class;
    }
    
    @Override
    public String getActivityTitle() {
    	// With no Intent, the title is simply empty.
    	if (getIntent() == null) {
    		return "";
		}
    	// A missing extra reads as -1 and falls through to the default title.
    	int serviceDocType = getIntent().getIntExtra("service_doc_type", -1);
    	// Type 2 gives the usage-guide title and type 1 the service-manual title; any other value,
    	// for example 5 or -1, gives the policy-service title.
    	if (2 == serviceDocType) {
    		return "使用说明 ";
		} else if (1 == serviceDocType) {
    		return "服务手册 ";
		}
    	return "政策服务";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(R.color.app_all_white));
    }
}
