package com.dortatec.keyboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import account.listener.PresenterCallback;
import app.calc.input.KeyboardEngine;

/**
 * The plate keyboard: rows of keys that the engine chooses for the selected plate field. A key
 * press goes to the key listener (the binder); the keyboard-changed listeners hear what the input
 * now holds.
 */
public class KeyboardView extends LinearLayout {

    public interface OnKeyListener {
        void onKey(String key);
    }

    private static final int KEYS_PER_ROW = 10;

    private final KeyboardEngine keyboardEngine = new KeyboardEngine();
    private final List<PresenterCallback> keyboardChangedListeners = new ArrayList<>();
    private OnKeyListener keyListener;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        update(0);
    }

    public KeyboardEngine getKeyboardEngine() {
        return keyboardEngine;
    }

    public void addKeyboardChangedListener(PresenterCallback listener) {
        keyboardChangedListeners.add(listener);
    }

    public List<PresenterCallback> getKeyboardChangedListeners() {
        return keyboardChangedListeners;
    }

    public void setOnKeyListener(OnKeyListener listener) {
        keyListener = listener;
    }

    /**
     * Shows the keys for the given plate field.
     */
    public void update(int fieldIndex) {
        removeAllViews();
        LinearLayout row = null;
        List<String> keys = keyboardEngine.keysFor(fieldIndex);
        for (int i = 0; i < keys.size(); i++) {
            if (i % KEYS_PER_ROW == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            final String key = keys.get(i);
            Button button = new Button(getContext());
            button.setText(key);
            button.setOnClickListener(v -> {
                if (keyListener != null) {
                    keyListener.onKey(key);
                }
            });
            row.addView(button);
        }
    }
}
