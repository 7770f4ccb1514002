/*
 * Binds the engineering-test screen's views to an EngineeringTestingView and wires its twelve
 * buttons to the target's click methods. The constructor looks up each view by id inside the given
 * root. It stores the text view and the two power buttons in the target's fields, and gives every
 * button a debouncing listener that calls the matching target method. Each clicked view is also
 * kept in one of view2 to view13 so that unbind can detach its listener. unbind may run only once
 * after the constructor, and it clears both the target's fields and all listeners.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.car.R;

public class EngineeringTestingView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  public EngineeringTestingView target;

  /**
   * view2 to view13 hold the clicked views in binding order; for the buttons that have no field on
   * the target, these slots are the only way unbind can reach them to remove their listeners.
   */
  public View view2;

  public View view3;

  public View view4;

  public View view5;

  public View view6;

  public View view7;

  public View view8;

  public View view9;

  public View view10;

  public View view11;

  public View view12;

  public View view13;

  @UiThread
  public EngineeringTestingView_ViewBinding(EngineeringTestingView target, View source) {
    this.target = target;

    View view;
    // When the id is missing from source, or the view is not a TextView, this throws
    // IllegalStateException with the description string in its message, so a layout mismatch fails
    // at bind time instead of on first use.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The power-on button is both a field and a click target, so it is looked up once as a plain
    // View, cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_power_on, "field 'btnPowerOn' and method 'onClickPowerOn'");
    target.btnPowerOn = Utils.castView(view, R.id.btn_power_on, "field 'btnPowerOn'", Button.class);
    view2 = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a rapid
    // double tap calls onClickPowerOn once; the view passed to doClick is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPowerOn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_power_off, "field 'btnPowerOff' and method 'onClickPowerOff'");
    target.btnPowerOff = Utils.castView(view, R.id.btn_power_off, "field 'btnPowerOff'", Button.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPowerOff();
      }
    });
    // From here on the buttons are click targets only, with no field on the target, so each found
    // view goes straight into its viewN slot.
    view = Utils.findRequiredView(source, R.id.btn_door_unlock, "method 'onClickDoorUnLock'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDoorUnLock();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_door_lock, "method 'onClickDoorLock'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDoorLock();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_air_on, "method 'onClickAirOn'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAirOn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_air_off, "method 'onClickAirOff'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAirOff();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_air_rapid_heating, "method 'onClickAirRapidHeating'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAirRapidHeating();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_air_rapid_cooling, "method 'onClickAirRapidCooling'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAirRapidCooling();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_air_front_windshield, "method 'onClickAirFrontWindshield'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAirFrontWindshield();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remote_diagnosis, "method 'onClickRemoteDiagnosis'");
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemoteDiagnosis();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remote_clear, "method 'onClickRemoteClear'");
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemoteClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sms, "method 'onClickSms'");
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSms();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EngineeringTestingView target = this.target;
    // Clearing target before anything else makes a second unbind call throw here instead of
    // dereferencing slots that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three fields the constructor filled are nulled, so the target stops holding these
    // views.
    target.tvContent = null;
    target.btnPowerOn = null;
    target.btnPowerOff = null;

    // Each listener is removed before its slot is nulled, because the anonymous listener captures
    // target and would otherwise keep it reachable from the view tree.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
  }
}
