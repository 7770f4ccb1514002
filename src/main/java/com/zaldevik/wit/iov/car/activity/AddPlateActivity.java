/*
 * Screen routed at /car/path_add_plate. It renders AddPlateView, which the base class gets through
 * createView. It turns off the activity title, marks itself modal, does not fit system windows and
 * gives its window a fully transparent background, so only the view's own drawing is visible.
 */
package com.zaldevik.wit.iov.car.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.car.view.impl.AddPlateView;

@Route(path = "/car/path_add_plate")
public class AddPlateActivity extends WitBaseActivity<AddPlateView> {
    @Override
    public Class<AddPlateView> createView() {
        return AddPlateView.class;
    }

    @Override
    public String getActivityTitle() {
        // Returns a null title, paired with isNeedActivityTitle returning false.
        return null;
    }

    @Override
    public boolean isNeedActivityTitle() {
        return false;
    }

    @Override
    public boolean isModalType() {
        return true;
    }

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public Drawable getWindowBackground() {
        // Color.TRANSPARENT has zero alpha, so the window paints no background color of its own.
        return new ColorDrawable(Color.TRANSPARENT);
    }
}
