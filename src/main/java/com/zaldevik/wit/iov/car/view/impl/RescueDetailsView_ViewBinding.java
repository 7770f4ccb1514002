/*
 * Connects a RescueDetailsView to the views of its inflated layout, and later disconnects it. The
 * constructor looks up each required child of source by id, checks its type and stores it in a
 * field of target. unbind then drops the link to target and sets every one of those fields to
 * null. The constructor must run first, and unbind may run only once, because unbind treats the
 * stored target as proof that the bindings are still live.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.widget.EvaluationView;

public class RescueDetailsView_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null value is how a second unbind call is
     * detected.
     */
    public RescueDetailsView target;

    /**
     * Must run on the UI thread after inflation. Every lookup here is required: a missing id or a
     * view of another type makes the lookup fail instead of leaving the field null. The quoted
     * text only names the field in that failure message.
     */
    @UiThread
    public RescueDetailsView_ViewBinding(RescueDetailsView target, View source) {
        this.target = target;
        target.mIvRescueStatus = Utils.findRequiredViewAsType(source, R.id.iv_rescue_status_icon, "field 'mIvRescueStatus'",
                ImageView.class);
        target.mTvRescueName = Utils.findRequiredViewAsType(source, R.id.tv_details_info_name, "field 'mTvRescueName'", TextView.class);
        target.mTvRescuePhone = Utils.findRequiredViewAsType(source, R.id.tv_details_info_phone, "field 'mTvRescuePhone'", TextView.class);
        target.mTvRescuePlateNo = Utils.findRequiredViewAsType(source, R.id.tv_details_info_plate_no, "field 'mTvRescuePlateNo'",
                TextView.class);
        target.mTvRescueVin = Utils.findRequiredViewAsType(source, R.id.tv_details_info_vin_info, "field 'mTvRescueVin'", TextView.class);
        target.mTvRescueAddress = Utils.findRequiredViewAsType(source, R.id.tv_details_info_address, "field 'mTvRescueAddress'",
                TextView.class);
        target.mTvRescueTime = Utils.findRequiredViewAsType(source, R.id.tv_details_info_time, "field 'mTvRescueTime'", TextView.class);
        target.mTvRescueUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_details_info_update_time, "field 'mTvRescueUpdateTime'",
                TextView.class);
        // A constraint-layout Group, so the target can show or hide the whole set of rescue-info
        // views through this one reference.
        target.mRescueInfo = Utils.findRequiredViewAsType(source, R.id.group_rescue_info, "field 'mRescueInfo'", Group.class);
        target.mTvRescueNone = Utils.findRequiredViewAsType(source, R.id.tv_rescue_info_none, "field 'mTvRescueNone'", TextView.class);
        target.mTvRescueAgency = Utils.findRequiredViewAsType(source, R.id.tv_rescue_agency, "field 'mTvRescueAgency'", TextView.class);
        target.mTvRescuePerson = Utils.findRequiredViewAsType(source, R.id.tv_rescue_agency_person, "field 'mTvRescuePerson'",
                TextView.class);
        target.mTvRescuePersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_rescue_agency_phone, "field 'mTvRescuePersonPhone'",
                TextView.class);
        target.mViewEvaluation = Utils
                .findRequiredViewAsType(source, R.id.ev_rescue_evaluation, "field 'mViewEvaluation'", EvaluationView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshLayout'",
                PullRefreshLayout.class);
    }

    /**
     * Marked CallSuper, so a subclass that overrides it must still call this version to clear the
     * fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        RescueDetailsView target = this.target;
        // A null target means unbind already ran, and a repeated call fails loudly instead of
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call hits the check above.
        this.target = null;

        // Dropping each view reference lets the view tree be released while the target object
        // itself may live on.
        target.mIvRescueStatus = null;
        target.mTvRescueName = null;
        target.mTvRescuePhone = null;
        target.mTvRescuePlateNo = null;
        target.mTvRescueVin = null;
        target.mTvRescueAddress = null;
        target.mTvRescueTime = null;
        target.mTvRescueUpdateTime = null;
        target.mRescueInfo = null;
        target.mTvRescueNone = null;
        target.mTvRescueAgency = null;
        target.mTvRescuePerson = null;
        target.mTvRescuePersonPhone = null;
        target.mViewEvaluation = null;
        target.mRefreshLayout = null;
    }
}
