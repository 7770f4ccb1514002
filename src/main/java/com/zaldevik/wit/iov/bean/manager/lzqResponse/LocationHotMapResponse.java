/*
 * Wraps the list of heat-map points under hotList. The setter keeps the given reference, so later
 * changes to that list show through the getter.
 */
package com.zaldevik.wit.iov.bean.manager.lzqResponse;

import com.zaldevik.wit.iov.bean.manager.lzqBean.LocationHotMapBean;
import java.io.Serializable;
import java.util.List;

/**
 * 车辆位置热力图
 */
public class LocationHotMapResponse implements Serializable {

    private List<LocationHotMapBean> hotList;

    public List<LocationHotMapBean> getHotList() {
        return hotList;
    }

    public void setHotList(List<LocationHotMapBean> hotList) {
        this.hotList = hotList;
    }
}
