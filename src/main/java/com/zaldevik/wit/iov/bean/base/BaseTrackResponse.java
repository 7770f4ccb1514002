/*
 * Generic response envelope that carries a payload of type T next to an error code, an error
 * detail and an error message.
 */
package com.zaldevik.wit.iov.bean.base;

/**
 * Does not implement Serializable. errcode defaults to 0 and data to null until they are set.
 */
public class BaseTrackResponse<T> {

    protected T data;
    protected int errcode;
    protected String errdetail;
    protected String errmsg;

    public T getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrdetail() {
        return errdetail;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrdetail(String errdetail) {
        this.errdetail = errdetail;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
