/*
 * Adds nothing to Toast; it only limits the constructor to an Application context.
 */
package com.dortatra.android.wui.widget.toast.hook;

import android.app.Application;
import android.widget.Toast;

/**
 * The plain system {@link Toast}.
 *
 */
public class SystemToast extends Toast {
    public SystemToast(Application context) {
        super(context);
    }
}
