/*
 * Shows one recorded vehicle trip segment on an AMap map and plays it back along a seek bar.
 * onComplete wires the controls, sets up the map, reads the VIN and the segment's time range from
 * the launching intent, and asks the presenter to load the trip. setTripSummary fills the info
 * panel, and setTrajectoryPoint draws the track. currentLatLnglist is the shared state: its
 * indexes are the seek bar's progress values, and changeMapPoint moves and rotates the vehicle
 * marker to the point at that index. Playback progress arrives through setTrackProgress. User
 * drags and speed-spinner choices go back to the presenter.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ImageUtils;
import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.bean.insider.TripQueryBean;
import com.zaldevik.wit.iov.bean.insider.TripTrajectoryPointBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;

import org.aspectj.runtime.reflect.Factory;

import app.insider.presenter.VehicleTravelledDetailsPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;

@SuppressLint("NonConstantResourceId")
public class VehicleTravelledDetailsView extends BaseIovView<VehicleTravelledDetailsPresenter> {

    /**
     * Date pattern for the segment title and the trip date, with single-letter month and day
     * fields, so those digits carry no leading zero.
     */
    private static final String DATE_TITLE_FORMAT = "M\u6708d\u65e5";
    /**
     * Filled by ajc$preClinit from the static block: ajc$tjp_0 describes the track switch handler
     * and ajc$tjp_1 the info toggle, matching the handlers that pass each one to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    /**
     * Captures the digit run after the fixed prefix, with optional whitespace between them;
     * parseSegmentIndex keeps only the first match, so a title with the prefix followed by "12"
     * yields "12".
     */
    private static final Pattern SEGMENT_INDEX = Pattern.compile("行程\\s*(\\d+)");

    static {
        // Must run before any click handler builds a join point, because both handlers read these
        // static parts.
        ajc$preClinit();
    }

    @BindView(R2.id.map)
    MapView mapView;
    @BindView(R2.id.tv_trip_date)
    TextView tvTripDate;
    @BindView(R2.id.ll_trip_info)
    View llTripInfo;
    @BindView(R2.id.tv_mileage_value)
    TextView tvMileageValue;
    @BindView(R2.id.tv_mileage_unit)
    TextView tvMileageUnit;
    @BindView(R2.id.tv_duration_value)
    TextView tvDurationValue;
    @BindView(R2.id.tv_speed_value)
    TextView tvSpeedValue;
    @BindView(R2.id.tv_speed_unit)
    TextView tvSpeedUnit;
    @BindView(R2.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R2.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R2.id.tv_trip_start_time)
    TextView tvTripStartTime;
    @BindView(R2.id.tv_trip_end_time)
    TextView tvTripEndTime;
    @BindView(R2.id.tv_info_toggle)
    TextView tvInfoToggle;
    @BindView(R2.id.iv_track_switch)
    ImageView ivTrackSwitch;
    @BindView(R2.id.sp_track_multiple)
    Spinner spTrackMultiple;
    @BindView(R2.id.seb_track_progress)
    SeekBar sebTrackProgress;
    @BindView(R2.id.tv_play_start_time)
    TextView tvPlayStartTime;
    @BindView(R2.id.tv_play_end_time)
    TextView tvPlayEndTime;
    @BindView(R2.id.ll_trip_panel)
    View llTripPanel;
    @BindView(R2.id.cl_segment_header)
    View clSegmentHeader;
    @BindView(R2.id.tv_segment_title)
    TextView tvSegmentTitle;
    @BindView(R2.id.tv_segment_time_range)
    TextView tvSegmentTimeRange;

    /**
     * Spinner labels; the listener turns position p into presenter step 2^p, so the labels 1.0x to
     * 16.0x line up with steps 1, 2, 4, 8 and 16.
     */
    private final String[] multipleArray = {"1.0x", "2.0x", "4.0x", "8.0x", "16.0x"};
    /**
     * Mirrors the play switch's selected state; every place that changes it also updates
     * ivTrackSwitch in the same step.
     */
    private boolean isPlay = false;
    /**
     * Segment bounds in epoch milliseconds from the intent, 0 when the extra is missing; the
     * header and the trip load both skip a zero start.
     */
    private long segmentStartTime;
    private long segmentEndTime;
    /**
     * The moving vehicle marker; null whenever no track of two or more points is drawn, which
     * makes changeMapPoint return at once.
     */
    private Marker currentMarker;
    /**
     * Parsed track points in drawing order; an index here equals a seek bar progress value,
     * because the bar's max is set to size minus one.
     */
    private final List<LatLng> currentLatLnglist = new ArrayList<>();

    /**
     * Builds a non-draggable, flat marker anchored at the icon's centre, converting the drawable
     * resource to a bitmap for the icon; the caller decides whether to keep the returned marker.
     */
    private Marker addMarker(LatLng pos, final @DrawableRes int markIcon) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.draggable(false);
        markerOptions.position(pos);
        markerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(ImageUtils.drawable2Bitmap(ResourcesUtils.getDrawable(markIcon))));
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.setFlat(true);
        return mapView.getMap().addMarker(markerOptions);
    }

    // Join point descriptors for the single-click aspect around the two click handlers.
    private static void ajc$preClinit() {
        Factory factory = new Factory("VehicleTravelledDetailsView.java", VehicleTravelledDetailsView.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initData$1", "com.zaldevik.wit.iov.insider.view.VehicleTravelledDetailsView",
                "android.view.View", "view", "", "void"), 170);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$initData$0", "com.zaldevik.wit.iov.insider.view.VehicleTravelledDetailsView",
                "android.view.View", "view", "", "void"), 149);
    }

    /**
     * Ends playback one step early. With 5 points (max 4), progress 3 is applied. Progress 4 or
     * more resets both the bar and the presenter to 0 and stops playback. Setting the bar also
     * fires onProgressChanged, which moves the marker.
     */
    private void applyTrackProgress(int progress) {
        if (mPresenter == null || sebTrackProgress == null) {
            return;
        }
        if (currentLatLnglist.size() - 1 < progress + 1) {
            sebTrackProgress.setProgress(0);
            mPresenter.setProgress(0);
            stopPlayBack();
            return;
        }
        sebTrackProgress.setProgress(progress);
    }

    /**
     * A non-empty address from the trip data wins. Otherwise the label is cleared first, so an old
     * value never lingers, and a reverse-geocode lookup runs only when both coordinates and the
     * activity exist.
     */
    private void bindAddress(TextView target, String addressText, Double latitude, Double longitude) {
        if (!TextUtils.isEmpty(addressText)) {
            target.setText(addressText);
            return;
        }
        target.setText("");
        if (latitude == null || longitude == null || getActivity() == null) {
            return;
        }
        // The result arrives later, so the activity is checked again before the label is touched;
        // a missing regeocode address leaves the label empty.
        LocationHelper.getInstance().locationSearch(getActivity(), latitude, longitude, new LocationHelper.SimpleSearchListener() {
            @Override
            public void onSearchedSuccess(RegeocodeResult result) {
                super.onSearchedSuccess(result);
                if (getActivity() == null || result == null) {
                    return;
                }
                RegeocodeAddress address = result.getRegeocodeAddress();
                if (address != null) {
                    target.setText(address.getFormatAddress());
                }
            }
        });
    }

    /**
     * Does nothing without a start time. The date goes to both the segment title and tvTripDate,
     * and the index parsed from the intent's title is appended to the title only when one is
     * found.
     */
    private void bindSegmentHeader(String segmentTitle) {
        if (segmentStartTime <= 0L) {
            return;
        }
        String date = DateTimeUtils.getDateByMillis(segmentStartTime, DATE_TITLE_FORMAT);
        String order = parseSegmentIndex(segmentTitle);
        if (TextUtils.isEmpty(order)) {
            tvSegmentTitle.setText(date);
        } else {
            // The date, a dot separator, then the index wrapped in fixed text before and after it.
            tvSegmentTitle.setText(date + " · " + "\u7b2c" + order + "\u6bb5");
        }
        tvTripDate.setText(date);
        // The time range labels need both ends, so a missing end time leaves them at their layout
        // text.
        if (segmentEndTime > 0L) {
            String start = DateTimeUtils.getDateByMillis(segmentStartTime, "HH:mm");
            String end = DateTimeUtils.getDateByMillis(segmentEndTime, "HH:mm");
            tvSegmentTimeRange.setText(start + " - " + end);
            tvPlayStartTime.setText(DateTimeUtils.getDateByMillis(segmentStartTime, "HH:mm:ss"));
            tvPlayEndTime.setText(DateTimeUtils.getDateByMillis(segmentEndTime, "HH:mm:ss"));
        }
    }

    /**
     * Empty speed shows "--" with no unit. A value equal to the fixed sentinel string is shown
     * as-is without a unit. Any other text gets "km/h".
     */
    private void bindSpeed(String avgSpeedText) {
        if (TextUtils.isEmpty(avgSpeedText)) {
            tvSpeedValue.setText("--");
            tvSpeedUnit.setText("");
            return;
        }
        tvSpeedValue.setText(avgSpeedText);
        if ("\u65e0\u6548".equals(avgSpeedText)) {
            tvSpeedUnit.setText("");
        } else {
            tvSpeedUnit.setText("km/h");
        }
    }

    /**
     * Initial great-circle bearing from pos0 to pos1, in degrees clockwise from north, range [0,
     * 360). Due north gives 0, and from (0,0) to latitude 0, longitude 1 gives 90. A null end
     * gives 0.
     */
    private float calculateLineAngle(LatLng pos0, LatLng pos1) {
        if (pos0 == null || pos1 == null) {
            return 0;
        }
        double lon0 = pos0.longitude;
        double lon1 = pos1.longitude;
        double lat0 = pos0.latitude;
        double lat1 = pos1.latitude;
        double radLat0 = Math.toRadians(lat0);
        double radLat1 = Math.toRadians(lat1);
        double deltaLon = Math.toRadians(lon1 - lon0);
        double y = Math.sin(deltaLon) * Math.cos(radLat1);
        double x = Math.cos(radLat0) * Math.sin(radLat1) - Math.sin(radLat0) * Math.cos(radLat1) * Math.cos(deltaLon);
        // atan2 yields -180..180; adding 360 and taking modulo 360 maps -90 to 270 and leaves 90
        // at 90. The result is then narrowed to float.
        return Float.parseFloat(Double.toString((Math.toDegrees(Math.atan2(y, x)) + 360) % 360));
    }

    /**
     * Hours to a whole-minute "XhYm" label. For 1.755 hours: 105.3 minutes rounds to 105, giving
     * "1h45m". Null gives "--".
     */
    private String formatDuration(Double travelTimeHour) {
        if (travelTimeHour == null) {
            return "--";
        }
        int totalMinutes = (int) Math.round(travelTimeHour * 60);
        // A negative duration is shown as "0h0m" rather than with negative parts.
        if (totalMinutes < 0) {
            totalMinutes = 0;
        }
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        return hours + "h" + minutes + "m";
    }

    private void initData() {
        // The bar has no range until setTrajectoryPoint sets the max from the parsed points.
        sebTrackProgress.setMax(0);
        tvInfoToggle.setOnClickListener(this::onInfoToggleClick);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                R.layout.view_spinner_simple_item,
                R.id.tv_spinner_item,
                multipleArray);
        spTrackMultiple.setAdapter(adapter);
        spTrackMultiple.setSelection(0);
        spTrackMultiple.setPopupBackgroundResource(R.drawable.shape_com_white_round_8_bg);
        spTrackMultiple.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0..4 becomes step 1, 2, 4, 8 or 16, matching the label at that
                // position.
                mPresenter.setStep((int) Math.pow(2.0, position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ivTrackSwitch.setOnClickListener(this::onTrackSwitchClick);
        sebTrackProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change moves the marker, including programmatic ones from
                // applyTrackProgress. Only user drags are reported to the presenter, so
                // presenter-driven progress is not sent back to it.
                changeMapPoint(progress);
                if (fromUser) {
                    mPresenter.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    // Routed through SingleClickAspect to suppress repeated clicks.
    private void onInfoToggleClick(View view) {
        try {
            // Bundles the receiver, the clicked view and a join point built from ajc$tjp_1 for the
            // closure that SingleClickAspect runs around.
            Object[] args = {this, view, Factory.makeJP(ajc$tjp_1, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new InfoToggleClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static final void onInfoToggleClickAroundBody(VehicleTravelledDetailsView detailsView, View view, JoinPoint joinPoint) {
        // Visibility decides the direction: a visible panel is hidden and the label gets one fixed
        // text, while a hidden or invisible panel is shown and the label gets the other.
        boolean isExpanded = detailsView.llTripInfo.getVisibility() == View.VISIBLE;
        detailsView.llTripInfo.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        detailsView.tvInfoToggle.setText(isExpanded ? "\u5c55\u5f00" : "\u6536\u8d77");
    }

    // Routed through SingleClickAspect to suppress repeated clicks.
    private void onTrackSwitchClick(View view) {
        try {
            Object[] args = {this, view, Factory.makeJP(ajc$tjp_0, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new TrackSwitchClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static final void onTrackSwitchClickAroundBody(VehicleTravelledDetailsView detailsView, View view, JoinPoint joinPoint) {
        // The switch is flipped first and then undone if there is nothing to play, so a start
        // without a track leaves both isPlay and the icon off.
        detailsView.isPlay = !detailsView.isPlay;
        detailsView.ivTrackSwitch.setSelected(detailsView.isPlay);
        if (detailsView.isPlay) {
            // Playback needs at least two points, the same minimum setTrajectoryPoint requires
            // before it draws anything.
            if (detailsView.currentLatLnglist.size() <= 1) {
                detailsView.isPlay = false;
                detailsView.ivTrackSwitch.setSelected(false);
                detailsView.showToast("\u5f53\u524d\u65e0\u8f68\u8ff9");
                return;
            }
            detailsView.mPresenter.startTrackProgress();
        } else {
            detailsView.mPresenter.stopTrackProgress();
        }
    }

    /**
     * Fits the camera to every track point, then shifts it by half the gap between the trip
     * panel's height and the segment header's height. It needs two or more points and a map view.
     */
    private void moveCameraToTrack() {
        if (currentLatLnglist.size() <= 1 || mapView == null) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng latLng : currentLatLnglist) {
            builder.include(latLng);
        }
        // The bounds are fitted with 100 pixels of padding on each side.
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));

        // With a 600 px panel and a 100 px header, offset is 250, so the camera scrolls by -250
        // pixels vertically; an offset of zero or less skips the scroll.
        int headerHeight = clSegmentHeader.getHeight();
        float offset = (llTripPanel.getHeight() - headerHeight) / 2f;
        if (offset > 0) {
            mapView.getMap().moveCamera(CameraUpdateFactory.scrollBy(0, -offset));
        }
    }

    /**
     * Empty or malformed coordinate text gives null, and setTrajectoryPoint drops such points
     * instead of failing.
     */
    private Double parseCoord(String coord) {
        if (TextUtils.isEmpty(coord)) {
            return null;
        }
        try {
            return Double.parseDouble(coord);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Returns "" for an empty title or one without the prefix-and-digits pattern, so
     * bindSegmentHeader falls back to the bare date.
     */
    private String parseSegmentIndex(String segmentTitle) {
        if (TextUtils.isEmpty(segmentTitle)) {
            return "";
        }
        Matcher matcher = SEGMENT_INDEX.matcher(segmentTitle);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }

    /**
     * Shared by the end-of-track path and onDestroy; it tells the presenter to stop and clears
     * both the flag and the switch icon.
     */
    private void stopPlayBack() {
        mPresenter.stopTrackProgress();
        isPlay = false;
        ivTrackSwitch.setSelected(false);
    }

    /**
     * Ignores progress outside the list and any call before a marker exists. After moving, the
     * marker faces the next point; a single point gets no rotation.
     */
    public void changeMapPoint(int progress) {
        if (currentMarker == null) {
            return;
        }
        if (progress < 0 || progress >= currentLatLnglist.size()) {
            return;
        }
        currentMarker.setPosition(currentLatLnglist.get(progress));
        if (currentLatLnglist.size() <= 1) {
            return;
        }
        final float rotateAngle;
        // The last point has no successor, so it reuses the incoming segment's heading. With 3
        // points, progress 2 uses points 1 to 2, and progress 0 uses points 0 to 1.
        if (progress == currentLatLnglist.size() - 1) {
            rotateAngle = calculateLineAngle(currentLatLnglist.get(progress - 1), currentLatLnglist.get(progress));
        } else {
            rotateAngle = calculateLineAngle(currentLatLnglist.get(progress), currentLatLnglist.get(progress + 1));
        }
        // The marker receives 360 minus the bearing, so an eastward bearing of 90 gives 270.
        currentMarker.setRotateAngle(360 - rotateAngle);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_travelled_details;
    }

    @Override
    public void onComplete() {
        // The controls are wired before the map and before any data can arrive, so the seek bar
        // and spinner listeners are already in place.
        initData();
        // The privacy flags are set before onMapCreate first reaches the map.
        MapsInitializer.updatePrivacyShow(getActivity(), true, true);
        MapsInitializer.updatePrivacyAgree(getActivity(), true);
        onMapCreate();

        String carVin = getmIntent().getStringExtra("car_vin");
        segmentStartTime = getmIntent().getLongExtra("trajectory_start_time", 0L);
        segmentEndTime = getmIntent().getLongExtra("trajectory_end_time", 0L);
        bindSegmentHeader(getmIntent().getStringExtra("trip_segment_value"));

        // Without both a non-zero start and end time, no loading view appears and no trip is
        // requested.
        if (segmentStartTime != 0L && segmentEndTime != 0L) {
            showLoadingView();
            mPresenter.loadTrip(carVin, segmentStartTime, segmentEndTime);
        }
    }

    @Override
    public Class<VehicleTravelledDetailsPresenter> onCreatePresenter() {
        return VehicleTravelledDetailsPresenter.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map's lifecycle calls are forwarded only when the view was bound.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Playback is stopped before the map is destroyed.
        stopPlayBack();
        if (mapView != null) {
            LogUtils.d("mapView destroy");
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    public void onMapCreate() {
        mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(12));
        mapView.getMap().getUiSettings().setAllGesturesEnabled(true);
        mapView.getMap().getUiSettings().setCompassEnabled(false);
        mapView.getMap().getUiSettings().setScaleControlsEnabled(false);
        mapView.getMap().getUiSettings().setTiltGesturesEnabled(true);
        mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        mapView.getMap().getUiSettings().setZoomGesturesEnabled(true);
        // The saved-state bundle is passed on to the map view after its camera and UI settings are
        // applied.
        mapView.onCreate(getmBundle());
    }

    /**
     * Posts to the map view's queue, so applyTrackProgress runs on the UI thread whatever thread
     * calls this.
     */
    public void setTrackProgress(int progress) {
        if (mapView == null) {
            return;
        }
        mapView.post(() -> applyTrackProgress(progress));
    }

    public void setTrajectoryPoint(List<TripTrajectoryPointBean> list) {
        // The map, the point list and the moving marker are reset before validation, so a failed
        // load never leaves an earlier track on screen.
        mapView.getMap().clear();
        currentLatLnglist.clear();
        currentMarker = null;
        // A null list silently empties the bar. A list of zero or one items also shows the no-trip
        // toast.
        if (list == null || list.size() <= 1) {
            if (list != null) {
                showToast("\u8be5\u8f66\u5728\u5f53\u524d\u65f6\u95f4\u6bb5\u5185\u65e0\u884c\u7a0b");
            }
            sebTrackProgress.setMax(0);
            return;
        }

        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < list.size(); i++) {
            TripTrajectoryPointBean itemInfo = list.get(i);
            if (itemInfo == null) {
                continue;
            }
            // Null entries and points with a missing or unparsable latitude or longitude are
            // skipped without affecting the others.
            Double x = parseCoord(itemInfo.getLatitude());
            Double y = parseCoord(itemInfo.getLongitude());
            if (x == null || y == null) {
                continue;
            }
            LatLng pos = new LatLng(x, y);
            currentLatLnglist.add(pos);
            builder.include(pos);
        }

        // The check is repeated after filtering, since skipped points can leave fewer than two
        // usable ones.
        if (currentLatLnglist.size() <= 1) {
            showToast("\u8be5\u8f66\u5728\u5f53\u524d\u65f6\u95f4\u6bb5\u5185\u65e0\u884c\u7a0b");
            sebTrackProgress.setMax(0);
            return;
        }

        mapView.getMap().addPolyline(
                new PolylineOptions()
                        .addAll(currentLatLnglist)
                        .width(15)
                        .color(ResourcesUtils.getColor(R.color.app_com_blue_8fd))
        );

        // Start and end markers stay fixed; the third marker is the only one kept and is moved
        // during playback.
        addMarker(currentLatLnglist.get(0), R.mipmap.icon_line_start);
        addMarker(currentLatLnglist.get(currentLatLnglist.size() - 1), R.mipmap.icon_line_end);
        currentMarker = addMarker(currentLatLnglist.get(0), R.drawable.ic_icon_vehicle_state_offline);

        // The marker first faces the segment from point 0 to point 1, the same rule changeMapPoint
        // uses for index 0.
        final float angle = calculateLineAngle(currentLatLnglist.get(0), currentLatLnglist.get(1));
        currentMarker.setRotateAngle(360 - angle);
        // Progress runs from 0 to size minus one, so each value indexes currentLatLnglist
        // directly; setting it to 0 also fires onProgressChanged.
        sebTrackProgress.setMax(currentLatLnglist.size() - 1);
        sebTrackProgress.setProgress(0);
        // Posted so the camera move runs after the current pass, when moveCameraToTrack reads the
        // panel and header heights.
        mapView.post(this::moveCameraToTrack);
    }

    /**
     * A null summary resets mileage, duration and speed to placeholders but leaves the addresses
     * and times unchanged. Mileage shows "km" only when present.
     */
    public void setTripSummary(TripQueryBean tripInfo) {
        if (tripInfo == null) {
            tvMileageValue.setText("--");
            tvMileageUnit.setText("");
            tvDurationValue.setText("--");
            tvSpeedValue.setText("--");
            tvSpeedUnit.setText("");
            return;
        }

        if (TextUtils.isEmpty(tripInfo.getMileage())) {
            tvMileageValue.setText("--");
            tvMileageUnit.setText("");
        } else {
            tvMileageValue.setText(tripInfo.getMileage());
            tvMileageUnit.setText("km");
        }

        tvDurationValue.setText(formatDuration(tripInfo.getTravelTime()));
        bindSpeed(tripInfo.getAvgSpeed());
        bindAddress(tvStartAddress, tripInfo.getBeginAddress(), tripInfo.getBeginLatitude(), tripInfo.getBeginLongitude());
        bindAddress(tvEndAddress, tripInfo.getEndAddress(), tripInfo.getEndLatitude(), tripInfo.getEndLongitude());

        // Start and end times are set only when non-empty, so otherwise they keep their earlier
        // text.
        if (!TextUtils.isEmpty(tripInfo.getTripBeginTimeCov())) {
            tvTripStartTime.setText(tripInfo.getTripBeginTimeCov());
        }
        if (!TextUtils.isEmpty(tripInfo.getTripEndTimeCov())) {
            tvTripEndTime.setText(tripInfo.getTripEndTimeCov());
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked, so any throwable, checked or not, leaves without being
        // declared; the RuntimeException return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
