/*
 * Routed car-booking screen at /order/purchase_car that hosts PurchaseCarView on a solid-color
 * window, titled 预订爱车. It checks each touch before normal dispatch: a finger-down outside the
 * focused EditText hides the soft keyboard, and the touch then goes on to the views as usual.
 */
package com.zaldevik.wit.iov.order.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.order.view.impl.PurchaseCarView;

/**
 * 预订爱车
 */
@Route(path = "/order/purchase_car")
public class PurchaseCarActivity extends WitBaseActivity<PurchaseCarView> {
        @Override
        public Class<PurchaseCarView> createView() {
                return PurchaseCarView.class;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
                // Only ACTION_DOWN is checked, so a move or a lift never hides the keyboard. The
                // event reaches super in every case, so taps still reach their targets.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                        View view = getCurrentFocus();
                        // A null focus fails the EditText test, so getWindowToken is never called
                        // on null.
                        if (isShouldHideKeyboard(view, ev)) {
                                hideKeyboard(view.getWindowToken());
                        }
                }
                return super.dispatchTouchEvent(ev);
        }

        /**
         * Returns true only when the focused view is an EditText and the touch lies outside its
         * rectangle. Any other focused view, or none, returns false.
         */
        private boolean isShouldHideKeyboard(View v, MotionEvent event) {
                if (v instanceof EditText) {// 判断得到的焦点控件是否包含EditText
                        int[] leftTop = {0, 0};
                        //获取输入框当前的location位置
                        v.getLocationInWindow(leftTop);
                        int left = leftTop[0];
                        int top = leftTop[1];
                        int bottom = top + v.getHeight();
                        int right = left + v.getWidth();
                        // The edges are exclusive, so a touch exactly on a border counts as
                        // outside. Example: a field at (40, 300) sized 600×120 spans x 40–640 and
                        // y 300–420. A down at (700, 350) is outside and hides the keyboard; one
                        // at (100, 350) keeps it open.
                        return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
                }
                return false;
        }

        private void hideKeyboard(IBinder token) {
                if (token != null) {
                        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
                        im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
        }

        @Override
        public Drawable getWindowBackground() {
                return new ColorDrawable(Color.parseColor("#F7F7F9"));
        }

        @Override
        public String getActivityTitle() {
                return "预订爱车";
        }
}
