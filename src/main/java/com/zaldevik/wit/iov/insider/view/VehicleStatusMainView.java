/*
 * Shows one vehicle's status screen. It reads the VIN from the launching intent, asks the
 * presenter for status data, and renders the response passed to setVehicleStatus as a location, a
 * collection time and one pager tab per data group. Two switch labels choose energyType 100 or
 * 101, which select loadVehicleStatus or loadVehicleStatusFallback, and a switch change, a
 * pull-down and the initial setup all reload through onRefresh. Clicks on the switches and on the
 * location label go through SingleClickAspect with prebuilt join points before the static body
 * methods run. The location click needs a loaded status with both coordinates, then opens the
 * find-car route with parameters built from that status.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.tencent.cloud.uikit.widget.tabsegment.SlidingTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.bean.insider.VehicleStatusResponse;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.fragment.VehicleStatusDataFragment;

import app.insider.presenter.VehicleStatusPresenter;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Hashtable;

import org.aspectj.lang.JoinPoint;

@SuppressLint("NonConstantResourceId")
public class VehicleStatusMainView extends BaseIovView<VehicleStatusPresenter> implements PullRefreshLayout.OnRefreshListener {
    /**
     * These join-point descriptors are built once in the static block, before any click handler
     * passes them to Factory.makeJP.
     */
    private static JoinPoint.StaticPart rightSwitchClickJoinPoint;
    private static JoinPoint.StaticPart leftSwitchClickJoinPoint;
    private static JoinPoint.StaticPart locationClickJoinPoint;
    /**
     * Active data source: 100 pairs with the left label and loadVehicleStatus, and any other value
     * uses the fallback load. onComplete sets it to 100 before the first load.
     */
    private int energyType;
    /**
     * These bound views are filled by VehicleStatusMainView_ViewBinding and become null again
     * after its unbind.
     */
    @BindView(5711)
    PullRefreshLayout refreshLayout;
    @BindView(5964)
    SlidingTabLayout tabLayout;
    @BindView(6186)
    TextView tvCollectionTime;
    @BindView(6950)
    TextView tvStatusSwitchLeft;
    @BindView(6951)
    TextView tvStatusSwitchRight;
    @BindView(7122)
    TextView tvVehicleLocation;
    @BindView(7138)
    TextView tvVehicleVin;
    /**
     * Last non-null response. While it is still null, the location click does nothing.
     */
    private VehicleStatusResponse vehicleStatus;
    /**
     * Read from the car_vin intent extra in onComplete. Every load uses it, and it stands in for
     * an empty plate number.
     */
    private String vin;
    @BindView(7210)
    ViewPager vpContentPage;
    /**
     * Backs the pager adapter. Each response with group items rebuilds it in place.
     */
    private final ArrayList<VehicleStatusDataFragment> fragmentList = new ArrayList<>();
    /**
     * First page item id of the current fragment list. It grows with each rebuild, so new pages
     * never share a fragment tag with earlier ones.
     */
    private long pageIdBase;

    static {
        initJoinPoints();
    }

    /**
     * Each static part describes one click lambda registered in onComplete as a method taking a
     * View and returning void. The last argument is the source position recorded in the join
     * point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("VehicleStatusMainView.java", VehicleStatusMainView.class);
        rightSwitchClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onComplete$2", "com.zaldevik.wit.iov.insider.view.VehicleStatusMainView",
                "android.view.View", "view", "", "void"), 97);
        leftSwitchClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onComplete$1", "com.zaldevik.wit.iov.insider.view.VehicleStatusMainView",
                "android.view.View", "view", "", "void"), 96);
        locationClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onComplete$0", "com.zaldevik.wit.iov.insider.view.VehicleStatusMainView",
                "android.view.View", "view", "", "void"), 83);
    }

    /**
     * Right-switch click body. The view instance arrives as an argument. It selects type 101,
     * which statusSwitch ignores when 101 is already active.
     */
    public static final void onRightSwitchClickBody(VehicleStatusMainView vehicleStatusMainView, View view, JoinPoint joinPoint) {
        vehicleStatusMainView.statusSwitch(101);
    }

    /**
     * Left-switch counterpart: selects type 100.
     */
    public static final void onLeftSwitchClickBody(VehicleStatusMainView vehicleStatusMainView, View view, JoinPoint joinPoint) {
        vehicleStatusMainView.statusSwitch(100);
    }

    /**
     * Does nothing until a status has arrived. With both coordinates present it opens the find-car
     * route keyed by this VIN; otherwise it shows a toast and stays on the screen.
     */
    public static final void onVehicleLocationClickBody(VehicleStatusMainView vehicleStatusMainView, View view, JoinPoint joinPoint) {
        VehicleStatusResponse it = vehicleStatusMainView.vehicleStatus;
        if (it != null) {
            if (!TextUtils.isEmpty(it.getLatitude()) && !TextUtils.isEmpty(it.getLongitude())) {
                // getHashtable reads vehicleStatus, which the null check above guarantees is set.
                Hashtable<String, Object> bundleMap = vehicleStatusMainView.getHashtable();
                bundleMap.put("car_vin", vehicleStatusMainView.vin);
                RouterUtils.navigation("/car/nav_find_car", bundleMap);
                return;
            }
            vehicleStatusMainView.showToast("经纬度无效");
        }

    }

    /**
     * Callers must check vehicleStatus for null first. An empty plate number falls back to the
     * VIN; for example, plate "" with vin "V1" gives car_plate_no "V1". Coordinates are added only
     * when both strings are non-empty.
     */
    @NonNull
    private Hashtable<String, Object> getHashtable() {
        Hashtable<String, Object> it = new Hashtable<>();
        VehicleStatusResponse response = vehicleStatus;
        it.put("nav_find_car_mode", 1);
        String plateNo;
        if (TextUtils.isEmpty(response.getPlateNumber())) {
            plateNo = vin;
        } else {
            plateNo = response.getPlateNumber();
        }
        it.put("car_plate_no", plateNo);
        if (!TextUtils.isEmpty(response.getLatitude()) && !TextUtils.isEmpty(response.getLongitude())) {
            it.put("target_latitude", Double.parseDouble(response.getLatitude()));
            it.put("target_longitude", Double.parseDouble(response.getLongitude()));
        }
        // Hashtable rejects null values, so the address is only added when known
        if (response.getAddress() != null) {
            it.put("target_address", response.getAddress());
        }
        return it;
    }

    /**
     * Only wires tab taps to the pager. The titles and the pager link come later from
     * tabLayout.setViewPager in setVehicleStatus, and reselecting a tab does nothing.
     */
    private void initPage() {
        SlidingTabLayout slidingTabLayout = tabLayout;
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                vpContentPage.setCurrentItem(position);
            }
        });
    }

    // Each click is routed through SingleClickAspect before its body runs
    private void onVehicleLocationClick(View view) {
        try {
            // The arguments are packed as instance, clicked view, then a fresh join point whose
            // this and target are both this view.
            Object[] args = {this, view, Factory.makeJP(locationClickJoinPoint, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new LocationClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves here unchanged.
            throw rethrow(throwable);
        }
    }

    private void onLeftSwitchClick(View view) {
        try {
            Object[] args = {this, view, Factory.makeJP(leftSwitchClickJoinPoint, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new LeftSwitchClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void onRightSwitchClick(View view) {
        try {
            Object[] args = {this, view, Factory.makeJP(rightSwitchClickJoinPoint, this, this, view)};
            SingleClickAspect.aspectOf().aroundJoinPointSingle(new VehicleStatusMainLambda2Closure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns early when the type is already active, so tapping the highlighted label triggers no
     * reload. For example, going from 100, statusSwitch(101) deselects the left label, selects the
     * right one and calls onRefresh.
     */
    private void statusSwitch(int energyType2) {
        int i = energyType;
        if (i == energyType2) {
            return;
        }
        energyType = energyType2;
        TextView tvLeft = tvStatusSwitchLeft;
        tvLeft.setSelected(energyType2 == 100);
        TextView tvRight = tvStatusSwitchRight;
        // energyType already holds energyType2 here, so both selections compare against the new
        // value.
        tvRight.setSelected(energyType == 101);
        onRefresh();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vehicle_status_main;
    }

    /**
     * Shows the loading view, then picks the presenter call: exactly 100 uses loadVehicleStatus,
     * and any other value, 101 included, uses loadVehicleStatusFallback.
     */
    public void getVehicleStatus() {
        showLoadingView();
        int i = energyType;
        if (100 == i) {
            mPresenter.loadVehicleStatus(vin);
            return;
        }
        mPresenter.loadVehicleStatusFallback(vin);
    }

    @Override
    public void onComplete() {
        String stringExtra = getmIntent().getStringExtra("car_vin");
        vin = stringExtra;
        tvVehicleVin.setText(vin);
        // Set before the onRefresh call at the end, so the first load uses loadVehicleStatus and
        // matches the left label selected below.
        energyType = 100;
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        // Load-more is disabled, but setVehicleStatus still ends it along with the refresh.
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setTwinkEnable(true);
        tvVehicleLocation.setOnClickListener((view) -> {
            onVehicleLocationClick(view);
        });
        tvStatusSwitchLeft.setSelected(true);
        tvStatusSwitchLeft.setOnClickListener((view) -> {
            onLeftSwitchClick(view);
        });
        tvStatusSwitchRight.setOnClickListener((view) -> {
            onRightSwitchClick(view);
        });
        initPage();
        // Starts the first load once the listeners and the tab wiring are in place.
        onRefresh();
    }

    @Override
    public Class<VehicleStatusPresenter> onCreatePresenter() {
        return VehicleStatusPresenter.class;
    }

    @Override
    public void onLoading() {
    }

    @Override // com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout.OnRefreshListener
    public void onRefresh() {
        getVehicleStatus();
    }

    /**
     * Ends both refresh animations first, even for a null response. A null response otherwise
     * leaves the previous status, labels and pages in place.
     */
    public void setVehicleStatus(VehicleStatusResponse vehicleStatusResp) {
        refreshLayout.refreshComplete();
        refreshLayout.loadMoreComplete();
        if (vehicleStatusResp != null) {
            vehicleStatus = vehicleStatusResp;
            // Address precedence: the response's own address comes first. Next is an asynchronous
            // reverse-geocode lookup from the coordinates, whose address or failure reason is
            // written into the label later. Last is a fixed text when either coordinate is empty.
            if (TextUtils.isEmpty(vehicleStatusResp.getAddress())) {
                if (!TextUtils.isEmpty(vehicleStatusResp.getLatitude()) && !TextUtils.isEmpty(vehicleStatusResp.getLongitude())) {
                    double latitude = Double.parseDouble(vehicleStatusResp.getLatitude());
                    double longitude = Double.parseDouble(vehicleStatusResp.getLongitude());
                    LogUtils.d("vehicleStatus.getAddress() is null");
                    LocationHelper.getInstance().locationSearch(getActivity(), latitude, longitude, new LocationHelper.SimpleSearchListener() {
                        @Override
                        public void onSearchedFailure(String reason) {
                            super.onSearchedFailure(reason);
                            LogUtils.d("vehicleStatus.getAddress() is reason：" + reason);
                            tvVehicleLocation.setText(reason);
                        }

                        @Override
                        public void onSearchedSuccess(RegeocodeResult regeocodeResult) {
                            super.onSearchedSuccess(regeocodeResult);
                            RegeocodeAddress it = regeocodeResult.getRegeocodeAddress();
                            LogUtils.d("vehicleStatus.getAddress() is " + it.getFormatAddress());
                            tvVehicleLocation.setText(it.getFormatAddress());
                        }
                    });
                } else {
                    tvVehicleLocation.setText("定位无效");
                }
            } else {
                tvVehicleLocation.setText(vehicleStatusResp.getAddress());
            }
            // A missing acquisition time is shown as millis 0.
            tvCollectionTime.setText(DateTimeUtils.getDateByMillis(vehicleStatusResp.getAcquisitionTime() == null ? 0L : vehicleStatusResp.getAcquisitionTime()));
            // Without group items, the location and time still update but the old pages stay.
            if (vehicleStatusResp.getGroupItems() == null) {
                return;
            }
            // Returns the tabs to the first position before the old pages are dropped. This is
            // skipped on the first build, when there is nothing to reset.
            if (!fragmentList.isEmpty()) {
                tabLayout.setCurrentTab(0);
            }
            // Example: a first response with 3 groups gets item ids 0, 1 and 2. The next rebuild
            // adds 3, so its pages get ids 3, 4 and so on.
            pageIdBase += fragmentList.size();
            fragmentList.clear();
            // Titles and fragments are filled in the same index order, so tab i names page i.
            String[] arrayTabLayout = new String[vehicleStatusResp.getGroupItems().size()];
            int length = arrayTabLayout.length;
            for (int idx = 0; idx < length; idx++) {
                arrayTabLayout[idx] = vehicleStatusResp.getGroupItems().get(idx).getGroupName();
                fragmentList.add(new VehicleStatusDataFragment(vehicleStatusResp.getGroupItems().get(idx)));
            }
            // A new adapter is set on each rebuild. Its count, items and ids read the current
            // fragmentList and pageIdBase.
            vpContentPage.setAdapter(new FragmentPagerAdapter(getActivity().getSupportFragmentManager(), 1) {
                @Override
                public int getCount() {
                    return VehicleStatusMainView.this.fragmentList.size();
                }

                @Override
                @NonNull
                public Fragment getItem(int position) {
                    return VehicleStatusMainView.this.fragmentList.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return VehicleStatusMainView.this.pageIdBase + position;
                }
            });
            tabLayout.setViewPager(vpContentPage, arrayTabLayout);
        }
    }

    /**
     * Throws the given Throwable through an unchecked cast to T, so checked exceptions escape
     * without being wrapped or declared. It never returns; the return type only lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
