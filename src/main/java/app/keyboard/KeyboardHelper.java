/*
 * Wraps one KeyboardView and binds it, through KeyboardBinder, to a NewInputView's fields so that
 * selecting any field shows the keyboard. The binding is made once: each attach variant does
 * nothing if helper is already set. detach, getHelper and both show methods go through
 * requireHelper, which throws IllegalStateException until an attach has run. An optional
 * KeyboardDialog can be set at any time through setDialog; it is shown together with the keyboard
 * and dismissed on detach.
 */
package app.keyboard;

import account.listener.KeyboardDialog;
import account.listener.FieldViewSelectedListener;
import android.app.Activity;
import android.content.Context;
import app.calc.input.KeyboardEngine;
import com.dortatec.keyboard.view.KeyboardView;
import com.dortatec.keyboard.view.NewInputView;

public class KeyboardHelper {

    public final KeyboardView keyboardView;
    public KeyboardBinder helper;

    /**
     * Read when the keyboard is shown or detached, not when attached, so a dialog set after attach
     * still takes part.
     */
    public KeyboardDialog dialog;

    public KeyboardHelper(Context context) {
        this.keyboardView = new KeyboardView(context);

    }

    public void attachWithDefaultHandler(NewInputView fields, Activity activity) {
        attach(fields,activity,true);
    }

    public void attach(NewInputView fields, Activity activity, boolean useDefaultHandler) {
        // Only the first attach binds; later calls are ignored, even when they pass other fields
        // or another activity.
        if (this.helper == null) {
            this.helper = KeyboardBinder.with(keyboardView, fields);
            if (useDefaultHandler) {
                helper.useDefaultMessageHandler();
            }
            // The listener keeps this activity, so the keyboard always shows in the activity given
            // at the first successful attach.
            fields.addOnFieldViewSelectedListener(
                    new FieldViewSelectedListener() {
                        @Override
                        public void onFieldViewSelected(int fieldIndex) {
                            showKeyboard(activity);
                        }
                    }

            );
        }
    }

    public void attachWithOptions(
            NewInputView fields,
            final Activity activity,
            boolean useDefaultHandler,
            boolean withDialog) {
        if (this.helper == null) {
            this.helper = KeyboardBinder.with(this.keyboardView, fields);
            if (useDefaultHandler) {
                helper.useDefaultMessageHandler();
            }
            fields.addOnFieldViewSelectedListener(
                    new FieldViewSelectedListener() {
                        @Override
                        public void onFieldViewSelected(int fieldIndex) {
                            // withDialog is fixed at attach time and handed to
                            // VehicleKeyboardUtils.show on every field selection.
                            showKeyboardWithDialog(activity, withDialog);
                        }
                    }
            );
        }
    }

    public final KeyboardBinder requireHelper() {
        if (helper == null) {
            throw new IllegalStateException("Try attach() first");
        }
        return helper;
    }

    /**
     * Throws if never attached. helper is left set, so a later attach stays a no-op.
     */
    public void detach(Activity activity) {
        requireHelper();
        VehicleKeyboardUtils.removeKeyboard(activity);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public KeyboardBinder getHelper() {
        return requireHelper();
    }

    public KeyboardEngine getEngine() {
        return keyboardView.getKeyboardEngine();
    }

    public KeyboardView getKeyboardView() {
        return keyboardView;
    }

    public boolean isKeyboardShown() {
        return keyboardView.isShown();
    }

    public void setDialog(KeyboardDialog dialog) {
        this.dialog = dialog;
    }

    public void showKeyboard(Activity activity) {
        requireHelper();
        VehicleKeyboardUtils.show(activity, keyboardView);
        if (dialog!=null) dialog.show();
    }

    public void showKeyboardWithDialog(Activity activity, boolean withDialog) {
        requireHelper();
        VehicleKeyboardUtils.show(activity, keyboardView, withDialog, dialog);
        // A dialog that has been set is shown here whatever withDialog is; the flag only reaches
        // VehicleKeyboardUtils.
        if (dialog!=null) dialog.show();
    }

}
