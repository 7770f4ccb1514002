package com.zaldevik.wit.iov.bean.event;

/**
 * 用户授权失败时 发送
 */
public class OauthRefreshEvent {
}
