package com.dortatra.android.wui.widget.input;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * An object that replaces characters in a password field with bullet characters.
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new PasswordCharSequence(source);
    }

    public static class PasswordCharSequence implements CharSequence {

        public CharSequence mCharSequence;

        private PasswordCharSequence(CharSequence charSequence) {
            mCharSequence = charSequence;
        }

        @Override
        public int length() {
            // Reads the wrapped source on each call, so the masked length follows later edits to a
            // mutable source.
            return mCharSequence.length();
        }

        @Override
        public char charAt(int index) {
            // The index is not used or range-checked, so any index yields the bullet.
            return '\u2022';
        }

        @NonNull
        @Override
        public CharSequence subSequence(int start, int end) {
            // The source does the bounds checking; the slice is wrapped again so sub-ranges stay
            // masked.
            return new PasswordCharSequence(mCharSequence.subSequence(start, end));
        }

    }

}
