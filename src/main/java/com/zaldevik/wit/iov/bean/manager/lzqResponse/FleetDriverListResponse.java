package com.zaldevik.wit.iov.bean.manager.lzqResponse;

import com.zaldevik.wit.iov.bean.base.BaseRowResponse;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetDriverItemBean;

import java.io.Serializable;

/**
 * 分页列表
 */
public class FleetDriverListResponse extends BaseRowResponse<FleetDriverItemBean> implements Serializable {
}
