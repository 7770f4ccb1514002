package com.tencent.cloud.iov.kernel.model;

import java.util.List;

/**
 * 列表响应：data 为数组
 */
public class BaseListResponse<T> extends BaseResponse<List<T>> {
}
