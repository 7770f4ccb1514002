/*
 * Connects BatteryPreheatingDetailsView's annotated fields and title-tap handlers to views in the
 * inflated layout, and undoes all of it in unbind. The constructor looks up each field's view by
 * resource id and assigns it on the target. It then attaches debounced click listeners to the
 * three title views, which forward to onFrequencyClick, onDateClick and onTimeClick. The title
 * views are kept in fields so that unbind can remove those listeners. The cancel and save buttons
 * get their click listeners from the view's own initView, not here.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.car.R;

public class BatteryPreheatingDetailsView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value is how a second unbind is
   * detected.
   */
  public BatteryPreheatingDetailsView target;

  public View frequencyTitleView;

  public View dateTitleView;

  public View timeTitleView;

  /**
   * Must run on the UI thread after the layout is inflated. A missing id, or a view of the wrong
   * type, makes the ButterKnife lookup throw, and the message names the field or method given in
   * the description string.
   */
  @UiThread
  public BatteryPreheatingDetailsView_ViewBinding(BatteryPreheatingDetailsView target,
      View source) {
    this.target = target;

    View view;
    target.tvFrequencyValue = Utils.findRequiredViewAsType(source, R.id.tv_frequency_value, "field 'tvFrequencyValue'", TextView.class);
    target.ivFrequencyRight = Utils.findRequiredView(source, R.id.iv_frequency_right, "field 'ivFrequencyRight'");
    target.tvDateValue = Utils.findRequiredViewAsType(source, R.id.tv_date_value, "field 'tvDateValue'", TextView.class);
    target.ivDateRight = Utils.findRequiredView(source, R.id.iv_date_right, "field 'ivDateRight'");
    target.tvTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_time_value, "field 'tvTimeValue'", TextView.class);
    target.ivTimeRight = Utils.findRequiredView(source, R.id.iv_time_right, "field 'ivTimeRight'");
    target.tvVehicleStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_status_value, "field 'tvVehicleStatusValue'", TextView.class);
    target.tvAccordingStartValue = Utils.findRequiredViewAsType(source, R.id.tv_according_start_value, "field 'tvAccordingStartValue'", TextView.class);
    target.tvExpectFinishValue = Utils.findRequiredViewAsType(source, R.id.tv_expect_finish_value, "field 'tvExpectFinishValue'", TextView.class);
    target.tvModeValue = Utils.findRequiredViewAsType(source, R.id.tv_mode_value, "field 'tvModeValue'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_frequency_title, "method 'onFrequencyClick'");
    frequencyTitleView = view;
    // ButterKnife's debouncing listener drops further clicks until its re-enable runs on the main
    // thread, so a quick double tap invokes the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFrequencyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_title, "method 'onDateClick'");
    dateTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_title, "method 'onTimeClick'");
    timeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClick();
      }
    });
  }

  /**
   * Calling this twice throws. The first call nulls every bound field on the target so the views
   * can be released. It also removes the three title listeners, because each one holds a reference
   * to the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    BatteryPreheatingDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFrequencyValue = null;
    target.ivFrequencyRight = null;
    target.tvDateValue = null;
    target.ivDateRight = null;
    target.tvTimeValue = null;
    target.ivTimeRight = null;
    target.tvVehicleStatusValue = null;
    target.tvAccordingStartValue = null;
    target.tvExpectFinishValue = null;
    target.tvModeValue = null;
    target.tvCancel = null;
    target.tvSave = null;

    frequencyTitleView.setOnClickListener(null);
    frequencyTitleView = null;
    dateTitleView.setOnClickListener(null);
    dateTitleView = null;
    timeTitleView.setOnClickListener(null);
    timeTitleView = null;
  }
}
