/*
 * Wires an AirConditionerView to its inflated layout and later undoes that wiring. The constructor
 * finds each required view by id under source, stores it in the target's fields, and attaches
 * click listeners that call the target's handler methods for the four control buttons and the back
 * button. unbind must run once, after construction: it nulls the target's view fields and detaches
 * every listener, and a second call throws.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.widget.ControlTextView;
import com.zaldevik.wit.iov.car.R;

public class AirConditionerView_ViewBinding implements Unbinder {
  public AirConditionerView target;

  /**
   * The clickable views are held here so unbind can still remove their listeners after it has
   * nulled the target's fields.
   */
  public View airSwitchView;

  public View airRapidHeatingView;

  public View airRapidCoolingView;

  public View airFrontWindshieldView;

  /**
   * The back button is bound only for its click and has no field on the target, so this is its
   * only reference.
   */
  public View backView;

  @UiThread
  public AirConditionerView_ViewBinding(AirConditionerView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string is used
    // in that exception's message.
    view = Utils.findRequiredView(source, R.id.tv_air_switch, "field 'tvAirSwitch' and method 'onAirSwitchClick'");
    // The view already found is cast rather than looked up again, and the cast throws if it is not
    // a ControlTextView.
    target.tvAirSwitch = Utils.castView(view, R.id.tv_air_switch, "field 'tvAirSwitch'", ControlTextView.class);
    airSwitchView = view;
    // The listener calls the constructor's target parameter, not this.target, so only removing the
    // listener in unbind drops its hold on the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAirSwitchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_air_rapid_heating, "field 'tvAirRapidHeating' and method 'onAirRapidHeatingClick'");
    target.tvAirRapidHeating = Utils.castView(view, R.id.tv_air_rapid_heating, "field 'tvAirRapidHeating'", ControlTextView.class);
    airRapidHeatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAirRapidHeatingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_air_rapid_cooling, "field 'tvAirRapidCooling' and method 'onAirRapidCoolingClick'");
    target.tvAirRapidCooling = Utils.castView(view, R.id.tv_air_rapid_cooling, "field 'tvAirRapidCooling'", ControlTextView.class);
    airRapidCoolingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAirRapidCoolingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_air_front_windshield, "field 'tvAirFrontWindshield' and method 'onAirFrontWindshieldClick'");
    target.tvAirFrontWindshield = Utils.castView(view, R.id.tv_air_front_windshield, "field 'tvAirFrontWindshield'", ControlTextView.class);
    airFrontWindshieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAirFrontWindshieldClick();
      }
    });
    // A plain View is wanted here, so no cast and no listener are needed.
    target.vwAirOpen = Utils.findRequiredView(source, R.id.iv_air_conditioner_open, "field 'vwAirOpen'");
    // Views that need no listener are looked up and cast in one step.
    target.rvNumberPicker = Utils.findRequiredViewAsType(source, R.id.rv_number_picker, "field 'rvNumberPicker'", RecyclerView.class);
    target.tvTemperatureValue = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value, "field 'tvTemperatureValue'", TextView.class);
    target.tvHumidityValue = Utils.findRequiredViewAsType(source, R.id.tv_humidity_value, "field 'tvHumidityValue'", TextView.class);
    target.tvWeatherValue = Utils.findRequiredViewAsType(source, R.id.tv_weather_value, "field 'tvWeatherValue'", TextView.class);
    target.tvACTemp = Utils.findRequiredViewAsType(source, R.id.tv_air_temp, "field 'tvACTemp'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshView'", PullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before any other cleanup, so a repeated unbind fails at the check
    // instead of clearing twice.
    AirConditionerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields stops it from holding the view tree after unbind.
    target.tvAirSwitch = null;
    target.tvAirRapidHeating = null;
    target.tvAirRapidCooling = null;
    target.tvAirFrontWindshield = null;
    target.vwAirOpen = null;
    target.rvNumberPicker = null;
    target.tvTemperatureValue = null;
    target.tvHumidityValue = null;
    target.tvWeatherValue = null;
    target.tvACTemp = null;
    target.mRefreshView = null;

    // Each listener is an anonymous class holding the target, so clearing it breaks the
    // view-to-target reference.
    airSwitchView.setOnClickListener(null);
    airSwitchView = null;
    airRapidHeatingView.setOnClickListener(null);
    airRapidHeatingView = null;
    airRapidCoolingView.setOnClickListener(null);
    airRapidCoolingView = null;
    airFrontWindshieldView.setOnClickListener(null);
    airFrontWindshieldView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
