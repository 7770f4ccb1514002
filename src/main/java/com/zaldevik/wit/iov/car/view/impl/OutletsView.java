/*
 * Shows service outlets near the user on a map, with a list panel that can be dragged between a
 * collapsed and an expanded height. Startup in onComplete runs the GPS and permission checks, then
 * starts location; resetLocation turns a new city code into onChangeCity, which asks the presenter
 * for one page of outlets. Each reply arrives in setDatas, which sorts it, fills the adapter,
 * advances mPageNum and adds markers. The fields isResRequest, mPendingCityCode and mPageNum let
 * only one search run at a time. Tapping an outlet marker shows a detail card. Navigation from the
 * list, the card or the car bubble goes through the shared latLng field and a package-permission
 * check.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ImageUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.utils.ScreenUtil;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.AppConfigUtils;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.base.widget.NavigationDialog;
import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.adapter.OutletsAdapter;
import com.zaldevik.wit.iov.car.presenter.impl.OutletsPresenter;
import com.zaldevik.wit.iov.car.view.IOutletsView;
import com.zaldevik.wit.iov.car.viewholder.OutletsHolder;

import app.trip.MapStatusUtils;
import app.trip.UiUtil;
import tracker.PageTracker;
import com.alibaba.android.arouter.launcher.ARouter;
import listener.OutletsListener;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 附近网点
 */
@SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
public class OutletsView extends IOutletsView<OutletsPresenter>
        implements OutletsListener, AMap.OnMarkerClickListener,PullRefreshLayout.OnRefreshListener  {
    // Passed to the GPS-service check; the settings screen reports back through onActivityResult,
    // which retries startOutletsLocation.
    private static final int REQUEST_CODE_OPEN_GPS_FOR_OUTLETS = 204;
    // Location-permission request code; onPermissionsGranted checks for it to retry location, and
    // sends every other code to tryExecuteInstructions.
    private static final int REQUEST_LOCATION_FOR_OUTLETS = 104;
    @BindView(R2.id.view_outlets_list)
    public View mViewList;
    @BindView(R2.id.view_outlets_empty)
    public View mViewEmpty;
    @BindView(R2.id.rv_outlets_content)
    RecyclerView mRvOutletsContent;
    @BindView(R2.id.iv_map_state)
    public ImageView mIvState;
    @BindView(R2.id.view_outlets_item)
    public View mViewOutletsItem;
    @BindView(R2.id.rb_collect_icon)
    public RadioButton mCollectIcon;
    @BindView(R2.id.view_my_collect)
    public View mViewMyCollect;
    @BindView(R2.id.iv_map_car)
    public ImageView mIvMapCar;
    @BindViews({R2.id.tv_outlets_search_all, R2.id.tv_outlets_search_service_station, R2.id.tv_outlets_search_dealer})
    protected List<TextView> tvLabelTexts;
    @BindView(R2.id.refreshLayout)
    PullRefreshLayout mRefreshLayout;
    // 当前附近网点返回的页数
    private int mPageNum;
    private int mStateCloseHeight;
    private int mStateOpenHeight;
    //地图是否展开
    private boolean stateOpen = false;
    // 附近网点adapter
    private OutletsAdapter mOutletsAdapter;
    // 类型  0 全部   2销售网点  1维修网点
    private int mType = 0;
    //定位是否已初始化
    private boolean outletsLocationReady;

    private Marker mCarMarker;
    // The outlet marker currently drawn with the enlarged icon, and its bean; markerAnim uses them
    // to shrink it back when another marker is tapped.
    private Marker beforeMarker;
    private OutletsBean beforeOutletsBean;
    private OutletsHolder outletsHolder;
    private CarLocationBean carLocationBean;
    // True from the moment onChangeCity sends a search until setDatas handles its reply; while it
    // is set, no second search is sent.
    private boolean isResRequest;
    // City code of a search asked for while another was still in flight; setDatas starts it
    // instead of using the reply that just arrived.
    private String mPendingCityCode;

    // Navigation target read by tryExecuteInstructions; it is written by list item clicks, the
    // detail card's nav icon and the car info window, so the most recent writer wins.
    private LatLng latLng;

    @OnClick(R2.id.view_my_collect)
    public void onClickCollect(){
        if (LoginManager.getInstance().checkAndStartLogin()) {
            ARouter.getInstance().build("/car/service_outlets_collect").withParcelable("LatLng", mNowLatLng).navigation();
         }
     }

    @Override
    public void onClickCollect(OutletsBean bean,int position) {
        // 判断点击前的状态以确定调用相应的接口
        if (bean.isCollect()) { // 已收藏，需要取消
            WitDialogUtils.showTipDialog(getActivity(), "确定取消当前收藏记录吗？", (dialog, which) -> {
                dialog.dismiss();
                bean.setCollect(0);
                if (position >= 0) {
                    mOutletsAdapter.getData().set(position, bean);
                }
                mOutletsAdapter.notifyDataSetChanged();
                mPresenter.collectOutlet(bean.getDealerCode());
            });
        } else { // 未收藏，需要添加
            bean.setCollect(1);
            if (position >= 0) {
                mOutletsAdapter.getData().set(position, bean);
            }
            mOutletsAdapter.notifyDataSetChanged();
            mPresenter.addOutletCollect(bean.getDealerCode());
        }
    }


    // Creates the car marker once and moves it on later calls. The bean is attached with
    // setObject, so onMarkerClick and CarLocationInfoWindow can tell car markers from outlet
    // markers by type. With animateCamera the camera jumps, without animation, to the car and
    // opens its bubble.
    private void addCarMarker(boolean animateCamera) {
        if (carLocationBean == null) {
            return;
        }
        LatLng position = MapStatusUtils.toLatLng(carLocationBean.getLatitude(), carLocationBean.getLongitude());
        // MapStatusUtils.toLatLng can return null, and that case leaves the map unchanged.
        if (position == null) {
             return;
        }
        if (mCarMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(position);//定位经度纬度
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(ResourcesUtils.
                    getDrawable(R.mipmap.ic_icon_map_car_location))));
            markerOptions.draggable(false);
            markerOptions.setFlat(true);
            mCarMarker = mViewMap.getMap().addMarker(markerOptions);
            mCarMarker.setObject(carLocationBean);
            mCarMarker.setInfoWindowEnable(true);
        } else {
            mCarMarker.setPosition(position);
            mCarMarker.setObject(carLocationBean);
        }
        if (animateCamera) {
            mViewMap.getMap().moveCamera(CameraUpdateFactory.changeLatLng(position));
            mCarMarker.showInfoWindow();
        }
    }

    /**
     * 开始获取车辆位置信息
     *
     * @param animateCamera 是否移动地图
     */
    private void getCarLocation(boolean animateCamera) {
        // With a login and a default VIN the presenter loads the car position and later calls
        // setCarLocation. Otherwise only experience mode gets a reply, from
        // showLocationUnavailable; any other case does nothing.
        if (LoginManager.getInstance().isLogin() && !TextUtils.isEmpty(VehicleUtils.getInstance().getDefaultVin())) {
            mPresenter.loadCarLocation(VehicleUtils.getInstance().getDefaultVin(), animateCamera);
        } else {
            if (VehicleUtils.getInstance().isExperienceMode()) {
                mPresenter.showLocationUnavailable(animateCamera);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        // 交互监听
        mIvState.setOnTouchListener(new View.OnTouchListener() {
            // Keeps the finger's y at ACTION_DOWN and its latest y during ACTION_MOVE, both
            // relative to the handle view, so ACTION_UP can tell a tap from a drag.
            public float currentY;
            public float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        currentY = event.getY();
                        // While the panel is open, each move value is lowered by 70 px before it
                        // is passed on, so an upward drag asks for 70 px more height than the raw
                        // offset.
                        if (stateOpen) {
                            currentY = currentY - 70;
                        }
                        moveView(currentY, false);
                        break;
                    case MotionEvent.ACTION_UP:
                        float moveY = event.getY();
                        float mY = Math.abs(moveY - downY);
                        // A release less than 12 px from the touch-down point counts as a tap and
                        // toggles the panel. A longer drag snaps the panel using the last move
                        // value and not the release position.
                        if (mY < 12) {
                            onClickState2();
                        } else {
                            moveView(currentY, true);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 初始化地图可移动到高度
     */
    private void initRefreshLayoutHeight() {
        // The panel starts collapsed at mStateCloseHeight, which matches stateOpen starting as
        // false.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        params.height = mStateCloseHeight;
        mIvState.setImageResource(R.drawable.ic_map_pull_up);
        mRefreshLayout.setLayoutParams(params);
    }

    /**
     * marker点击动画
     *
     */
    private void markerAnim(OutletsBean bean, Marker marker) {
        // The detail card slides down by its own measured height and comes back over 500 ms, so
        // its content visibly changes when it is refilled.
        float currentTranslationY = mViewOutletsItem.getTranslationY();
        float mTranslationY = mViewOutletsItem.getMeasuredHeight();
        //属性动画
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mViewOutletsItem,
                "translationY",
                currentTranslationY,
                currentTranslationY + mTranslationY,
                currentTranslationY);
        objectAnimator.setDuration(500);
        objectAnimator.start();
        //更新点击后的marker
        if (beforeMarker != null && beforeOutletsBean != null) {
            int beforeDrawable;
            // Dealer type "2" maps to the service-station icon and any other value to the dealer
            // icon, for both the normal and the enlarged icon.
            if (TextUtils.equals(beforeOutletsBean.getDealerType(), "2")) {
                beforeDrawable = R.drawable.ic_icon_map_service_station;
            } else {
                beforeDrawable = R.drawable.ic_icon_map_dealer;
            }
            beforeMarker.setIcon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(ResourcesUtils.getDrawable(beforeDrawable))));
        }
        int drawable;
        if (TextUtils.equals(bean.getDealerType(), "2")) {
            drawable = R.drawable.ic_icon_map_service_station_biger;
        } else {
            drawable = R.drawable.ic_icon_map_dealer_biger;
        }
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawable2Bitmap(ResourcesUtils.getDrawable(drawable))));
        beforeMarker = marker;
        beforeOutletsBean = bean;
    }

    /**
     * 申请网点定位权限
     */
    private void requestOutletsLocationPermission() {
        // With brand index 1 the library's explanation dialog is shown and the system request
        // starts at once. Other brands see a local dialog first, and the request starts only when
        // the user confirms.
        if (AppConfigUtils.getInstance().getDefaultBrandIndex() == 1) {
        PermissionUtils.getInstance().showPermissionDeniedDialog(
                getActivity(),
                "为您匹配附近的网点，APP需申请位置权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。");
        PermissionUtils.getInstance().requestLocationPermissions(
                getActivity(),
                REQUEST_LOCATION_FOR_OUTLETS);
    } else {
            AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.dialog_permission_style)
                    .setTitle("权限申请提示")
                    .setMessage("为您匹配附近的网点，APP需申请位置权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。")
                    .setPositiveButton("确定", (dialog1, which) -> {
                        PermissionUtils.getInstance().requestLocationPermissions(getActivity(), REQUEST_LOCATION_FOR_OUTLETS);
                    })
                    .setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss())
                    .create();
            dialog.show();
        }
    }

    private void requestPermissions(int uiAction) {
        PermissionUtils.getInstance().showPermissionDeniedDialog(getActivity(),
                "为您提供导航功能，APP需申请查询已安装应用列表权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。");
        // The uiAction passed in becomes the request code, so onPermissionsGranted can pass it
        // back to tryExecuteInstructions.
        PermissionUtils.getInstance().requestAllPackagePermissions(getActivity(), uiAction);
    }


    private void showItemData(OutletsBean outletsBean) {
        // Distance is measured from mNowLatLng, the map camera centre. Below 1000 m it shows whole
        // metres (850.7 becomes "850m"); above, it shows kilometres with up to two decimals
        // (1234.5 becomes "1.23km", 1500 becomes "1.5km"). Without a centre or coordinates it
        // shows "-" and hides the nav icon.
        outletsHolder.bindData(outletsBean);
        if (mNowLatLng != null && !TextUtils.isEmpty(outletsBean.getLatitude())&& !TextUtils.isEmpty(outletsBean.getLongitude())) {
            LatLng outletsLatLng = new LatLng(Double.parseDouble(outletsBean.getLatitude()), Double.parseDouble(outletsBean.getLongitude()));
            float distance = AMapUtils.calculateLineDistance(mNowLatLng, outletsLatLng);
            String distanceString;
            if(distance < 1000.0f) {
                distanceString = (int) distance + "m";
            } else {
                distanceString = new DecimalFormat("0.##").format(0.001f * distance) + "km";
            }
            outletsHolder.mTvOutletsDistance.setText(distanceString);
            outletsHolder.mTvNavIcon.setVisibility(View.VISIBLE);
            outletsHolder.mTvNavIcon.setOnClickListener(v -> {
                latLng = new LatLng(outletsLatLng.latitude,outletsLatLng.longitude);
                tryExecuteInstructions(102);
            });
        } else {
            outletsHolder.mTvOutletsDistance.setText("-");
            outletsHolder.mTvNavIcon.setVisibility(View.INVISIBLE);
        }
        outletsHolder.mCollectIcon.setVisibility(View.VISIBLE);
        if (!LoginManager.getInstance().isLogin() || VehicleUtils.getInstance().isExperienceMode()) {
            mCollectIcon.setVisibility(View.INVISIBLE);
        }
        outletsHolder.mCollectIcon.setChecked(outletsBean.isCollect());
        // The collect index is looked up at click time, so it follows the bean's current place
        // after the list has been re-sorted or extended.
        outletsHolder.mCollectIcon.setOnClickListener(v -> onClickCollect(outletsBean, mOutletsAdapter.getData().indexOf(outletsBean)));
    }

    private void sort(List<OutletsBean> outletsBeanList) {
        if (outletsBeanList == null || outletsBeanList.isEmpty()) {
            return;
        }
        // List.sort works in place, so both a fresh page and the merged adapter list are reordered
        // without a copy.
        outletsBeanList.sort((o1, o2) -> {
            boolean has1 = !TextUtils.isEmpty(o1.getLatitude()) && !TextUtils.isEmpty(o1.getLongitude());
            boolean has2 = !TextUtils.isEmpty(o2.getLatitude()) && !TextUtils.isEmpty(o2.getLongitude());
            if (has1 && has2) {
                LatLng outletsLatLng1 = new LatLng(Double.parseDouble(o1.getLatitude()), Double.parseDouble(o1.getLongitude()));
                LatLng outletsLatLng2 = new LatLng(Double.parseDouble(o2.getLatitude()), Double.parseDouble(o2.getLongitude()));
                // Orders outlets by straight-line distance from mMineLatLng, nearest first. For
                // example, 850.7 m against 120.2 m puts the second outlet first.
                // Any outlet without coordinates sorts after every outlet with coordinates.
                return Float.compare(AMapUtils.calculateLineDistance(mMineLatLng , outletsLatLng1), AMapUtils.calculateLineDistance(mMineLatLng , outletsLatLng2));
            } else {
                // Reached when at most one side has coordinates: the one with coordinates comes
                // first, and two outlets without coordinates compare as equal.
                return Boolean.compare(has2, has1);
            }
        });
    }

    // Runs the checks in order and returns early at the first that fails: GPS service enabled,
    // then location permission. Each failure route calls this method again from onActivityResult
    // or onPermissionsGranted. initLocation runs only once per view, and it calls the parent's
    // onClickNowLocation because this class's override comes back here.
    private void startOutletsLocation() {
        if (getActivity() == null || mViewMap == null) {
            return;
        }
        if (!LocationHelper.getInstance().checkLocService(getActivity(), REQUEST_CODE_OPEN_GPS_FOR_OUTLETS)) {
            return;
        }
        if (!PermissionUtils.getInstance().hasLocationPermissions(getActivity())) {
            requestOutletsLocationPermission();
            return;
        }
        if (!outletsLocationReady) {
            outletsLocationReady = true;
            initLocation(mViewMap.getMap());
         }
        super.onClickNowLocation();
     }

    /**
     * 配置筛选网点类型
     */
    private void switchLabelSelected(int type) {
        // The label list order (all, service station, dealer) makes index 0, 1 and 2 match mType
        // values 0, 1 and 2 from onClickType.
        for (int i = 0; i < tvLabelTexts.size(); i++) {
            if (type == i) {
                tvLabelTexts.get(i).setSelected(true);
                tvLabelTexts.get(i).setBackgroundResource(R.color.app_text_hint_333);
            } else {
                tvLabelTexts.get(i).setSelected(false);
                tvLabelTexts.get(i).setBackgroundResource(R.color.transparent);
             }
         }
     }

    // Does nothing until some click has set latLng. Without the installed-apps permission it asks
    // for it using uiAction as the request code; otherwise it opens the navigation chooser at
    // latLng.
    private void tryExecuteInstructions(int uiAction) {
        if(latLng == null) {
            return;
        }
        if (PermissionUtils.getInstance().noHasAllPackagePermissions(getActivity())) {
             requestPermissions(uiAction);
        } else {
            NavigationDialog dialog = new NavigationDialog(getActivity());
            dialog.show(latLng.latitude, latLng.longitude);
         }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_service_outlets;
    }

    // The target height is the current height minus the finger offset: at 420 px, a move of -600
    // asks for 1020 px. Targets outside the closed-to-open range only change the handle icon and
    // leave the size alone. On release, with an open height of 1560, anything below 936 (60%)
    // snaps closed and 1020 snaps open.
    public void moveView(float moveY, boolean released) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        int targetHeight = (int) (params.height - moveY);
        if (targetHeight < mStateCloseHeight) {
             mIvState.setImageResource(R.drawable.ic_map_pull_up);
            return;
        } else if (targetHeight > mStateOpenHeight) {
            mIvState.setImageResource(R.drawable.ic_map_pull_line);
            return;
        }
        if (released) {
            if (targetHeight < mStateOpenHeight * 0.6) {
                    stateOpen = false;
                    targetHeight = mStateCloseHeight;
                    mIvState.setImageResource(R.drawable.ic_map_pull_up);
                } else {
                    stateOpen = true;
                    targetHeight = mStateOpenHeight;
                    mIvState.setImageResource(R.drawable.ic_map_pull_line);
                }
            }
            params.height = targetHeight;
            mRefreshLayout.setLayoutParams(params);
     }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_OPEN_GPS_FOR_OUTLETS) {
            startOutletsLocation();
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // mNowLatLng follows the map camera centre after each pan or zoom; mMineLatLng, used for
        // sorting and search, is set elsewhere.
        mNowLatLng = cameraPosition.target;
    }

    // Matches outlets by dealer code and refreshes only the rows that change; it returns at once
    // before the adapter is created.
    public void onCancelCollect(String offerCode) {
        // 取消收藏
        if (mOutletsAdapter != null) {
            List<OutletsBean> data = mOutletsAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                OutletsBean outletsBean = data.get(i);
                if (offerCode.equals(outletsBean.getDealerCode())) {
                    outletsBean.setIsCollect(0);
                    mOutletsAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * 切换城市重新搜索附近网点
     *
     */
    @Override
    public void onChangeCity(String cityCode, boolean needUpdatePage) {
        // A new search waits for the request in flight and runs once its reply arrives.
        if (isResRequest && needUpdatePage) {
            mPendingCityCode = cityCode;
            return;
        }
        //更新页数
        if (needUpdatePage) {
            // A new city or a new type starts again from page one and turns load-more back on,
            // which an empty page may have turned off.
            mPageNum = 1;
            mRefreshLayout.setLoadMoreEnable(true);
        }
        if (isResRequest) {
            return; // 如果当前还有在请求中的数据，则本次请求不发
         }
        isResRequest = true;
        // Gives the adapter the reference position before the search, so rows can show distances
        // from the same point the sort uses.
        mOutletsAdapter.setNowLatLng(mMineLatLng);
        if (mPresenter != null) {
            //重新加载
            mPresenter.searchOutletsByCity(mType, cityCode, mPageNum);
        }
    }

    @OnClick(R2.id.iv_back)
    public void onClickBack() {
        // Back first closes the marker detail card and returns to the list. Only when the card is
        // hidden does it close the page, and then it destroys the map view 100 ms later through
        // onStopLocation.
        if (mViewOutletsItem.getVisibility() == View.VISIBLE){
            mViewList.setVisibility(View.VISIBLE);
            mViewOutletsItem.setVisibility(View.GONE);
        } else {
            finish();
            UiUtil.postDelayed(this::onStopLocation, 100L);
        }
    }

    @OnClick(R2.id.iv_map_car)
    public void onClickCarLocation() {
        getCarLocation(true);
    }

    @Override
    public void onClickNowLocation() {
        // Location is routed through startOutletsLocation, so the GPS and permission checks run
        // before the parent's location handling.
        startOutletsLocation();
    }

    /**
     * 进入搜索界面
     */
    @OnClick(R2.id.tv_label_services_search)
    public void onClickSearch() {
        // The search page receives the device position in mMineLatLng and the selected type
        // filter.
        ARouter.getInstance().build("/car/service_outlets_search")
                .withParcelable("LatLng", mMineLatLng)
                .withInt("car_outlets_info",mType)
                .navigation();
    }

    /**
     * 控制拖拽框
     */
    @OnClick(R2.id.iv_map_state)
    public void onClickState2() {
        // Toggles between the two fixed heights set in onComplete and keeps stateOpen and the
        // handle icon in step with them.
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) mRefreshLayout.getLayoutParams();
        if (stateOpen) {
            param.height = mStateCloseHeight;
            stateOpen = false;
            mIvState.setImageResource(R.drawable.ic_map_pull_up);
        } else {
            param.height = mStateOpenHeight;
            stateOpen = true;
            mIvState.setImageResource(R.drawable.ic_map_pull_line);

        }
        mRefreshLayout.setLayoutParams(param);
    }

    @OnClick({R2.id.tv_outlets_search_all, R2.id.tv_outlets_search_service_station, R2.id.tv_outlets_search_dealer})
    public void onClickType(View view) {
        // Service station sets type 1, dealer sets 2, and any other label means all (0); the
        // search then restarts at page one for the current city.
        if (view.getId() == R.id.tv_outlets_search_service_station) {
            mType = 1;
        } else if (view.getId() == R.id.tv_outlets_search_dealer) {
            mType = 2;
        } else {
            mType = 0;
        }
        switchLabelSelected(mType);
        onChangeCity(mNowCityCode, true);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // 页面埋点
        PageTracker.trackPage("附近网点");
        // The map SDK's privacy display and consent flags are set here, before any map or location
        // call in the rest of setup.
        MapsInitializer.updatePrivacyShow(getActivity(), true, true);
        MapsInitializer.updatePrivacyAgree(getActivity(), true);
        //地图拉框初始化开闭
        mStateCloseHeight = DensityUtils.dip2px(getActivity(), 140);
        LogUtils.d("mStateCloseHeight:" + mStateCloseHeight);
        mStateOpenHeight = (int) (ScreenUtil.getScreenHeight(getActivity()) * 0.65);
        LogUtils.d("mStateOpenHeight:" + mStateOpenHeight);
        //初始化RV
        mRvOutletsContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOutletsAdapter = new OutletsAdapter(getActivity());
        mRvOutletsContent.setAdapter(mOutletsAdapter);
        //RV点击事件的添加
        mOutletsAdapter.setOnClickCollect(this);
        // A tapped row sets the navigation target from its coordinates and uses request code 102,
        // the same code the detail card and car bubble use.
        mOutletsAdapter.setOnItemClickListener((data, position) -> {
            latLng = new LatLng(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude()));
            tryExecuteInstructions(102);
        });
        //设置刷新模式
        mRefreshLayout.setOnRefreshListener(OutletsView.this);
        // Pull-to-refresh is off and only load-more is on, so the layout calls back only through
        // onLoading, which asks for the next page.
        mRefreshLayout.setRefreshEnable(false);
        mRefreshLayout.setLoadMoreEnable(true);
        mRefreshLayout.setTwinkEnable(true);

        initRefreshLayoutHeight();
        //判定网点的类型
        String type = getmIntent().getStringExtra("outlets_type");
        if ("2".equals(type)) {
            mType = 2;
        } else if ("1".equals(type)) {
            mType = 1;
        }
        switchLabelSelected(mType);
        mViewMap.getMap().addOnMarkerClickListener(this);
        //定位展示
        startOutletsLocation();
        // 设置我的收藏的可见性
        mViewMyCollect.setVisibility(VehicleUtils.getInstance().isExperienceMode() ? View.GONE : View.VISIBLE);
        // Asks for the car position without moving the camera, so the first camera position comes
        // from the location started above.
        getCarLocation(false);
        mViewMap.getMap().setInfoWindowAdapter(new CarLocationInfoWindow());
        initListener();
    }

    @Override
    public Class<OutletsPresenter> onCreatePresenter() {
        return OutletsPresenter.class;
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoading() {
        // Load-more keeps mPageNum, so it asks for the page after the last one received; while a
        // request is in flight it is dropped and not queued.
        onChangeCity(mNowCityCode, false);
    }

    /**
     * marker点击事件
     *
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // An outlet marker swaps the list for the detail card, enlarges the marker and fills the
        // card, and hides the car bubble; returning true stops the map's default marker handling.
        // A car marker with an open bubble only closes it. Otherwise false leaves the tap to the
        // map's default handling.
        if (marker.getObject() instanceof OutletsBean) {
            mViewList.setVisibility(View.GONE);
            mViewOutletsItem.setVisibility(View.VISIBLE);
            OutletsBean outletsBean = (OutletsBean) marker.getObject();
            markerAnim(outletsBean, marker);
            //holder赋值
            if (outletsHolder == null) {
                // The holder wraps the single detail card view and is created on the first marker
                // tap, then reused.
                outletsHolder = new OutletsHolder(mViewOutletsItem);
            }
            showItemData(outletsBean);
            if (mCarMarker != null && mCarMarker.isInfoWindowShown()) {
                mCarMarker.hideInfoWindow();
            }
            return true;
        } else if (marker.getObject() instanceof CarLocationBean) {
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
                return true;
            }
         }
        return false;
     }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> deniedPerms) {
        // Runs for every request code and always gives the location-settings hint, including when
        // the denied request was for installed apps.
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        showToast("请到设置中心同意定位权限");
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.d("second view onPermissionsGranted: " + requestCode);
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        if (requestCode == REQUEST_LOCATION_FOR_OUTLETS) {
            startOutletsLocation();
        } else {
            // Any other code is a navigation request whose permission was just granted, so the
            // navigation it was blocking runs again.
            tryExecuteInstructions(requestCode);
         }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public void onStopLocation() {
        if (mViewMap != null) {
            // Destroys the map view; onClickBack calls this after finish, through a 100 ms delay.
            mViewMap.onDestroy();
        }
     }

    /**
     * 定位返回并更新城市Code
     *
     * @param cityCode 城市Code
     * @param cityName 城市Name
     * @param needSync 是否需要更新
     */
    public void resetLocation(String cityCode, String cityName, boolean needSync) {
        // Starts a new search only when syncing is asked for and the code is non-empty and differs
        // from mNowCityCode; the title changes only when a name is given.
        if (needSync && !TextUtils.isEmpty(cityCode)) {
            if (!TextUtils.equals(cityCode, mNowCityCode)) {
                onChangeCity(cityCode, true);
                 //更新Title
                if (mTvCityName != null && !TextUtils.isEmpty(cityName)) {
                    mTvCityName.setText(cityName);
                 }
             }
        }
    }




    // A real location is stored, the car button is shown and the marker is placed or moved. With
    // null and nothing stored, the button is hidden and a bean with a fixed address and
    // coordinates is kept but not drawn. When mMineLatLng is known, the coordinates are set to it
    // plus a random 0 to 0.1 degrees on each axis.
    public void setCarLocation(CarLocationBean carLocation, boolean animateCamera) {
        if (carLocation != null) {
            this.carLocationBean = carLocation;
            mIvMapCar.setVisibility(View.VISIBLE);
            addCarMarker(animateCamera);
        } else {
            if (this.carLocationBean == null) {
                mIvMapCar.setVisibility(View.GONE);
                this.carLocationBean = new CarLocationBean();
                this.carLocationBean.setAddress("示例省示例市示例区示例路1号");
                this.carLocationBean.setName("示例大楼");
                this.carLocationBean.setUpdateTime(System.currentTimeMillis());
                this.carLocationBean.setLatitude(30.700877);
                this.carLocationBean.setLongitude(104.021408);
                if (mMineLatLng != null) {
                    this.carLocationBean.setLongitude(mMineLatLng.longitude + Math.random()*0.1);
                     this.carLocationBean.setLatitude(mMineLatLng.latitude + Math.random()*0.1);
                 }
             }
         }
     }

    @Override
    public void setDatas(List<OutletsBean> datas) {
        // The in-flight flag is cleared and load-more completed before anything else. A queued
        // city search then replaces this reply: the reply's outlets are not shown, and the page
        // number and markers stay as they are.
        mViewList.setVisibility(View.VISIBLE);
        sort(datas); //将获取的数据进行排序
        hideLoadingView();
        isResRequest = false;
        mRefreshLayout.loadMoreComplete();
        if (mPendingCityCode != null) {
            String cityCode = mPendingCityCode;
            mPendingCityCode = null;
            onChangeCity(cityCode, true);
            return;
        }
        // An empty or null page turns load-more off until onChangeCity turns it back on for a new
        // search.
        if (datas == null || datas.isEmpty()) {
            mRefreshLayout.setLoadMoreEnable(false);
        }
        // Page one replaces the list and switches between the empty view and the list. Later pages
        // are appended, and the whole merged list is sorted again so that outlets from different
        // pages are ordered together.
        if (mPageNum == 1) {
            if (mOutletsAdapter != null) {
                mOutletsAdapter.setData(datas);
             }
            if (datas == null || datas.isEmpty()) {
                mViewEmpty.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            } else {
                mViewEmpty.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (mOutletsAdapter != null && datas != null) {
                List<OutletsBean> data = mOutletsAdapter.getData();
                data.addAll(datas);
                sort(data);
                mOutletsAdapter.setData(data);
            }
        }
        // mPageNum goes up after every reply that is shown, including an empty one, so the next
        // load-more asks for the page after this one.
        mPageNum++;
        if (datas != null) {
            addMarker(datas);
        }


    }

    // Builds the bubble for the car marker only. The view is inflated once and reused, so each
    // call refills the same widgets. Any other marker gets null here and in getInfoContents.
    public class CarLocationInfoWindow implements AMap.InfoWindowAdapter {
        public View itemView = null;
        public TextView tvName, tvAddress, tvDistance, tvTime;
        public View navIcon;

        @Override
        public View getInfoWindow(Marker marker) {
            if (marker.getObject() instanceof CarLocationBean) {
                //创建Marker引用的View 自定义气泡样式
                if (itemView == null) {
                    itemView = LayoutInflater.from(getActivity()).inflate(
                            R.layout.view_item_car_location,
                            getmViewGroup(),
                            false);
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    itemView.setBackgroundResource(R.color.transparent);
                    tvName = itemView.findViewById(R.id.tv_item_car_location_name);
                    tvAddress = itemView.findViewById(R.id.tv_item_car_address);
                    tvDistance = itemView.findViewById(R.id.tv_item_car_distance);
                    navIcon = itemView.findViewById(R.id.tv_item_nav_icon);
                    tvTime = itemView.findViewById(R.id.tv_item_car_time);
                 }
                CarLocationBean carLocationBean = (CarLocationBean) marker.getObject();
                render(carLocationBean);
                 return itemView;
             }
            return null;
         }

        private void render(CarLocationBean bean) {
            if (bean == null) {
                return;
             }
            // The title falls back to the name when it is empty; an empty address shows as a blank
            // field.
            tvName.setText(!TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : bean.getName());
            tvAddress.setText(!TextUtils.isEmpty(bean.getAddress()) ? bean.getAddress() : "");
            // The check uses mNowLatLng, but the distance is measured from mMineLatLng; zero car
            // coordinates skip the distance and navigation setup. When it does run, latLng becomes
            // the car position, so a later nav tap on any source targets whatever was last
            // written.
            if (mNowLatLng != null && bean.getLatitude() != 0 && bean.getLongitude() != 0) {
                 LatLng carOutletsLatLng = new LatLng(bean.getLatitude(), bean.getLongitude());
                latLng = carOutletsLatLng;
                float distance = AMapUtils.calculateLineDistance(mMineLatLng, carOutletsLatLng);
                String distanceString;
                if(distance < 1000.0f) {
                    distanceString = (int) distance + "m";
                } else {
                    distanceString = new DecimalFormat("0.##").format(0.001f * distance) + "km";
                }
                tvDistance.setText(distanceString);
                // 重复点击由编译期织入的 SingleClickAspect 过滤
                navIcon.setOnClickListener(v -> tryExecuteInstructions(102));
             }
            // The update time is drawn every time the bubble renders, even when the distance was
            // skipped.
            String time = "位置更新时间：" + DateTimeUtils.getDateTime(bean.getUpdateTime(), "yyyy/MM/dd HH:mm:ss");
            tvTime.setText(time);
         }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
         }
     }
}
