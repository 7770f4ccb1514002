/*
 * ButterKnife binding for CarOwnerCollegeView. The constructor finds four required tiles in the
 * inflated source view and gives each a debouncing click listener that forwards to the matching
 * handler on the target. unbind clears every listener and reference so the views no longer point
 * back at the target. The constructor runs on the UI thread, and unbind may be called only once.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class CarOwnerCollegeView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is also how a second unbind is detected.
   */
  public CarOwnerCollegeView target;

  /**
   * These four fields are kept only so unbind can detach the listeners; the target holds no field
   * for these tiles.
   */
  public View viewServiceKnowledge;

  public View viewVehiclePilotLamp;

  public View viewInstructions;

  public View viewServiceManual;

  @UiThread
  public CarOwnerCollegeView_ViewBinding(final CarOwnerCollegeView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the method in its message, so a missing
    // id fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.cl_service_knowledge, "method 'onClickServiceKnowledge'");
    viewServiceKnowledge = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickServiceKnowledge();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_vehicle_pilot_lamp, "method 'onClickVehiclePilotLamp'");
    viewVehiclePilotLamp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVehiclePilotLamp();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_instructions, "method 'onClickInstructions'");
    viewInstructions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInstructions();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_service_manual, "method 'onClickServiceManual'");
    viewServiceManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickServiceManual();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here instead of calling setOnClickListener on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewServiceKnowledge.setOnClickListener(null);
    viewServiceKnowledge = null;
    viewVehiclePilotLamp.setOnClickListener(null);
    viewVehiclePilotLamp = null;
    viewInstructions.setOnClickListener(null);
    viewInstructions = null;
    viewServiceManual.setOnClickListener(null);
    viewServiceManual = null;
  }
}
