package com.tencent.cloud.iov.common.jsbridge;

/** Handles one H5 action; the result goes back to the page through the callback. */
public interface IJsBridge {
    void doAction(String action, String params, String jsFuncName, IJsCallBack iJsCallBack);

    void doDestroy();
}
