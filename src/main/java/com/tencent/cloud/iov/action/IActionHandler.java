package com.tencent.cloud.iov.action;

/**
 * Routes an action from its sender to the code that handles it.
 */
public interface IActionHandler {

    boolean handleAction(Object sender, String actionId, Object... args);
}
