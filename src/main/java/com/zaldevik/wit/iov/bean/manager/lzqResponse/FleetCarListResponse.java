package com.zaldevik.wit.iov.bean.manager.lzqResponse;

import com.zaldevik.wit.iov.bean.base.BaseRowResponse;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetCarItemBean;

import java.io.Serializable;

/**
 * 分页列表
 */
public class FleetCarListResponse extends BaseRowResponse<FleetCarItemBean> implements Serializable {
}
