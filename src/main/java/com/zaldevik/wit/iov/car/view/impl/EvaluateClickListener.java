/*
 * Forwards a tap to the held RescueDetailsView's addEvaluation; RescueDetailsView sets it as the
 * evaluation panel's submit listener.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

public class EvaluateClickListener implements View.OnClickListener{
    public final RescueDetailsView rescueDetailsView;

    public EvaluateClickListener(RescueDetailsView rescueDetailsView) {
        this.rescueDetailsView = rescueDetailsView;
    }

    @Override
    public void onClick(View v) {
        rescueDetailsView.addEvaluation();
    }
}
