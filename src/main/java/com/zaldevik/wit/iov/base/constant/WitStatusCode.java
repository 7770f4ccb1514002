package com.zaldevik.wit.iov.base.constant;

/**
 * 业务状态码（WitIovPresenter 实现此接口）
 */
public interface WitStatusCode {
}
