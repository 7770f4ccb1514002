/*
 * When tapped, dials the rescuer phone number from the rescue info of the details bean given at
 * construction.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import com.zaldevik.wit.iov.base.util.WitComUtils;
import com.zaldevik.wit.iov.bean.car.RescueDetailsBean;

public class CallPhoneClickListener implements View.OnClickListener {
    public final RescueDetailsView rescueDetailsView;
    public final RescueDetailsBean bean;

    public CallPhoneClickListener(RescueDetailsView rescueDetailsView, RescueDetailsBean bean) {
        this.rescueDetailsView = rescueDetailsView;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // RescueDetailsView attaches this listener only when getRescueInfo is non-null, so the
        // rescue info was present when the listener was bound.
        WitComUtils.callPhone(bean.getRescueInfo().getRescuePhone());
    }
}
