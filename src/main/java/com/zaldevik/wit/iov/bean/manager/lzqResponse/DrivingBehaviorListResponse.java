package com.zaldevik.wit.iov.bean.manager.lzqResponse;

import com.zaldevik.wit.iov.bean.base.BaseRowResponse;
import com.zaldevik.wit.iov.bean.manager.lzqBean.DrivingBehaviorInfoItemBean;

import java.io.Serializable;

/**
 * 驾驶行为分页列表
 */
public class DrivingBehaviorListResponse extends BaseRowResponse<DrivingBehaviorInfoItemBean> implements Serializable {
}
