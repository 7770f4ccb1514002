package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zaldevik.wit.iov.message.R;

public class MapPickerView_ViewBinding implements Unbinder {
  public MapPickerView target;

  public View viewMyLocation;

  public View viewConfirm;

  @UiThread
  public MapPickerView_ViewBinding(final MapPickerView target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.message_map_view, "field 'mapView'", MapView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.message_et_search, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.message_iv_my_location, "field 'ivMyLocation' and method 'onClickMyLocation'");
    target.ivMyLocation = Utils.castView(view, R.id.message_iv_my_location, "field 'ivMyLocation'", ImageView.class);
    viewMyLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyLocation();
      }
    });
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.message_tv_current_address, "field 'tvCurrentAddress'", TextView.class);
    target.rvPoiList = Utils.findRequiredViewAsType(source, R.id.message_rv_poi_list, "field 'rvPoiList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.message_btn_confirm, "field 'btnConfirm' and method 'onClickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.message_btn_confirm, "field 'btnConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapPickerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.etSearch = null;
    target.ivMyLocation = null;
    target.tvCurrentAddress = null;
    target.rvPoiList = null;
    target.btnConfirm = null;

    viewMyLocation.setOnClickListener(null);
    viewMyLocation = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
