package com.tencent.cloud.iov.base.lifecycle;

/**
 * Keeps result callbacks per request code and hands each out once.
 */
public interface IActivityResultDispatcher {

    void addResultCallback(int requestCode, OnActivityResultCallback callback);

    OnActivityResultCallback dispatch(int requestCode);
}
