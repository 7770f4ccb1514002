package com.tencent.cloud.iov.common.constant;

/**
 * 服务器错误码
 */
public interface ServerStatusCode {
    /**
     * OpenID 未绑定
     */
    int OPENID_NOT_BIND = 12030;
    /**
     * 账号未注册
     */
    int UNREGISTERED = 12008;
    /**
     * Token不存在
     */
    int LOGIN_STATUS_INVALID = 12018;
    /**
     * 权限验证失败
     */
    int LOGIN_STATUS_VERIFY_FAILED = 11008;
    /**
     * Token 失效
     */
    int TOKEN_INVALID = 401;
    /**
     * 微信号未接入
     */
    int WX_NOT_BIND = 100201;
    /**
     * 微信授权异常
     */
    int ERROR_LOGIN = 100116;
	/**
     * 用户已封禁
     */
    int ACCOUNT_DISABLE = 300037;
}
