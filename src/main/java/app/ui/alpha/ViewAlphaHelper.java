/*
 * Sets a view's alpha from its enabled and pressed state, using normal, pressed and disabled alpha
 * values and two flags that turn the press and disable effects on or off. The view is held through
 * a WeakReference, so the helper does not keep it alive, and every method does nothing once the
 * view has been collected. setChangeAlphaWhenDisable reapplies the alpha at once, while
 * setChangeAlphaWhenPress waits for the next press update.
 */
package app.ui.alpha;

import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.util.QMUIResHelper;

import java.lang.ref.WeakReference;

public class ViewAlphaHelper {

    public WeakReference<View> viewRef;

    public boolean changeAlphaWhenPress = true;
    public boolean changeAlphaWhenDisable = true;

    public float normalAlpha = 1.0f;
    public float pressedAlpha = 0.5f;
    public float disabledAlpha = 0.5f;

    public ViewAlphaHelper(@NonNull View view) {
        viewRef = new WeakReference<>(view);
        // Takes the pressed and disabled alpha from QMUI theme attributes, replacing the 0.5
        // defaults.
        pressedAlpha = QMUIResHelper.getAttrFloatValue(view.getContext(), R.attr.qmui_alpha_pressed);
        disabledAlpha = QMUIResHelper.getAttrFloatValue(view.getContext(), R.attr.qmui_alpha_disabled);
    }

    public ViewAlphaHelper(@NonNull View view, float pressedAlpha, float disabledAlpha) {
        viewRef = new WeakReference<>(view);
        this.pressedAlpha = pressedAlpha;
        this.disabledAlpha = disabledAlpha;
    }

    public void applyEnabledAlpha(View view, boolean enabled) {
        View targetView = viewRef.get();
        if (targetView == null) {
            return;
        }
        float alpha;
        if (changeAlphaWhenDisable) {
            alpha = enabled ? normalAlpha : disabledAlpha;
        } else {
            alpha = normalAlpha;
        }
        // Copies the enabled state onto the target only when another view drives the change. When
        // the target itself is passed in, its state is already set.
        if (view != targetView && targetView.isEnabled() != enabled) {
            targetView.setEnabled(enabled);
        }
        targetView.setAlpha(alpha);
    }

    public void applyPressedAlpha(View view, boolean isPressed) {
        View targetView = viewRef.get();
        if (targetView == null) {
            return;
        }
        // The pressed alpha needs an enabled, clickable view with the flag on. With pressedAlpha
        // 0.5, a pressed enabled clickable view gets 0.5, and releasing it gives normalAlpha. A
        // disabled view with the disable flag off keeps its current alpha.
        if (view.isEnabled()) {
            float alpha = (changeAlphaWhenPress && isPressed && view.isClickable()) ? pressedAlpha : normalAlpha;
            targetView.setAlpha(alpha);
        } else {
            if (changeAlphaWhenDisable) {
                targetView.setAlpha(disabledAlpha);
            }
        }
    }

    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        this.changeAlphaWhenDisable = changeAlphaWhenDisable;
        View view = viewRef.get();
        if (view != null) {
            // Reapplied at once so the new flag shows without waiting for an enabled-state change.
            applyEnabledAlpha(view, view.isEnabled());
        }
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        // Not reapplied here; the flag takes effect on the next applyPressedAlpha call.
        this.changeAlphaWhenPress = changeAlphaWhenPress;
    }
}
