package com.dortatra.android.wui.widget.toast.hook;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * Wraps a Handler and swallows BadTokenException and IllegalStateException
 * thrown while it handles a message.
 */
public final class SafeHandler extends Handler {
    public final Handler mHandler;

    public SafeHandler(Handler  handler) {
        mHandler = handler;
    }

    /**
     * Only BadTokenException and IllegalStateException are caught and printed. Any other exception
     * still propagates from handleMessage.
     */
    @Override
    public void handleMessage(Message msg) {
        try {
            mHandler.handleMessage(msg);
        } catch (WindowManager.BadTokenException | IllegalStateException ignored) {
            ignored.printStackTrace();
        }
    }
}
