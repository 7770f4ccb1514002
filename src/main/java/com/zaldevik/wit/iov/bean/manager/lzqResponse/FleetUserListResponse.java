/*
 * Wraps a fleet's user list in the data field; getRows and setRows read and write that same field
 * even though their names differ from it.
 */
package com.zaldevik.wit.iov.bean.manager.lzqResponse;

import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetUserItemBean;

import java.io.Serializable;
import java.util.List;

//获取车队下用户列表的返回数据
public class FleetUserListResponse implements Serializable {

    public List<FleetUserItemBean> data;

    public List<FleetUserItemBean> getRows() {
        return data;
    }

    public void setRows(List<FleetUserItemBean> data) {
        this.data = data;
    }
}
