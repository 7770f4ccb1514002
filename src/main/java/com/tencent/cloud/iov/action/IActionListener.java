package com.tencent.cloud.iov.action;

/**
 * Receives an action raised by a view or block, with its data.
 */
public interface IActionListener {

    boolean onAction(String action, Object... datas);
}
