package com.zaldevik.wit.iov.bean.event;

/**
 * 账号切换事件
 */

public class AccountChangeEvent {
}
