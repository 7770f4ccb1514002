/*
 * Generic holder for one server reply with an int code, a text message and a payload typed by T;
 * code reads 0 and msg and data read null until set.
 */
package com.tencent.cloud.iov.kernel.model;

/**
 * 服务端通用响应：{"code": 200, "msg": "...", "data": ...}
 */
public class BaseResponse<T> {

    private int code;

    private String msg;

    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints data through its own toString, so a null payload shows as data=null.
        return "BaseResponse{code=" + code + ", msg='" + msg + "', data=" + data + '}';
    }
}
