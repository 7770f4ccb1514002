/*
 * Shows a bottom-anchored dialog holding a title and a map centred on a single marker at the given
 * coordinates. Title and location can be set before the dialog is shown; they are stored and
 * applied in onCreate, or applied at once if the views already exist. The map lifecycle is
 * forwarded by hand: onCreate creates the MapView and the close button destroys it, while onPause
 * and onResume reach the map only when called on this dialog.
 */
package com.zaldevik.wit.iov.base.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ImageUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.R;

/**
 * 高德地图弹窗
 */
public class WitBottomMapDialog extends AppCompatDialog {

    private TextView tvTitle;
    private MapView mapView;
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Distinguishes "no location yet" from a real 0,0 coordinate.
     */
    private boolean hasLocation = false;
    private String title;

    public WitBottomMapDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    /**
     * Looks up views by id and applies a stored title; the close button destroys the map before
     * dismissing. The window is then stretched to full width and pinned to the bottom.
     */
    private void initView() {
        this.tvTitle = findViewById(R.id.tv_title);
        if (this.tvTitle != null && this.title != null) {
            this.tvTitle.setText(this.title);
        }
        this.mapView = findViewById(R.id.map_view);

        ImageView ivClose = findViewById(R.id.iv_close);
        if (ivClose != null) {
            ivClose.setOnClickListener(view -> {
                onDestroy();
                dismiss();
            });
        }

        // 显示效果
        Window dialogWindow = getWindow();
        if (dialogWindow == null) return;

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
    }

    /**
     * Clears earlier markers so that each call leaves exactly one, then jumps without animation to
     * zoom 15 on it.
     */
    private void addMarkerAndMoveCamera() {
        LatLng location = new LatLng(latitude, longitude);
        this.mapView.getMap().clear();

        MarkerOptions markerOptions = new MarkerOptions()
                .position(location)
                .icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(ResourcesUtils.getDrawable(R.drawable.ic_icon_vehicle_state_offline))))
                .draggable(false);
        this.mapView.getMap().addMarker(markerOptions);

        this.mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_map_location);
        // initView must run first, because onMapCreate and the marker code use the mapView it
        // finds.
        initView();
        onMapCreate(savedInstanceState);
        if (this.hasLocation) {
            addMarkerAndMoveCamera();
        }
    }

    public void onDestroy() {
        if (this.mapView != null) {
            this.mapView.onDestroy();
        }
    }

    public void onMapCreate(Bundle savedInstanceState) {
        // Starts at zoom 12 with gestures on, tilt and zoom gestures allowed, and the compass,
        // scale bar and zoom buttons hidden; addMarkerAndMoveCamera overrides the zoom when a
        // location is known.
        this.mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(12.0f));
        this.mapView.getMap().getUiSettings().setAllGesturesEnabled(true);
        // 指南针
        this.mapView.getMap().getUiSettings().setCompassEnabled(false);
        // 比例尺
        this.mapView.getMap().getUiSettings().setScaleControlsEnabled(false);
        // 倾斜手势
        this.mapView.getMap().getUiSettings().setTiltGesturesEnabled(true);
        // 缩放按钮
        this.mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        // 缩放手势
        this.mapView.getMap().getUiSettings().setZoomGesturesEnabled(true);
        this.mapView.onCreate(savedInstanceState);
    }

    public void onPause() {
        if (this.mapView != null) {
            this.mapView.onPause();
        }
    }

    public void onResume() {
        if (this.mapView != null) {
            this.mapView.onResume();
        }
    }

    public void setLocation(double lat, double lng) {
        this.latitude = lat;
        this.longitude = lng;
        this.hasLocation = true;
        // Called before onCreate, this only stores the coordinates, and onCreate draws
        // them.
        if (this.mapView != null) {
            addMarkerAndMoveCamera();
        }
    }

    public void setTitle(String status) {
        this.title = status;
        // Called before onCreate, the title is stored and applied in initView.
        if (this.tvTitle == null) return;
        this.tvTitle.setText(status);
    }
}
