package com.tencent.cloud.iov.action;

/**
 * Holds the app-wide action handler that {@link #handleAction} hands each action to.
 */
public class ActionManager {

    private static IActionHandler sActionHandler;

    public static void initActionHandler(IActionHandler handler) {
        sActionHandler = handler;
    }

    public static boolean handleAction(Object sender, String actionId, Object... args) {
        return sActionHandler != null && sActionHandler.handleAction(sender, actionId, args);
    }
}
