/*
 * Tracks each touch from down to up: small moves are ignored, larger ones drag the button by each
 * event's delta inside the parent, and an up with no drag fires a click.
 */
package com.zaldevik.wit.iov.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A floating button the user can drag inside its parent; a touch that hardly moves is a click.
 */
public class DragFloatActionButton extends AppCompatImageView {

    /**
     * System touch slop in pixels, scaled for the screen density.
     */
    private final int touchSlop;
    /**
     * Raw screen position of the last handled event, reset after each drag step so the next move
     * adds only its own delta.
     */
    private float downX;
    private float downY;
    private boolean dragging;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Example with a slop of 8: a move of 3,4 is 5 pixels and is ignored; 6,8 is 10
                // and starts the drag, after which the slop is not checked again.
                if (!dragging && Math.hypot(dx, dy) < touchSlop) {
                    return true;
                }
                dragging = true;
                View parent = (View) getParent();
                if (parent != null) {
                    setX(clamp(getX() + dx, parent.getWidth() - getWidth()));
                    setY(clamp(getY() + dy, parent.getHeight() - getHeight()));
                }
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!dragging) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private static float clamp(float value, int max) {
        // Example: a parent 1080 wide and a button 150 wide give max 930, so 1000 becomes 930 and
        // -20 becomes 0; a button wider than its parent stays at 0.
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }
}
