/*
 * Holds trend series: oilList and nevList carry daily entries for the two vehicle kinds, and
 * bottomList carries TrendBottomListBean entries. Each list has a plain getter and setter.
 */
package com.zaldevik.wit.iov.bean.manager.lzqResponse;

import com.zaldevik.wit.iov.bean.manager.lzqBean.TrendBottomListBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.TrendNevListBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.TrendOilListBean;
import java.io.Serializable;
import java.util.List;

/**
 * 趋势分析：燃油车与新能源车两组
 */
public class TrendResponse implements Serializable {

    private List<TrendOilListBean> oilList;
    private List<TrendNevListBean> nevList;
    /**
     * bottomList is independent of the other two lists. Nothing here keeps the three lists the
     * same length or aligned by date.
     */
    private List<TrendBottomListBean> bottomList;

    public List<TrendOilListBean> getOilList() {
        return oilList;
    }

    public void setOilList(List<TrendOilListBean> oilList) {
        this.oilList = oilList;
    }

    public List<TrendNevListBean> getNevList() {
        return nevList;
    }

    public void setNevList(List<TrendNevListBean> nevList) {
        this.nevList = nevList;
    }

    public List<TrendBottomListBean> getBottomList() {
        return bottomList;
    }

    public void setBottomList(List<TrendBottomListBean> bottomList) {
        this.bottomList = bottomList;
    }
}
