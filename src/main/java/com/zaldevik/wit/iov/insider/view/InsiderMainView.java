/*
 * Runs the internal home screen: a header image, a vehicle-count summary and a four-column grid of
 * function buttons that route to other screens. onComplete sizes the header and overlaps the
 * refresh layout with it. It then registers for login events, builds the grid and starts the first
 * button load. getUserMenu allows one request at a time, and setPresetButtonList ends it.
 * setVehicleCount and setFaultPushCount fill the summary and a badge count. A login success clears
 * the grid and reloads it, and onDestroy unregisters the login listener.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.utils.ScreenUtil;
import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.base.adapter.PresetButtonAdapter;
import com.zaldevik.wit.iov.base.listener.LoginStatusListener;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.manager.widget.CircularProgressBar;
import com.zaldevik.wit.iov.bean.base.PresetButtonBean;
import com.zaldevik.wit.iov.bean.insider.VehicleTotalCountBean;
import com.zaldevik.wit.iov.insider.R;

import tracker.PageTracker;

import app.insider.presenter.InsiderMainPresenter;

import java.util.Hashtable;
import java.util.List;

/**
 * 描述: 内部首页
 */
@SuppressLint("NonConstantResourceId")
public class InsiderMainView extends BaseIovView<InsiderMainPresenter>
        implements LoginStatusListener, PullRefreshLayout.OnRefreshListener {

    @BindView(R.id.cl_vehicle_data)
    ConstraintLayout clVehicleData;
    @BindView(R.id.tv_vehicle_total_value)
    TextView tvVehicleTotalValue;
    @BindView(R.id.tv_online_value)
    TextView tvOnlineValue;
    @BindView(R.id.tv_offline_value)
    TextView tvOfflineValue;
    @BindView(R.id.tv_fault_value)
    TextView tvFaultValue;
    @BindView(R.id.pb_vehicle_total)
    CircularProgressBar pbVehicleTotal;
    @BindView(R.id.rv_function_list)
    RecyclerView rvFunctionList;
    @BindView(R.id.prl_pull_refresh_layout)
    PullRefreshLayout refreshLayout;
    @BindView(R.id.iv_insider_main_icon)
    ImageView ivInsiderMainIcon;
    /**
     * Created in adapterInit during onComplete; methods that use it must not run before then.
     */
    private PresetButtonAdapter presetButtonAdapter;
    /**
     * Set while a button request is running, and cleared in setPresetButtonList.
     */
    private boolean isResRequest;

    private void adapterInit() {
        presetButtonAdapter = new PresetButtonAdapter(getActivity());
        rvFunctionList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvFunctionList.setAdapter(presetButtonAdapter);
        presetButtonAdapter.setOnItemClickListener((item,position) -> {
           // Routes by the button's control type; a type that has no case is ignored.
           switch (item.getControlType()) {
               case 20:
                   Hashtable<String, Object> hashtable = new Hashtable<>();
                   hashtable.put("work_order_source_type", 0);
                   RouterUtils.navigation("/insider/insider_work_order_apply", hashtable);
                   break;
               case 21:
                   Hashtable<String, Object> hashtableOrderInit = new Hashtable<>();
                   hashtableOrderInit.put("work_order_list_type", 10);
                   RouterUtils.navigation("/insider/insider_work_order_list", hashtableOrderInit);
                   break;
               case 22:
                   Hashtable<String, Object> hashtableOrderDoing = new Hashtable<>();
                   hashtableOrderDoing.put("work_order_list_type", 11);
                   RouterUtils.navigation("/insider/insider_work_order_list", hashtableOrderDoing);
                   break;
               case 23:
                   Hashtable<String, Object> hashtableOrderDone = new Hashtable<>();
                   hashtableOrderDone.put("work_order_list_type", 12);
                   RouterUtils.navigation("/insider/insider_work_order_list", hashtableOrderDone);
                   break;
               case 24:
                   RouterUtils.navigation("/insider/insider_vehicle_maintenance");
                   break;
               case 25:
                   RouterUtils.navigation("/insider/insider_vehicle_fault_push");
                   break;
               // The search index is not the control type itself: types 1 to 7 map to indexes 0,
               // 1, 4, 3, 5, 2, 6, and type 11 maps to 11.
               case 1:
                   openSearchPage(0);
                   break;
               case 2:
                   openSearchPage(1);
                   break;
               case 3:
                   openSearchPage(4);
                   break;
               case 4:
                   openSearchPage(3);
                   break;
               case 5:
                   openSearchPage(5);
                   break;
               case 6:
                   openSearchPage(2);
                   break;
               case 7:
                   openSearchPage(6);
                   break;
               case 8:
                   // Types 8 and 28 open the same check list, with the node value "hw" for type 8
                   // and "wg" for type 28.
                   RouterUtils.navigation("/insider/insider_pdi_check_list", "pdi_check_node", "hw");
                   break;
               case 9:
                   RouterUtils.navigation("/insider/insider_fault_mark_list", "pdi_check_node", "hw");
                   break;
               case 10:
                   RouterUtils.navigation("/insider/insider_pdi_order_list", "pdi_check_node", "hw");
                   break;
               case 11:
                   openSearchPage(11);
                   break;
               case 12:
                   RouterUtils.navigation("/insider/insider_logistics_shipment_main");
                   break;
               case 13:
                   RouterUtils.navigation("/insider/insider_reject_list");
                   break;
               case 14:
                   RouterUtils.navigation("/insider/insider_logistics_shipment_transit");
                   break;
               case 28:
                   RouterUtils.navigation("/insider/insider_pdi_check_list", "pdi_check_node", "wg");
                   break;
               default:
                   break;
           }
        });
    }

    /**
     * Repeated pulls while a request runs are ignored, so button lists cannot arrive twice for one
     * refresh.
     */
    private void getUserMenu() {
        if (isResRequest) {
            return;
        }
        isResRequest = true;
        showLoadingView();
        mPresenter.loadPresetButtons();
    }

    private void openSearchPage(int index) {
        // Logs the requested index before routing to the search screen.
        LogUtils.d("InsiderMainView openSearchPage index:" + index);
        Hashtable<String, Object> hashtable = new Hashtable<>();
        hashtable.put("insider_index", index);
        RouterUtils.navigation("/insider/insider_search", hashtable);
    }

    /**
     * A null value shows as "--", and the unit is scaled by proportion. For example, ("12", "辆",
     * 0.6f) gives "12辆" with the unit at 60% of the text size.
     */
    public SpannableStringBuilder formatValueWithUnit(String value, String unit, float proportion) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString ss = new SpannableString(value == null ? "--" : value);
        SpannableString unitSS = new SpannableString(unit);
        unitSS.setSpan(new RelativeSizeSpan(proportion), 0, unitSS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(ss).append(unitSS);
        return spannableStringBuilder;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_insider_main;
    }

    @Override
    public void onComplete() {
        // 页面埋点
        PageTracker.trackPage("内部首页");
        ViewGroup.LayoutParams layoutParams = ivInsiderMainIcon.getLayoutParams();
        // Integer math keeps a 75:52 width-to-height ratio. For example, a width of 1080 gives
        // 1080 * 52 / 75 = 748 after truncation.
        layoutParams.height = ScreenUtil.getScreenWidth(getActivity()) * 52 / 75;
        ivInsiderMainIcon.requestLayout();
        // Posted so that it runs after the pending layout; the measured height then reflects the
        // new header height. The refresh layout starts 30 px above the image's bottom edge, so the
        // two overlap.
        ivInsiderMainIcon.post(() -> {
            ConstraintLayout.LayoutParams newOverlayLayoutParams =
                    (ConstraintLayout.LayoutParams) refreshLayout.getLayoutParams();
            newOverlayLayoutParams.topMargin = ivInsiderMainIcon.getMeasuredHeight() - 30;
            refreshLayout.setLayoutParams(newOverlayLayoutParams);
        });
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnable(true);
        // The grid is loaded in one request, so only pull-to-refresh is enabled.
        refreshLayout.setLoadMoreEnable(false);
        refreshLayout.setTwinkEnable(true);
        // Registered on the singleton manager; onDestroy removes it so the manager stops calling
        // this view.
        LoginManager.getInstance().addLoginStatusListener(this);
        adapterInit();
        // The ring is always drawn full.
        pbVehicleTotal.setProgress(100);
        // Starts the first button load without waiting for a pull.
        onRefresh();
    }

    @Override
    public Class<InsiderMainPresenter> onCreatePresenter() {
        return InsiderMainPresenter.class;
    }

    @Override
    public void onDestroy() {
        LoginManager.getInstance().removeLoginStatusListener(this);
        super.onDestroy();
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onLogOut() {
    }

    @Override
    public void onLoginSuccess() {
        // A login reported before onComplete has no grid to reload yet.
        if (presetButtonAdapter == null) {
            return;
        }
        // Old buttons are cleared first so that they do not stay visible during the reload after a
        // login.
        presetButtonAdapter.clear();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        getUserMenu();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Puts the count on the button with control type 25, the one that opens the fault push screen.
     */
    public void setFaultPushCount(int count) {
        presetButtonAdapter.setItemRemindCount(25, count);
    }

    public void setPresetButtonList(List<PresetButtonBean> presetButtons) {
        refreshLayout.refreshComplete();
        isResRequest = false;
        // A null list keeps the current buttons, but the spinner and the request flag are still
        // reset above.
        if (presetButtons == null) {
            return;
        }

        presetButtonAdapter.setData(presetButtons);
    }

    /**
     * 车辆概览
     */
    public void setVehicleCount(VehicleTotalCountBean data) {
        // Without data the whole summary block is hidden instead of showing empty values.
        if (data == null) {
            clVehicleData.setVisibility(View.GONE);
            return;
        }
        clVehicleData.setVisibility(View.VISIBLE);
        // All four counts use the same unit at 60% size; a missing count shows as "--".
        tvVehicleTotalValue.setText(formatValueWithUnit(data.getTotalCount(), "辆", 0.6f));
        tvOnlineValue.setText(formatValueWithUnit(data.getOnlineCount(), "辆", 0.6f));
        tvOfflineValue.setText(formatValueWithUnit(data.getOfflineCount(), "辆", 0.6f));
        tvFaultValue.setText(formatValueWithUnit(data.getFaultCount(), "辆", 0.6f));
    }
}
