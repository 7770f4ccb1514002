package com.tencent.cloud.iov.common.model;

/** RxBus event: a share from the web page succeeded. */
public class ShareSuccessEvent {
}
