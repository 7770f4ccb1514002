/*
 * A view contract for live video: one call sets the initial list of live links, one updates that
 * list, and one supplies the real-time vehicle location.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.MtaLiveLinkItemBean;
import com.zaldevik.wit.iov.bean.car.MtaRealtimeLocationBean;

import java.util.List;

public interface MtaLiveView {
    void setLiveLinks(List<MtaLiveLinkItemBean> liveLinkItemBeanList);
    void updateLiveLinks(List<MtaLiveLinkItemBean> live);
    void setRealtimeLocation(MtaRealtimeLocationBean location);
}
