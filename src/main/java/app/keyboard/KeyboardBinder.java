package app.keyboard;

import android.widget.Toast;

import com.dortatec.keyboard.view.KeyboardView;
import com.dortatec.keyboard.view.NewInputView;

import account.listener.PresenterCallback;
import app.calc.input.InputResult;
import app.calc.input.KeyboardEngine;

/**
 * Joins a plate keyboard to a plate input: keys fill the selected field, delete clears the last
 * one and confirm ends the input. After each change the keyboard's listeners hear onStart, then
 * onSuccess with the full plate or onFailure with the part typed so far; confirm calls onFinish.
 */
public class KeyboardBinder {

    private final KeyboardView keyboardView;
    private final NewInputView inputView;
    private boolean defaultMessageHandler;

    private KeyboardBinder(KeyboardView keyboardView, NewInputView inputView) {
        this.keyboardView = keyboardView;
        this.inputView = inputView;
        inputView.addOnFieldViewSelectedListener(keyboardView::update);
        keyboardView.setOnKeyListener(this::onKey);
    }

    public static KeyboardBinder with(KeyboardView keyboardView, NewInputView inputView) {
        return new KeyboardBinder(keyboardView, inputView);
    }

    /**
     * Shows a toast when the confirmed plate is not a valid plate number.
     */
    public KeyboardBinder useDefaultMessageHandler() {
        defaultMessageHandler = true;
        return this;
    }

    private void onKey(String key) {
        if (KeyboardEngine.KEY_OK.equals(key)) {
            if (defaultMessageHandler && !PlateValidator.isValidPlate(inputView.getNumber())) {
                Toast.makeText(keyboardView.getContext(), "车牌号码有误", Toast.LENGTH_SHORT).show();
                return;
            }
            for (PresenterCallback listener : keyboardView.getKeyboardChangedListeners()) {
                listener.onFinish();
            }
            return;
        }
        if (KeyboardEngine.KEY_DELETE.equals(key)) {
            inputView.deleteLast();
        } else {
            inputView.input(key);
        }
        keyboardView.update(inputView.getSelectedIndex());
        String number = inputView.getNumber();
        for (PresenterCallback listener : keyboardView.getKeyboardChangedListeners()) {
            listener.onStart();
            if (inputView.isCompleted()) {
                listener.onSuccess(new InputResult(number, true));
            } else {
                listener.onFailure(number);
            }
        }
    }
}
