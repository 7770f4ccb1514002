/*
 * Drives a work-order application form: it prefills from intent extras, looks up vehicles by VIN
 * through the presenter, lets the user pick fault mode, fault part and stop status from bottom
 * sheets, and checks every field into one shared WorkOrderApplyRequest before submitting it. A
 * source type of 1 locks the VIN field, presets the fault fields and takes the first vehicle
 * found. Other source types attach a VIN dropdown that queries once four characters are typed.
 * Choosing a vehicle stores its id on the request and asks the presenter for service activities
 * and level-3 faults. The public setters setSelectVinList, setActivityList and setLevel3FaultList
 * feed those lists back into the form.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.GsonHelper;
import com.tencent.cloud.iov.util.PatternMatchingUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.widget.SimpleListPopupWindow;
import com.zaldevik.wit.iov.base.widget.WitBottomSheetDialog;
import com.zaldevik.wit.iov.bean.car.MaintenanceFirstBean;
import com.zaldevik.wit.iov.bean.insider.DMSVehicleBean;
import com.zaldevik.wit.iov.bean.insider.VehicleFaultBean;
import com.zaldevik.wit.iov.bean.insider.WorkOrderActivityBean;
import com.zaldevik.wit.iov.bean.insider.WorkOrderApplyRequest;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;

import app.insider.presenter.WorkOrderApplyPresenter;

import com.zaldevik.wit.iov.account.bean.GenderBean;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class WorkOrderApplyView extends BaseIovView<WorkOrderApplyPresenter> {

  @BindView(R2.id.etUserName) EditText etUserName;
  @BindView(R2.id.etPhone) EditText etPhone;
  @BindView(R2.id.etVin) EditText etVin;
  @BindView(R2.id.etMileage) EditText etMileage;
  @BindView(R2.id.tvModel) TextView tvModel;
  @BindView(R2.id.tvEngine) TextView tvEngine;
  @BindView(R2.id.tvSalesPeriod) TextView tvSalesPeriod;
  @BindView(R2.id.tvPlate) TextView tvPlate;
  @BindView(R2.id.tvSeries) TextView tvSeries;
  @BindView(R2.id.tvFaultMode) TextView tvFaultMode;
  @BindView(R2.id.tvFaultPart) TextView tvFaultPart;
  @BindView(R2.id.tvIsStop) TextView tvIsStop;
  @BindView(R2.id.tvIsStopLabel) TextView tvIsStopLabel;
  @BindView(R2.id.tvLevel3Fault) TextView tvLevel3Fault;
  @BindView(R2.id.etFaultLocation) EditText etFaultLocation;
  @BindView(R2.id.etFaultDesc) EditText etFaultDesc;
  @BindView(R2.id.btnApply) TextView btnApply;

  /**
   * Created only in setupEditTextListener, so it stays null when sourceType is 1; the code paths
   * that touch it are reached only for other source types.
   */
  private SimpleListPopupWindow slSelectVin;
  /**
   * One dialog serves both the fault mode and the fault part pickers; isFaultMode decides which
   * list it shows and which field its click listener writes.
   */
  private WitBottomSheetDialog<GenderBean> mRelationSheetDialog;
  private WitBottomSheetDialog<GenderBean> mIsStopSheetDialog;

  /**
   * The full result of the last VIN query, kept in the same order as the dropdown entries so that
   * a clicked position indexes straight into it.
   */
  private List<DMSVehicleBean> vehicleBeans;
  private List<VehicleFaultBean> level3FaultList;
  /**
   * VIN under which level-3 faults were last requested; it stays null until a vehicle is chosen,
   * and openRecentLevel3FaultPage does nothing while it is empty.
   */
  private String level3FaultVin;
  private boolean isFaultMode = true;
  /**
   * A single request object is reused across submit attempts; each attempt overwrites the fields
   * it reaches, and userId, wdmc and sourceType are written only once in onComplete.
   */
  private final WorkOrderApplyRequest workOrderApplyRequest = new WorkOrderApplyRequest();
  /**
   * Read from the intent extra in onComplete and defaults to 0 when that extra is absent; only the
   * value 1 changes behaviour here.
   */
  int sourceType = 0;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_work_order_apply;
  }

  @Override
  public Class<WorkOrderApplyPresenter> onCreatePresenter() {
    return WorkOrderApplyPresenter.class;
  }

  @Override
  public void onComplete() {
    String json = "";
    if (this.getmIntent() != null) {
      sourceType = this.getmIntent().getIntExtra("work_order_source_type", 0);
      json = this.getmIntent().getStringExtra("work_order_maintenance");
    }
    // 点击申请
    btnApply.setOnClickListener(view -> workOrderApply());
    // Set once per screen, so these three fields carry over unchanged into every later submit;
    // sourceType is sent as text, for example 1 becomes "1".
    workOrderApplyRequest.setUserId(AccountInfoUtils.getAccountUid());
    workOrderApplyRequest.setWdmc(AccountInfoUtils.getAccountInfo().getOrgCode());
    workOrderApplyRequest.setSourceType(sourceType + "");

    tvIsStop.setOnClickListener(v -> showIsStopSheetDialog());

    // 非强保来源，开启 VIN 输入联动下拉（输入 ≥4 位后查询并展示候选）
    if (1 == sourceType) {
      // The VIN field can't be edited on this path, and no text watcher is attached, so the
      // vehicle comes only from the loadSelectVins call made after the intent JSON is read.
      etVin.setFocusable(false);
      etVin.setFocusableInTouchMode(false);

      tvFaultMode.setText("强定保");
      tvFaultPart.setText("首次保养");
      etFaultDesc.setText("首次保养");
      etFaultLocation.setText("站内");
    } else {
      setupEditTextListener();
      etVin.setFocusable(true);
      etVin.setFocusableInTouchMode(true); // 确保开启编辑

      tvFaultMode.setOnClickListener(
          v -> {
            isFaultMode = true;
            showBottomSheetDialog();
          });

      tvFaultPart.setOnClickListener(
          v -> {
            isFaultMode = false;
            showBottomSheetDialog();
          });
    }

    // 初始同步
    updateIsStopVisibility(tvFaultMode.getText().toString().trim());
    if (!TextUtils.isEmpty(json)) {
      MaintenanceFirstBean bean = GsonHelper.jsonToBean(json, MaintenanceFirstBean.class);
      if (bean == null) return;
      etUserName.setText(bean.getName());
      etPhone.setText(bean.getContacts());
      etVin.setText(bean.getVin());
      etMileage.setText(bean.getMileage());
      // On the non-1 path, setting the VIN text above has already fired the text watcher, which
      // clears vehicleId and may query; this call queries again with the raw bean VIN.
      mPresenter.loadSelectVins(bean.getVin());
    }
  }

  private void setupEditTextListener() {
    slSelectVin = new SimpleListPopupWindow(getActivity());
    slSelectVin.setBackground(
        ResourcesUtils.getDrawable(R.drawable.shape_com_grey_round_8_bg));
    // A non-focusable popup leaves keyboard focus in the VIN field, so the user can keep typing
    // while candidates are shown.
    slSelectVin.setFocusable(false);
    slSelectVin.setOutsideTouchable(false);
    slSelectVin.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    etVin.setOnFocusChangeListener(
        (focusedView, hasFocus) -> {
          if (hasFocus) {
            showVinPopupIfNeeded();
          } else {
            slSelectVin.dismiss();
          }
        });
    etVin.addTextChangedListener(
        new SimpleTextWatcher() {
          @Override
          public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // Any edit, including the setText inside setVehicleData, drops the chosen vehicle id;
            // setVehicleData then sets the id again after its setText.
            workOrderApplyRequest.setVehicleId(null);
            showVinPopupIfNeeded();
          }
        });
    slSelectVin.setOnItemClickListener(
        (vin, position) -> {
          // The size check guards against a click on an entry left over from an older list, since
          // vehicleBeans is replaced whenever a new query result arrives.
          if (vehicleBeans != null && vehicleBeans.size() > position) {
            DMSVehicleBean bean = vehicleBeans.get(position);
            setVehicleData(bean);
            // Dismissed after setVehicleData because its setText runs the watcher, and the watcher
            // may reopen the popup.
            slSelectVin.dismiss();
          }
        });
  }

  /**
   * VIN ≥4 位时展示下拉并触发后端查询；不足 4 位收起下拉。
   */
  private void showVinPopupIfNeeded() {
    // Trimmed length decides it: "LSV" (3 characters) closes the dropdown, while "LSVA" (4
    // characters) opens it and queries. Every further keystroke queries again.
    if (etVin.getText().toString().trim().length() < 4) {
      slSelectVin.dismiss();
      return;
    }
    if (!slSelectVin.isShowing()) {
      slSelectVin.showAsDropDown(etVin, 0, 0, Gravity.END);
    }
    mPresenter.loadSelectVins(etVin.getText().toString().trim());
  }

  private void showBottomSheetDialog() {
    if (mRelationSheetDialog == null) {
      mRelationSheetDialog = new WitBottomSheetDialog<>(getActivity());
      mRelationSheetDialog.setDivider(
          DensityUtils.dip2px(getActivity(), 0.5f), ResourcesUtils.getColor(R.color.app_com_blank_14));
      mRelationSheetDialog.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
      mRelationSheetDialog.setOnItemClickListener(
          (entry, idx) -> {
            // Picking "售前培训检查" or "服务活动" as the fault mode also fills the fault part with the same
            // text, so both fields hold the same value for those two modes.
            if (isFaultMode) {
              tvFaultMode.setText(entry.getName());
              if ("售前培训检查".equals(entry.getName())) {
                tvFaultPart.setText("售前培训检查");
              }
              if ("服务活动".equals(entry.getName())) {
                tvFaultPart.setText("服务活动");
              }
              updateIsStopVisibility(entry.getName());
            } else {
              tvFaultPart.setText(entry.getName());
            }
          });
    }

    mRelationSheetDialog.setTitle(isFaultMode ? "故障模式" : "故障部位");
    // The list is fetched from the presenter on every show instead of being cached with the
    // dialog, so it always reflects what the presenter holds now.
    mRelationSheetDialog.setData(
        isFaultMode ? mPresenter.getMaintenanceTypes() : mPresenter.getPartCategories());

    // The current field text is passed to show, so the dialog can tell which entry is already
    // selected.
    String current = isFaultMode ? tvFaultMode.getText().toString().trim() : tvFaultPart.getText().toString().trim();
    mRelationSheetDialog.show(current);
  }

  private void showIsStopSheetDialog() {
    if (mIsStopSheetDialog == null) {
      mIsStopSheetDialog = new WitBottomSheetDialog<>(getActivity());
      mIsStopSheetDialog.setDivider(
          DensityUtils.dip2px(getActivity(), 0.5f), ResourcesUtils.getColor(R.color.app_com_blank_14));
      mIsStopSheetDialog.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
      // Built once with a fixed yes/no list; later calls only retitle the dialog and show it with
      // the current selection.
      mIsStopSheetDialog.setOnItemClickListener((entry, idx) -> tvIsStop.setText(entry.getName()));

      List<GenderBean> data = new ArrayList<>();
      data.add(new GenderBean("是"));
      data.add(new GenderBean("否"));
      mIsStopSheetDialog.setData(data);
    }

    mIsStopSheetDialog.setTitle("是否停运");
    mIsStopSheetDialog.show(tvIsStop.getText().toString().trim());
  }

  private void updateIsStopVisibility(String faultModeText) {
    if (shouldHideIsStop(faultModeText)) {
      tvIsStopLabel.setVisibility(View.GONE);
      tvIsStop.setVisibility(View.GONE);
      // Clearing the hidden value keeps an old "是" from reappearing if the row is shown again;
      // workOrderApply sends "否" for hidden rows anyway.
      tvIsStop.setText("");
    } else {
      tvIsStopLabel.setVisibility(View.VISIBLE);
      tvIsStop.setVisibility(View.VISIBLE);
    }
  }

  private boolean shouldHideIsStop(String faultModeText) {
    // Shared by the visibility update and by submit validation, so a row that is hidden is never
    // required; an empty or null text counts as hidden.
    return "售前培训检查".equals(faultModeText)
        || "强定保".equals(faultModeText)
        || "技术升级".equals(faultModeText)
        || "服务活动".equals(faultModeText)
        || TextUtils.isEmpty(faultModeText);
  }

  // 交互方法：点工单申请
  private void workOrderApply() {
    // Fields are checked top to bottom and the first empty or invalid one stops with a toast;
    // fields that passed before it have already been written into the request.
    String name = etUserName.getText().toString().trim();
    if (TextUtils.isEmpty(name)) {
      showToast("请输入用户名");
      return;
    }
    workOrderApplyRequest.setName(name);
    String phone = etPhone.getText().toString().trim();
    if (TextUtils.isEmpty(phone)) {
      showToast("请输入手机号");
      return;
    }
    // An empty phone is reported separately, before this format check runs.
    if (!PatternMatchingUtils.isWeakTelephone(phone)) {
      showToast("请输入正确的手机号");
      return;
    }
    workOrderApplyRequest.setMobile(phone);

    String vin = etVin.getText().toString().trim();
    if (TextUtils.isEmpty(vin)) {
      showToast("请输入vin");
      return;
    }
    workOrderApplyRequest.setVin(vin);
    String mileage = etMileage.getText().toString().trim();
    if (TextUtils.isEmpty(mileage)) {
      showToast("请输入里程");
      return;
    }
    workOrderApplyRequest.setMileage(mileage);
    // vehicleId is set only by setVehicleData and cleared on VIN edits, so a typed VIN that was never picked from the
    // candidates or loaded from the intent cannot be submitted.
    if (TextUtils.isEmpty(workOrderApplyRequest.getVehicleId())) {
      showToast("请先选择车辆");
      return;
    }
    String faultMode = tvFaultMode.getText().toString().trim();
    if (TextUtils.isEmpty(faultMode)) {
      showToast("请选择故障模式");
      return;
    }
    workOrderApplyRequest.setFaulttypename(faultMode);
    // 仅在显示“是否停运”时校验，否则默认为“否”
    if (shouldHideIsStop(faultMode)) {
      workOrderApplyRequest.setIsStop("否");
    } else {
      String isStop = tvIsStop.getText().toString().trim();
      if (TextUtils.isEmpty(isStop)) {
        showToast("请选择是否停运");
        return;
      }
      workOrderApplyRequest.setIsStop(isStop);
    }

    String faultPart = tvFaultPart.getText().toString().trim();
    if (TextUtils.isEmpty(faultPart)) {
      showToast("请选择故障部位");
      return;
    }
    workOrderApplyRequest.setFaultParts(faultPart);
    String faultLocation = etFaultLocation.getText().toString().trim();
    if (TextUtils.isEmpty(faultLocation)) {
      showToast("请输入故障地点");
      return;
    }
    workOrderApplyRequest.setBxdd(faultLocation);
    String faultDesc = etFaultDesc.getText().toString().trim();
    if (TextUtils.isEmpty(faultDesc)) {
      showToast("请输入故障描述");
      return;
    }
    workOrderApplyRequest.setContent(faultDesc);

    // An empty list is sent instead of null when no level-3 faults were loaded.
    if (level3FaultList == null || level3FaultList.isEmpty()) {
      workOrderApplyRequest.setIovFaultList(new ArrayList<VehicleFaultBean>());
    } else {
      workOrderApplyRequest.setIovFaultList(level3FaultList);
    }
    showLoadingView();
    mPresenter.submitApply(workOrderApplyRequest);
  }

  // 跳转到服务活动列表
  public void serviceActivityVerify() {
    // A chosen vehicle (its id is cleared on any VIN edit) opens the page under its full VIN, as queried.
    String vin = TextUtils.isEmpty(workOrderApplyRequest.getVehicleId()) ? etVin.getText().toString() : level3FaultVin;
    // When no vehicle is chosen, the untrimmed field text is used, so text made only of spaces
    // passes this check.
    if (TextUtils.isEmpty(vin)) {
      showToast("请输入VIN");
      return;
    }
    Hashtable<String, Object> hashtable = new Hashtable<>();
    hashtable.put("car_vin", vin);
    RouterUtils.navigation("/insider/insider_work_order_activity_list", hashtable);
  }

  public void setActivityList(List<WorkOrderActivityBean> activityCacheBeans) {
    LogUtils.d("BaseIovKernel setActivityList:" + activityCacheBeans);
    // Only a non-empty list opens the activity page, and it opens straight away: choosing a
    // vehicle that has activities moves the user to that list without any tap.
    if (activityCacheBeans == null) return;
    if (activityCacheBeans.isEmpty()) {
      return;
    }
    serviceActivityVerify();
  }

  public void setLevel3FaultList(List<VehicleFaultBean> level3FaultList) {
    this.level3FaultList = level3FaultList;
    // Null also resets the row, which setVehicleData relies on to clear the previous vehicle's
    // faults while the new query runs.
    if (level3FaultList == null || level3FaultList.isEmpty()) {
      tvLevel3Fault.setText("无");
      tvLevel3Fault.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
      tvLevel3Fault.setOnClickListener(null);
    } else {
      tvLevel3Fault.setText("查看");
      tvLevel3Fault.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue_8fd));
      tvLevel3Fault.setOnClickListener(v -> openRecentLevel3FaultPage());
    }
  }

  private void openRecentLevel3FaultPage() {
    if (TextUtils.isEmpty(level3FaultVin)) {
      return;
    }
    Hashtable<String, Object> hashtable = new Hashtable<>();
    hashtable.put("car_vin", level3FaultVin);
    // Route extras are passed exactly as the fault alarm page reads them; level3FaultVin is the
    // key that decides whether navigation happens at all.
    hashtable.put("data_type", 1);
    hashtable.put("recent_level3_fault", true);
    RouterUtils.navigation("/insider/insider_fault_alarm", hashtable);
  }

  public void setSelectVinList(List<DMSVehicleBean> beans) {
    // A null result is ignored and the previous vehicleBeans and dropdown entries stay in place.
    if (beans == null) return;
    this.vehicleBeans = beans;
    // 强保来源没有 VIN 下拉框，直接使用第一条车辆数据
    if (1 == sourceType) {
      if (!beans.isEmpty()) {
        setVehicleData(beans.get(0));
      }
      return;
    }
    List<String> vinList = new ArrayList<>();
    // At most six VINs are shown; with 10 results the dropdown lists the first 6, while
    // vehicleBeans keeps all 10.
    for (int i = 0; i < Math.min(beans.size(), 6); i++) {
      vinList.add(beans.get(i).getFullVin());
    }
    slSelectVin.setData(vinList);
  }

  private void setVehicleData(DMSVehicleBean vehicleBean) {
    if (vehicleBean == null) return;
    // Must come before setVehicleId below, because this setText runs the text watcher, which
    // clears the vehicle id.
    etVin.setText(vehicleBean.getVin());
    tvModel.setText(vehicleBean.getVehicleModel());
    tvEngine.setText(vehicleBean.getEngineNo());
    tvSalesPeriod.setText(vehicleBean.getSalesDate());
    tvPlate.setText(vehicleBean.getCarNumber());
    tvSeries.setText(vehicleBean.getVehicleSeries());
    workOrderApplyRequest.setModelsCode(vehicleBean.getVehicleModel());
    workOrderApplyRequest.setVehicleId(vehicleBean.getVehicleId());
    // The full VIN is used for the activity query; a non-empty result makes setActivityList open
    // the activity page.
    mPresenter.loadActivityList(vehicleBean.getFullVin());

    setLevel3FaultList(null);
    // Fall back to the short VIN when no full VIN is present; this value also backs the "查看" link
    // and the service activity page.
    level3FaultVin = TextUtils.isEmpty(vehicleBean.getFullVin())
        ? vehicleBean.getVin()
        : vehicleBean.getFullVin();
    mPresenter.loadLevel3Faults(level3FaultVin);
  }
}
