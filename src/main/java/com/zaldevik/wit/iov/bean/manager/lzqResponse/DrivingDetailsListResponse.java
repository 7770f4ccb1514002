/*
 * Wraps the list of per-category details for one vehicle. The list reference is stored and
 * returned as given, with no copy, and is null until set.
 */
package com.zaldevik.wit.iov.bean.manager.lzqResponse;

import com.zaldevik.wit.iov.bean.manager.lzqBean.DrivingBehaviorDetailBean;
import java.io.Serializable;
import java.util.List;

/**
 * 单车驾驶行为明细
 */
public class DrivingDetailsListResponse implements Serializable {

    private List<DrivingBehaviorDetailBean> detailInfos;

    public List<DrivingBehaviorDetailBean> getDetailInfos() {
        return detailInfos;
    }

    public void setDetailInfos(List<DrivingBehaviorDetailBean> detailInfos) {
        this.detailInfos = detailInfos;
    }
}
