package com.zaldevik.wit.iov.bean.manager.lzqResponse;

import com.zaldevik.wit.iov.bean.base.BaseRowResponse;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetGroupItemBean;

import java.io.Serializable;

/**
 * 分页列表
 */
public class FleetGroupListResponse extends BaseRowResponse<FleetGroupItemBean> implements Serializable {
}
