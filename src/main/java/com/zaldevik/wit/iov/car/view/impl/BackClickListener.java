/*
 * Forwards a tap to the held RescueDetailsView's finish method; RescueDetailsView sets it as the
 * toolbar's home-as-up listener.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

public class BackClickListener implements View.OnClickListener{
    public final RescueDetailsView rescueDetailsView;

    public BackClickListener(RescueDetailsView rescueDetailsView) {
        this.rescueDetailsView = rescueDetailsView;
    }

    @Override
    public void onClick(View v) {
        rescueDetailsView.finish();
    }
}
