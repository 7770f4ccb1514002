/*
 * Lets link spans in a TextView handle touches through LinkMovementMethod, then clears the
 * selection that handling sets, so no highlight stays on a tapped link.
 */
package com.tencent.cloud.uikit.link;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/** LinkMovementMethod that clicks links without leaving the highlighted selection behind. */
public class NoBackgroundLinkTouchMovementMethod extends LinkMovementMethod {

    private static NoBackgroundLinkTouchMovementMethod instance;

    /**
     * Creates the shared instance on first call, without locking; later calls return the same
     * object.
     */
    public static NoBackgroundLinkTouchMovementMethod getInstance() {
        if (instance == null) {
            instance = new NoBackgroundLinkTouchMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean handled = super.onTouchEvent(widget, buffer, event);
        // Removes the selection only after the superclass has run, so the link's click still
        // fires; the superclass result is returned unchanged.
        Selection.removeSelection(buffer);
        return handled;
    }
}
