package com.zaldevik.wit.iov.bean.event;

/**
 * @Description: 显示驾到商城
 */
public class OpenPurchaseEvent {
}
