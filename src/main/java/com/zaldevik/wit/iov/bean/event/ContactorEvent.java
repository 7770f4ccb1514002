package com.zaldevik.wit.iov.bean.event;

/**
 * 紧急联系人变更事件
 */
public class ContactorEvent {
}
