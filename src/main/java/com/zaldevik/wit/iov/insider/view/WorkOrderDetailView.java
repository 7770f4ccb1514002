/*
 * Shows one repair work order and moves it through dispatch, termination or the field repair
 * steps, with the presenter loading data and calling back into this view. onComplete reads the
 * order id and list type from the intent and asks the presenter for the detail. setWorkOrderDetail
 * then picks the dispatch, terminate or repair panel from the status text and wires the two bottom
 * buttons. Each repair step needs at least one committable photo and one location fix; departing
 * also needs a track id and a running background-location service. Permission and settings round
 * trips come back through onPermissionsGranted/Denied, onActivityResult and onResume, keyed by
 * request code and pending flags, while photos are located, watermarked, Base64-encoded off the
 * main thread and uploaded.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.BitmapUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.DensityUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.zaldevik.wit.iov.base.service.LocationForegroundService;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.base.util.WitDialogUtils;
import com.zaldevik.wit.iov.base.util.picselect.PicSelectorHelper;
import com.zaldevik.wit.iov.base.widget.ShowPhotoViewDialog;
import com.zaldevik.wit.iov.base.widget.WitBottomSheetDialog;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.bean.insider.PdiPhotoTypeBean;
import com.zaldevik.wit.iov.bean.insider.WorkOrderDetailBean;
import com.zaldevik.wit.iov.bean.insider.WorkOrderDispatchRequest;
import com.zaldevik.wit.iov.bean.insider.WorkOrderProcessRequest;
import com.zaldevik.wit.iov.bean.insider.WorkOrderSelectBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.adapter.PDICheckTypeAdapter;

import app.insider.presenter.WorkOrderDetailPresenter;
import app.insider.util.InsiderRepository;
import app.insider.util.WatermarkPrefs;

import com.zaldevik.wit.iov.account.bean.GenderBean;

import java.io.File;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class WorkOrderDetailView extends BaseIovView<WorkOrderDetailPresenter> {

    /**
     * The three select codes are sent as the "work_order_select_type" extra to the select screen
     * and come back as activity results. onActivityResult matches them to fill in the vehicle, the
     * main repairman or the deputy repairman.
     */
    private static final int REQUEST_CODE_SELECT_VEHICLE = 100;
    private static final int REQUEST_CODE_SELECT_PERSON_MAIN = 101;
    private static final int REQUEST_CODE_SELECT_PERSON_DEPUTY = 102;
    /**
     * The location codes are passed both to the settings check and to the permission requests. The
     * same value therefore comes back through onActivityResult or the permission callbacks, which
     * tells them which flow to resume.
     */
    private static final int REQUEST_CODE_START_LOCATION = 200;
    private static final int REQUEST_CODE_WORK_ORDER_PROCESS = 201;
    private static final int REQUEST_CODE_PHOTO_LOCATION = 202;
    /**
     * Delay between location retries. LOCATION_RETRY_MAX counts attempts: the work-order check
     * `processLocationRetry < LOCATION_RETRY_MAX - 1` lets the counter go 0→1→2, so there are
     * three attempts in all.
     */
    private static final long LOCATION_RETRY_DELAY_MS = 1200L;
    private static final int LOCATION_RETRY_MAX = 3;
    /**
     * Rationale texts shown before a location permission request. foregroundLocationMessage picks
     * one of them by request code.
     */
    private static final String START_LOCATION_MESSAGE =
            "为开启定位服务获取当前位置，APP需申请位置权限，点击确定进行授权，如您拒绝授权，则无法开启后台定位。";
    private static final String PROCESS_LOCATION_MESSAGE =
            "为提交工单获取当前位置，APP需申请位置权限，点击确定进行授权，如您拒绝授权，则无法完成操作。";
    private static final String PHOTO_LOCATION_MESSAGE =
            "为照片记录当前位置，APP需申请位置权限，点击确定进行授权，如您拒绝授权，则无法完成操作。";
    @BindView(R.id.btn_left)
    TextView btnLeft;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.cl_terminate)
    ConstraintLayout clTerminate;
    @BindView(R.id.cl_dispatch)
    ConstraintLayout clDispatch;
    @BindView(R.id.cl_repair)
    ConstraintLayout clRepair;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_vin)
    TextView tvVin;
    @BindView(R.id.tv_report_date)
    TextView tvReportDate;
    @BindView(R.id.tv_dispatch_date)
    TextView tvDispatchDate;
    @BindView(R.id.tv_fault_desc)
    TextView tvFaultDesc;
    @BindView(R.id.rv_check_list)
    RecyclerView rvCheckList;
    @BindView(R.id.tv_reject_reason_v)
    TextView tvRejectReason;
    @BindView(R.id.tv_terminate_reason)
    TextView tvTerminateReason;
    @BindView(R.id.tv_terminate_detailed_label)
    TextView tvTerminateDetailedLabel;
    @BindView(5180)
    EditText etTerminateDetailed;
    @BindView(R.id.tv_reject_reason)
    TextView tvRejectReasonV;
    @BindView(R.id.et_reject_detailed)
    EditText etRejectDetailed;
    @BindView(6905)
    TextView tvServiceLabel;
    @BindView(R.id.tv_service_vehicle)
    TextView tvServiceVehicle;
    @BindView(6904)
    TextView tvServicePeople;
    @BindView(R.id.tv_is_outing)
    TextView tvIsOuting;
    @BindView(R.id.tv_goDate_label)
    TextView tvGoDateLabel;
    @BindView(R.id.tv_goDate_value)
    TextView tvGoDateValue;
    @BindView(R.id.tv_arriveDate_label)
    TextView tvArriveDateLabel;
    @BindView(R.id.tv_arriveDate_value)
    TextView tvArriveDateValue;
    @BindView(R.id.tv_repairDate_value)
    TextView tvRepairDateValue;
    @BindView(R.id.tv_completeDate_value)
    TextView tvCompleteDateValue;
    @BindView(R.id.tv_outingValue)
    TextView tvOutingValue;
    @BindView(R.id.tv_selectVehicle_label)
    TextView tvSelectVehicleLabel;
    @BindView(R.id.tv_selectVehicle_value)
    TextView tvSelectVehicleValue;
    @BindView(R.id.tv_mainRepairman_value)
    TextView tvMainRepairmanValue;
    @BindView(R.id.tv_deputyRepairman_value)
    TextView tvDeputyRepairmanValue;
    /**
     * Comes from the "work_order_list_type" extra and defaults to 10. The value 10 enables the
     * dispatch actions, 11 shows the terminate buttons, and 12 hides the repair-step buttons.
     */
    private int listStatus;

    /**
     * Created only in switchWorkOrderNoDispatch. After that it is filled in by the outing and
     * reject dialogs and by the select-screen results, and the reject and dispatch buttons submit
     * it.
     */
    private WorkOrderDispatchRequest dispatchRequest;
    /**
     * Created only in switchWorkOrderDispatch. It is shared by the four repair steps (date flags
     * "1" to "4") and termination (date flag "5"), and each submission overwrites the fields it
     * needs.
     */
    private WorkOrderProcessRequest processRequest;
    private String workOrderId;
    private String workOrderNo;
    /**
     * Set when the "work_order_is_terminate" extra equals 1. When true, switchWorkOrderDispatch
     * shows the terminate panel instead of the repair panel.
     */
    private boolean isTerminate;
    private PDICheckTypeAdapter checkTypeAdapter;
    private PicSelectorHelper mSelectorHelper;

    private ShowPhotoViewDialog showPhotoViewDialog;
    private WitBottomSheetDialog<GenderBean> relationOutDialog;
    private WitBottomSheetDialog<GenderBean> relationRejectDialog;
    private WitBottomSheetDialog<GenderBean> relationTerminateDialog;
    private String phoneNumber;
    /**
     * Set just before the user is sent to grant background location. onResume and the
     * start-location callbacks clear it once startLocationService gets past its gates.
     */
    private boolean pendingStartLocationAfterSettings;
    /**
     * Set by onAddTsTraceSuccess to mark that the depart step is waiting on the location service.
     * continuePendingDepart consumes it, and cancelPendingDepart drops it.
     */
    private boolean pendingDepartAfterLocation;
    /**
     * Bound to the main looper so retry runnables touch views on the UI thread and can be removed
     * in onDestroy.
     */
    private final Handler locationHandler = new Handler(Looper.getMainLooper());
    /**
     * At most one retry is pending at a time. The photo and work-order location flows share this
     * field, so scheduling either one cancels the other.
     */
    private Runnable locationRetryRunnable;
    private int processLocationRetry;
    /**
     * The last photo batch and its category. They are kept so that, after a permission grant or a
     * return from location settings, retryPendingPhotoLocation can run the location step again
     * without a new capture.
     */
    private List<String> pendingPhotoPaths;
    private PdiPhotoTypeBean pendingPhotoType;
    /**
     * Upper bound on decoded width and height passed to decodeSampledBitmapFromFile. It caps
     * memory before the watermark bitmap is made.
     */
    private final int PHOTO_DECODE_MAX_SIZE = 2048;

    /**
     * Runs a repair step: 0 depart, 1 arrive, 2 start repair, 3 complete, matching the buttons in
     * setNowNode. The date flag sent is type+1, so "1" to "4".
     */
    private void workOrderProcess(int type) {
        if (checkTypeAdapter.getData().isEmpty()) {
            return;
        }
        processRequest.setDateFlag((type + 1) + "");
        // Maps the step to its photo category. When the category list has fewer than three
        // entries, type 2 uses index 0 and type 3 uses index 1. For example, a list of two entries
        // with "start repair" gives pos 2−2=0, the same index setPhotoType used for that node.
        int pos = type;
        if (checkTypeAdapter.getData().size() < 3) {
            pos -= 2;
        }
        int canCommitPhotoSize = computePhotoCount(
                checkTypeAdapter.getData().get(pos).getChildList());
        // With no committable photo in the category, a step-specific toast is shown and nothing is
        // sent.
        if (canCommitPhotoSize <= 0) {
            switch (type) {
                case 0:
                    showToast("请上传出发图片");
                    break;
                case 1:
                    showToast("请上传到达图片");
                    break;
                case 2:
                    showToast("请上传维修图片");
                    break;
                case 3:
                    showToast("请上传完成图片");
                    break;
                default:
                    break;
            }
            return;
        }

        // Departing needs a stored track id. The depart button clears that key before calling
        // here, so a depart press first goes to addTrace2, and onAddTsTraceSuccess resumes the
        // flow.
        if (0 == type && TextUtils.isEmpty(
                TXSharedPreferencesUtils.getValue("ts_track_id_key"))) {
            //如果轨迹ID为空，添加轨迹ID
            mPresenter.addTrace2();
            return;
        }

        // Arriving ends background tracking before the arrival is submitted.
        if (1 == type) {
            stopLocationService();
        }

        workOrderProcess();
    }

    /**
     * Gates the submission on the location service being on and on foreground location permission.
     * Each failed gate carries REQUEST_CODE_WORK_ORDER_PROCESS, so the settings return or the
     * permission grant calls this method again. The retry counter is reset for each fresh
     * submission.
     */
    private void workOrderProcess() {
        if (!LocationHelper.getInstance().checkLocService(
                getActivity(), REQUEST_CODE_WORK_ORDER_PROCESS)) {
            return;
        }
        if (!PermissionUtils.getInstance().hasLocationPermissions(getActivity())) {
            requestForegroundLocation(REQUEST_CODE_WORK_ORDER_PROCESS);
            return;
        }
        processLocationRetry = 0;
        showLoadingView();
        requestWorkOrderLocation();
    }

    /**
     * Falls back to the process message for any code other than the photo and start codes.
     */
    @NonNull
    private static String foregroundLocationMessage(int requestCode) {
        if (REQUEST_CODE_PHOTO_LOCATION == requestCode) {
            return PHOTO_LOCATION_MESSAGE;
        }
        return REQUEST_CODE_START_LOCATION == requestCode
                ? START_LOCATION_MESSAGE : PROCESS_LOCATION_MESSAGE;
    }

    /**
     * Returns true when the caller should stop handling the failure. Error code 3 hides the loader
     * and asks for foreground permission again under the caller's request code. Error code 4 only
     * hides the loader. Any other code returns false so the caller can try a retry or show a
     * toast.
     */
    private boolean handleLocationDenied(int errCode, int requestCode) {
        if (3 == errCode) {
            hideLoadingView();
            requestForegroundLocation(requestCode);
            return true;
        }
        if (4 == errCode) {
            hideLoadingView();
            return true;
        }
        return false;
    }

    /**
     * Starts background tracking only after three gates pass: location service on, foreground
     * permission, then background permission. Each gate that fails starts a request whose callback
     * calls this again, and the method returns false. It returns true only after the foreground
     * service is started and the "location_service_state" flag is saved; callers use that result
     * to continue a pending depart.
     */
    private boolean startLocationService() {
        if (!LocationHelper.getInstance().checkLocService(getActivity(), REQUEST_CODE_START_LOCATION)) {
            return false;
        }
        if (!PermissionUtils.getInstance().hasLocationPermissions(getActivity())) {
            requestForegroundLocation(REQUEST_CODE_START_LOCATION);
            return false;
        }
        if (PermissionUtils.getInstance().noHasBackgroundLocationPermissions(getActivity())) {
            requestBackgroundLocationForTrack();
            return false;
        }

        pendingStartLocationAfterSettings = false;
        TXSharedPreferencesUtils.setBoolean("location_service_state", true);
        Intent startIntent = new Intent(getActivity(), LocationForegroundService.class);
        startIntent.setAction("START");
        // startForegroundService is used rather than startService because the service is started
        // for background tracking.
        getActivity().startForegroundService(startIntent);
        showToast("后台定位已开启");
        return true;
    }

    /**
     * Shows the rationale dialog, then fires the system request. The result arrives in
     * onPermissionsGranted/Denied with the same request code.
     */
    private void requestForegroundLocation(int requestCode) {
        PermissionUtils.getInstance().showPermissionDeniedDialog(
                getActivity(), foregroundLocationMessage(requestCode));
        PermissionUtils.getInstance().requestLocationPermissions(getActivity(), requestCode);
    }

    /**
     * Explains why background location is needed. "Not now" abandons the pending depart. "Go to
     * settings" sets pendingStartLocationAfterSettings so onResume can start the service. From
     * Android 11 the app opens its details settings page; on older releases it asks for background
     * permission directly.
     */
    private void requestBackgroundLocationForTrack() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        WitDialogUtils.showTipDialog(activity, -1,
                PermissionUtils.getInstance().buildBackgroundLocationEducationMessage(activity),
                "暂不", "去设置「" + PermissionUtils.getInstance()
                        .getBackgroundLocationOptionLabel(activity) + "」",
                (dialog, which) -> {
                    dialog.dismiss();
                    cancelPendingDepart("未授权后台定位，无法出发");
                }, (dialog, which) -> {
                    dialog.dismiss();
                    pendingStartLocationAfterSettings = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        PermissionUtils.getInstance().openApplicationDetailsSettings(activity);
                    } else {
                        PermissionUtils.getInstance().requestBackgroundLocationPermissions(
                                activity, REQUEST_CODE_START_LOCATION);
                    }
                });
    }

    /**
     * If no depart is pending, it only tells the user which location option to pick. Otherwise it
     * clears both pending flags so no later callback restarts the depart, then shows the given
     * message.
     */
    private void cancelPendingDepart(String message) {
        if (!pendingDepartAfterLocation) {
            String label = PermissionUtils.getInstance().getBackgroundLocationOptionLabel(getActivity());
            showToast("请将位置权限设置为「" + label + "」");
            return;
        }
        pendingDepartAfterLocation = false;
        pendingStartLocationAfterSettings = false;
        showToast(message);
    }

    /**
     * Rechecks all three location conditions rather than trusting the caller. The flag is cleared
     * before workOrderProcess(0) runs, so that call cannot loop back here.
     */
    private void continuePendingDepart() {
        if (!pendingDepartAfterLocation) {
            return;
        }
        if (LocationHelper.getInstance().isLocServiceEnable(getActivity())
                && PermissionUtils.getInstance().hasLocationPermissions(getActivity())
                && PermissionUtils.getInstance().hasBackgroundLocationPermissions(getActivity())) {
            pendingDepartAfterLocation = false;
            workOrderProcess(0);
        }
    }

    /**
     * Stops the tracking service and saves the state flag as false, the reverse of
     * startLocationService.
     */
    private void stopLocationService() {
        Intent stopIntent = new Intent(getActivity(), LocationForegroundService.class);
        getActivity().stopService(stopIntent);
        stopIntent.setAction("STOP");
        TXSharedPreferencesUtils.setBoolean("location_service_state", false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_work_order_detail;
    }

    /**
     * Missing extras leave the id null, isTerminate false and listStatus at 10. The adapter is
     * attached empty here and only receives data once switchWorkOrderDispatch runs.
     */
    @Override
    public void onComplete() {
        if (getmIntent() != null) {
            workOrderId = getmIntent().getStringExtra("work_order_id");
            isTerminate = getmIntent().getIntExtra("work_order_is_terminate", 0) == 1;
            listStatus = getmIntent().getIntExtra("work_order_list_type", 10);
        }
        checkTypeAdapter = new PDICheckTypeAdapter(getActivity());
        checkTypeAdapter.setUseEmpty(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setSmoothScrollbarEnabled(true);
        rvCheckList.setLayoutManager(manager);
        rvCheckList.setAdapter(checkTypeAdapter);

        // The loader stays up until the presenter responds; setWorkOrderDetail does not hide it.
        showLoadingView();
        mPresenter.loadWorkOrderDetail(workOrderId);
    }

    /**
     * Reads the number from the text view, which setWorkOrderDetail fills. ACTION_DIAL only opens
     * the dialer with the number, so no call permission is needed. resolveActivity guards against
     * devices with no dialer.
     */
    @SuppressLint("QueryPermissionsNeeded")
    public void onCallPhone() {
        String phoneNumber = tvPhone.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("尚未获取到手机号");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                getActivity().startActivity(intent);
            } else {
                showToast("未找到拨号应用");
            }
        } catch (Exception e) {
            showToast("无法打开拨号应用" + e.getMessage());
        }
    }

    /**
     * Unlike onCallPhone, this uses the phoneNumber field taken from the bean. The SMS app opens
     * with the number and an empty body.
     */
    @SuppressLint("QueryPermissionsNeeded")
    public void onSendSms() {
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("尚未获取到手机号");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("smsto:" + phoneNumber));
            intent.putExtra("sms_body", "");
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                getActivity().startActivity(intent);
            } else {
                showToast("未找到短信应用");
            }
        } catch (Exception e) {
            showToast("无法打开短信应用" + e.getMessage());
        }
    }

    /********************需要调用的接口***********************/

    public void setWorkOrderDetail(WorkOrderDetailBean bean, List<DmsPhotoBean> geometryStatusCode) {
        if (bean == null) {
            return;
        }
        workOrderNo = bean.getWorkNo();
        tvName.setText(bean.getApplyUser());
        phoneNumber = bean.getApplyMobil();
        tvPhone.setText(phoneNumber);
        tvOrderNumber.setText(bean.getWorkNo());
        tvVin.setText(bean.getWorkVin());
        tvReportDate.setText(bean.getApplyDate());
        tvDispatchDate.setText(bean.getDispatchTime());
        tvFaultDesc.setText(bean.getApplyRemarks());

        tvServiceVehicle.setText(bean.getLicensePlate());
        tvServicePeople.setText(bean.getRepairUser());
        tvRejectReasonV.setText(bean.getRemarks());

        tvMileage.setText(bean.getDistance());
        tvIsOuting.setText(bean.getIfOut());

        // The service vehicle row is shown only when the outing answer is the yes option.
        if ("是".equals(bean.getIfOut())) {
            tvServiceLabel.setVisibility(View.VISIBLE);
            tvServiceVehicle.setVisibility(View.VISIBLE);
        } else {
            tvServiceLabel.setVisibility(View.GONE);
            tvServiceVehicle.setVisibility(View.GONE);
        }

        tvGoDateValue.setText(bean.getGoDate());
        tvArriveDateValue.setText(bean.getArriveDate());
        tvRepairDateValue.setText(bean.getRepairDate());
        tvCompleteDateValue.setText(bean.getCompleteDate());

        String status = bean.getWorkStatus();
        tvStatus.setText(status);
        // The status text chooses the panel. Not yet dispatched goes to the dispatch panel;
        // completed, dispatched, terminated and abandoned go to the repair or terminate panel; any
        // other status hides both buttons.
        if ("未派工".equals(bean.getWorkStatus())) {
            switchWorkOrderNoDispatch(bean);
        } else if ("工单完成".equals(bean.getWorkStatus()) ||
                "已派工".equals(bean.getWorkStatus()) ||
                "已终止".equals(bean.getWorkStatus()) ||
                "放弃派工".equals(bean.getWorkStatus())) {
            switchWorkOrderDispatch(bean, geometryStatusCode);
        } else {
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
        }
    }

    /**
     * Catches the return from the settings page opened by requestBackgroundLocationForTrack. It
     * acts only if that flow is pending and background permission is now granted.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pendingStartLocationAfterSettings
                && PermissionUtils.getInstance().hasBackgroundLocationPermissions(getActivity())) {
            pendingStartLocationAfterSettings = false;
            if (startLocationService()) {
                continuePendingDepart();
            }
        }
    }

    /**
     * The literal 101 is the camera request used by requestCameraAndStoragePermissions. Permission
     * callbacks and activity results arrive through different paths, so it does not clash with the
     * select code of the same value.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        if (requestCode == 101) {
            showToast("请到设置中心同意相机权限");
        } else if (requestCode == REQUEST_CODE_START_LOCATION) {
            if (!PermissionUtils.getInstance().hasLocationPermissions(getActivity())) {
                pendingDepartAfterLocation = false;
                showToast("请到设置中心同意位置权限");
            } else if (!PermissionUtils.getInstance().hasBackgroundLocationPermissions(getActivity())) {
                cancelPendingDepart("未授权后台定位，无法出发");
            } else {
                pendingStartLocationAfterSettings = false;
                if (startLocationService()) {
                    continuePendingDepart();
                }
            }
        } else if (requestCode == REQUEST_CODE_PHOTO_LOCATION
                || requestCode == REQUEST_CODE_WORK_ORDER_PROCESS) {
            showToast("请到设置中心同意位置权限");
        }
    }

    /**
     * Each grant resumes its own flow: the camera grant takes a photo, start location retries the
     * service, process resubmits the step, and photo location reruns the pending batch.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        if (requestCode == 101) {
            mSelectorHelper.takePhoto(getActivity(), 1);
        } else if (requestCode == REQUEST_CODE_START_LOCATION) {
            pendingStartLocationAfterSettings = false;
            if (startLocationService()) {
                continuePendingDepart();
            }
        } else if (requestCode == REQUEST_CODE_WORK_ORDER_PROCESS) {
            workOrderProcess();
        } else if (requestCode == REQUEST_CODE_PHOTO_LOCATION) {
            retryPendingPhotoLocation();
        }
    }

    /**
     * Returns from location settings are handled first and resume only if the service is now
     * enabled. They return early because their result code is not RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_WORK_ORDER_PROCESS) {
            if (LocationHelper.getInstance().isLocServiceEnable(getActivity())) {
                workOrderProcess();
            }
            return;
        }
        if (requestCode == REQUEST_CODE_PHOTO_LOCATION) {
            if (LocationHelper.getInstance().isLocServiceEnable(getActivity())) {
                retryPendingPhotoLocation();
            }
            return;
        }
        if (requestCode == REQUEST_CODE_START_LOCATION) {
            if (LocationHelper.getInstance().isLocServiceEnable(getActivity())
                    && startLocationService()) {
                continuePendingDepart();
            }
            return;
        }
        // Select-screen results are applied only on RESULT_OK with a "work_order_select_bean"
        // extra. The chosen name is shown, and its id goes into dispatchRequest for validation on
        // dispatch.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        Serializable s = data.getSerializableExtra("work_order_select_bean");
        if (s == null) {
            return;
        }
        WorkOrderSelectBean bean = (WorkOrderSelectBean) s;
        if (requestCode == REQUEST_CODE_SELECT_VEHICLE) {
            //选择车辆，更新显示并记录车辆ID
            tvSelectVehicleValue.setText(bean.getLicensePlate());
            dispatchRequest.setVehicleId(bean.getVehicleId());
        }
        if (requestCode == REQUEST_CODE_SELECT_PERSON_MAIN) {
            tvMainRepairmanValue.setText(bean.getWorkUser());
            dispatchRequest.setMainUserId(bean.getWorkUserId());
        }
        if (requestCode == REQUEST_CODE_SELECT_PERSON_DEPUTY) {
            tvDeputyRepairmanValue.setText(bean.getWorkUser());
            dispatchRequest.setNextUserId(bean.getWorkUserId());
        }
    }

    /**
     * The trace now exists, so depart is marked pending before starting the service. If any gate
     * stops startLocationService, the flag lets the later grant, settings return or onResume
     * finish the depart through continuePendingDepart.
     */
    public void onAddTsTraceSuccess() {
        pendingDepartAfterLocation = true;
        if (startLocationService()) {
            continuePendingDepart();
        }
    }

    /**************************内部方法*****************************/

    //内部方法：设置当前节点按钮

    private void setNowNode(WorkOrderDetailBean bean) {
        if (12 == listStatus) {
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
            return;
        }
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        btnLeft.setText("返回");
        btnLeft.setOnClickListener(v -> {
            finish();
        });
        if ("974001".equals(bean.getNowNode())) {
            btnRight.setText("出发");
            setPhotoType(0);
            btnRight.setOnClickListener((b)->{
                // The track id is cleared so each depart makes a new trace through addTrace2.
                TXSharedPreferencesUtils.setValue("ts_track_id_key", "");
                workOrderProcess(0);
            });
        } else if ("974002".equals(bean.getNowNode())) {
            btnRight.setText("到达");
            setPhotoType(1);
            btnRight.setOnClickListener(v -> {
                workOrderProcess(1);
            });
        } else if ("974003".equals(bean.getNowNode())) {
            btnRight.setText("开始维修");
            int type = "是".equals(bean.getIfOut()) ? 2 : 0;
            setPhotoType(type);
            btnRight.setOnClickListener(v -> {
                workOrderProcess(2);
            });
        } else if ("974004".equals(bean.getNowNode())) {
            btnRight.setText("维修完成");
            int type = "是".equals(bean.getIfOut()) ? 3 : 1;
            setPhotoType(type);
            btnRight.setOnClickListener(v -> {
                workOrderProcess(3);
            });
        } else {
            btnLeft.setVisibility(View.GONE);
            btnRight.setVisibility(View.GONE);
        }
    }

    //内部方法：设置图片类型按钮
    private void setPhotoType(int index) {
        if (checkTypeAdapter.getData().isEmpty()) {
            return;
        }
        List<PdiPhotoTypeBean> photoChildren =
                checkTypeAdapter.getData().get(index).getChildList();
        for (PdiPhotoTypeBean child : photoChildren) {
            for (DmsPhotoBean photoBean : child.getFileList()) {
                photoBean.setStatus(1);
            }
            DmsPhotoBean dmsPhotoBean = new DmsPhotoBean();
            loadDmsPhotoUploadRequest(dmsPhotoBean, child, true, 1);
            child.getFileList().add(dmsPhotoBean);
        }
    }

    /**
     * Fills the upload fields from the view's state: the work id, the work number, the phone and
     * the current account id. It must run after setWorkOrderDetail has set those.
     */
    private void loadDmsPhotoUploadRequest(DmsPhotoBean bean, PdiPhotoTypeBean typeBean,
                                           boolean isAdd, int status) {
        bean.setStatus(status);
        bean.setAdd(isAdd);
        bean.setCreateUser(AccountInfoUtils.getAccountUid());
        bean.setWorkId(workOrderId);
        bean.setDataFlag(typeBean.getCLASSIFY_PARENT_ID());
        bean.setDataSmallFlag(typeBean.getCLASSIFY_ID());
        bean.setWorkNo(workOrderNo);
        bean.setRepairPhone(phoneNumber);
    }

    //内部方法：展示无派工按钮
    private void switchWorkOrderNoDispatch(WorkOrderDetailBean bean) {
        dispatchRequest = new WorkOrderDispatchRequest();
        dispatchRequest.setIfOut("0");
        dispatchRequest.setWorkId(workOrderId);
        dispatchRequest.setUserId(AccountInfoUtils.getAccountUid());
        dispatchRequest.setWorkNo(bean.getWorkNo());
        clDispatch.setVisibility(View.VISIBLE);
        btnLeft.setText("拒绝");
        btnRight.setText("派工");
        if (10 == listStatus) {
            tvOutingValue.setOnClickListener(v->{
                showBottomOutDialog();
            });
            tvSelectVehicleValue.setOnClickListener(v->{
                Hashtable<String, Object> arg = new Hashtable<>();
                arg.put("work_order_select_type", REQUEST_CODE_SELECT_VEHICLE);
                RouterUtils.navigation("/insider/insider_work_order_select", arg, getActivity(), REQUEST_CODE_SELECT_VEHICLE);
            });
            tvMainRepairmanValue.setOnClickListener(v->{
                Hashtable<String, Object> arg = new Hashtable<>();
                arg.put("work_order_select_type", REQUEST_CODE_SELECT_PERSON_MAIN);
                RouterUtils.navigation("/insider/insider_work_order_select", arg, getActivity(), REQUEST_CODE_SELECT_PERSON_MAIN);
            });
            tvDeputyRepairmanValue.setOnClickListener(v->{
                Hashtable<String, Object> arg = new Hashtable<>();
                // Opens the select screen for the deputy repairman. The result comes back on
                // REQUEST_CODE_SELECT_PERSON_DEPUTY, which onActivityResult uses to set the next
                // user id.
                arg.put("work_order_select_type", REQUEST_CODE_SELECT_PERSON_MAIN);
                RouterUtils.navigation("/insider/insider_work_order_select", arg, getActivity(), REQUEST_CODE_SELECT_PERSON_DEPUTY);
            });
            tvRejectReason.setOnClickListener(v->{
                showBottomRejectDialog();
            });
            // A reason must be chosen first. When the chosen text equals the "other" option, the
            // detail box must be filled; the reason becomes that option name plus "-" and the
            // detail, and refuseSes holds the bare detail. For example, detail "abc" gives
            // "其他-abc". The text compared here must match the option names from getSuggestions
            // exactly.
            btnLeft.setOnClickListener(b->{
                String rejectReason = dispatchRequest.getRejectReason();
                if (TextUtils.isEmpty(rejectReason)) {
                    showToast("请选择拒绝理由");
                    return;
                }
                if ("其它".equals(rejectReason)) {
                    String detailed = etRejectDetailed.getText().toString().trim();
                    if (TextUtils.isEmpty(detailed)) {
                        showToast("请选择拒绝理由");
                        return;
                    }
                    dispatchRequest.setRejectReason("其他-" + detailed);
                    dispatchRequest.setRefuseSes(detailed);
                }
                // ifReject "1" marks a rejection and "2" marks a dispatch. Rejection also needs a
                // confirm dialog before submitting.
                dispatchRequest.setIfReject("1");
                WitDialogUtils.showTipDialog(getActivity(),"确定拒绝该工单么？", (dialog, which) -> {
                    dialog.dismiss();
                    showLoadingView();
                    mPresenter.dispatchWorkOrder(dispatchRequest);
                });
            });
            btnRight.setOnClickListener(b-> {
                dispatchRequest.setIfReject("2");
                // A vehicle is required only when the outing answer is "1". A main repairman is
                // always required, and the deputy must differ from the main. A null deputy passes,
                // since equals on null returns false.
                if ("1".equals(dispatchRequest.getIfOut())) {
                    if (TextUtils.isEmpty(dispatchRequest.getVehicleId())) {
                        showToast("请选择外出车辆");
                        return;
                    }
                }
                if (TextUtils.isEmpty(dispatchRequest.getMainUserId())) {
                    showToast("请选择主维修人");
                    return;
                }
                if (dispatchRequest.getMainUserId().equals(dispatchRequest.getNextUserId())) {
                    showToast("副维修人员不可跟主维修人员相同");
                    return;
                }
                showLoadingView();
                mPresenter.dispatchWorkOrder(dispatchRequest);
            });
        }
        if (10 == listStatus) {
            btnLeft.setVisibility(View.VISIBLE);
            btnRight.setVisibility(View.VISIBLE);
        }
    }

    //内部方法：展示工单终止按钮
    private void switchWorkOrderTerminate() {
        clTerminate.setVisibility(View.VISIBLE);
        btnLeft.setText("返回");
        btnRight.setText("工单终止");
        if (11 == listStatus) {
            btnLeft.setVisibility(View.VISIBLE);
            btnRight.setVisibility(View.VISIBLE);
        }
        tvTerminateReason.setOnClickListener(b->{
            showBottomTerminateDialog();
        });
        btnLeft.setOnClickListener(b->{
            finish();
        });
        btnRight.setOnClickListener(b->{
            processRequest.setDateFlag("5");
            if ("其他".equals(tvTerminateReason.getText().toString())) {
                processRequest.setRemarks(etTerminateDetailed.getText().toString());
                if (TextUtils.isEmpty(processRequest.getRemarks())) {
                    showToast("工单原因选择其他时，请输入详情原因");
                    return;
                }
                processRequest.setRemarks("其他-" + processRequest.getRemarks());
            }
            if (TextUtils.isEmpty(processRequest.getRemarks())) {
                showToast("请输入终止原因");
                return;
            }
            showLoadingView();
            mPresenter.processWorkOrder(processRequest);
        });
    }

    //内部方法：展示工单继续按钮
    private void switchWorkOrderDispatch(WorkOrderDetailBean bean, List<DmsPhotoBean> geometryStatusCode) {
        processRequest = new WorkOrderProcessRequest();
        processRequest.setWorkId(workOrderId);
        processRequest.setUpdateUser(AccountInfoUtils.getAccountUid());
        if (isTerminate) {
            switchWorkOrderTerminate();
        } else {
            clRepair.setVisibility(View.VISIBLE);
            if ("是".equals(bean.getIfOut())) {
                tvGoDateLabel.setVisibility(View.VISIBLE);
                tvGoDateValue.setVisibility(View.VISIBLE);
                tvArriveDateLabel.setVisibility(View.VISIBLE);
                tvArriveDateValue.setVisibility(View.VISIBLE);
            } else {
                tvGoDateLabel.setVisibility(View.GONE);
                tvGoDateValue.setVisibility(View.GONE);
                tvArriveDateLabel.setVisibility(View.GONE);
                tvArriveDateValue.setVisibility(View.GONE);
            }
            checkTypeAdapter.setData(
                    mPresenter.buildCheckTypes(bean.getIfOut(), geometryStatusCode));
            // A tap acts on the selected file of the selected child. Operation 1 starts a capture,
            // -1 asks to delete, 3 re-uploads through the repository, and any other value loads
            // the stored photo by file id.
            checkTypeAdapter.setOnItemClickListener((parent0, pos) -> {
                PdiPhotoTypeBean photoBean =
                        parent0.getChildList().get(parent0.getSelectedPosition());
                DmsPhotoBean dmsPhotoBean =
                        photoBean.getFileList().get(photoBean.getSelectedPosition());
                if (dmsPhotoBean.getOperation() == 1) {
                    if (mSelectorHelper == null) {
                        mSelectorHelper = new PicSelectorHelper(PicSelectorHelper.SelectorType.PICTURE);
                    }
                    // The watermark reminder shows until the user taps continue, which saves the
                    // preference and goes on to capture. Cancel leaves the preference unset, so
                    // the reminder shows again next time.
                    if (!WatermarkPrefs.isWatermarkRemindEnabled()) {
                        DialogUtils.showDialog(getActivity(), "水印提示",
                                "APP 拍照将自动添加专属水印，若开启手机相机水印可能重叠，如已开启建议前往相机设置中先关闭相机水印",
                                "取消", "继续",
                                (dialog, which) -> dialog.dismiss(),
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    WatermarkPrefs.setWatermarkRemindEnabled(true);
                                    showSelectorDialog(photoBean);
                                });
                        return;
                    }
                    showSelectorDialog(photoBean);
                } else if (dmsPhotoBean.getOperation() == -1) {
                    removePdiPhoto(photoBean, dmsPhotoBean);
                } else {
                    if (dmsPhotoBean.getOperation() == 3) {
                        InsiderRepository.getInstance().uploadPdiPhoto(
                                photoBean, dmsPhotoBean, () -> {
                                    checkTypeAdapter.notifyAllChanged();
                                });
                        return;
                    }
                    //网络加载图片
                    showLoadingView();
                    LogUtils.d("dmsPhotoBean.getFileId():" + dmsPhotoBean.getFileId());
                    mPresenter.loadPhoto(dmsPhotoBean.getFileId());
                }
            });
            setNowNode(bean);
        }
    }

    /**
     * Counts files with status 1 or 3 across the category's children and skips add slots. For
     * example, a child holding [status 1, status 0, add slot] counts 1; an empty category counts
     * 0, which blocks the step.
     */
    private int computePhotoCount(List<PdiPhotoTypeBean> typeList) {
        int canCommitPhotoSize = 0;
        for (PdiPhotoTypeBean beanChild : typeList) {
            if (beanChild.getFileList().isEmpty()) {
                continue;
            }
            for (DmsPhotoBean photoBean : beanChild.getFileList()) {
                if (photoBean.isAdd()) {
                    continue;
                }
                if (photoBean.getStatus() == 1 || photoBean.getStatus() == 3) {
                    canCommitPhotoSize++;
                }
            }
        }
        return canCommitPhotoSize;
    }

    /**
     * A delete is confirmed first. Files with status 0 or -1 are only dropped from the list, while
     * status 2 is refused as still uploading. Other statuses go through the repository's check on
     * the file id, and the file is removed only when the result is 1.
     */
    private void removePdiPhoto(PdiPhotoTypeBean parent, DmsPhotoBean photoBean) {
        DialogUtils.showDialog(getActivity(), "", "是否确认删除该图片？",
                "取消", "确定", (dialog, which) -> {
                    dialog.dismiss();
                }, (dialog, which) -> {
                    dialog.dismiss();
                    if (photoBean.getStatus() == 0 || photoBean.getStatus() == -1) {
                        parent.getFileList().remove(photoBean);
                        checkTypeAdapter.notifyAllChanged();
                    } else if (photoBean.getStatus() == 2) {
                        showToast("图片上传中，请等待上传完成");
                    } else {
                        InsiderRepository.getInstance().check(
                                photoBean.getFileId(),
                                result -> {
                                    if (result == 1) {
                                        parent.getFileList().remove(photoBean);
                                        checkTypeAdapter.notifyAllChanged();
                                    } else {
                                        showToast("图片删除失败，请稍后重试");
                                    }
                                }
                        );
                    }
                }
        );
    }

    //拍照选择图片
    private void showSelectorDialog(PdiPhotoTypeBean parent) {
        PicSelectorHelper.OnPicSelectedListener listener = new PicSelectorHelper.OnPicSelectedListener() {
            @Override
            public void requestPermission(boolean noHasCameraPermissions) {
                requestCameraAndStoragePermissions(noHasCameraPermissions);
            }

            @Override
            public void onSelected(List<String> paths) {
                if (paths == null || paths.isEmpty()) {
                    showToast("未获取到照片，请重试");
                    return;
                }
                locationCount = 0;
                cancelLocationRetry();
                processPhotoLocation(paths, parent);
            }

            @Override
            public void onError() {
                LogUtils.d("showSelectorDialog onError");
                showToast("拍照失败，请重试");
            }
        };

        mSelectorHelper.setOnPicSelectedListener(listener);

        //检查是否有相机权限
        if (PermissionUtils.getInstance().noHasCameraPermissions(getActivity())) {
            requestCameraAndStoragePermissions(true);
        } else {
            mSelectorHelper.takePhoto(getActivity(), 1);
        }
    }

    /**
     * Despite the name, a false flag opens the album with a limit of 5. A true flag shows the
     * camera rationale and requests the camera permission under code 101, and the grant then takes
     * a photo.
     */
    private void requestCameraAndStoragePermissions(boolean noHasCameraPermissions) {
        if (!noHasCameraPermissions) {
            mSelectorHelper.openAlbum(getActivity(), 5);
        } else {
            PermissionUtils.getInstance().showPermissionDeniedDialog(
                    getActivity(), "APP需申请相机权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。"
            );
            PermissionUtils.getInstance().requestCameraPermissions(getActivity(), 101);
        }
    }

    /**
     * Counts photo location retries. It is reset for each new selection and for each resume after
     * a grant, and onPhotoLocationFailed allows it to reach 2, giving three attempts.
     */
    int locationCount = 0;

    /**
     * Uses a generic hint when the location library gives no message, and otherwise appends its
     * message.
     */
    private String buildLocationFailToast(String errMsg) {
        if (TextUtils.isEmpty(errMsg)) {
            return "当前定位失败，请到开阔处重试或检查系统定位是否开启";
        }
        return "当前定位失败：" + errMsg;
    }

    private void cancelLocationRetry() {
        if (locationRetryRunnable != null) {
            locationHandler.removeCallbacks(locationRetryRunnable);
            locationRetryRunnable = null;
        }
    }

    /**
     * Replaces any pending retry. The runnable clears the field before running, so the retry can
     * schedule the next one. If the activity is gone or finishing, it only hides the loader.
     */
    final void scheduleLocationRetry(Runnable retry) {
        cancelLocationRetry();
        locationRetryRunnable = () -> {
            locationRetryRunnable = null;
            if (getActivity() == null || getActivity().isFinishing()) {
                hideLoadingView();
                return;
            }
            retry.run();
        };
        locationHandler.postDelayed(locationRetryRunnable, LOCATION_RETRY_DELAY_MS);
    }

    /**
     * Does nothing unless a batch is pending. The retry counter restarts at zero because this is a
     * new round after user action.
     */
    private void retryPendingPhotoLocation() {
        if (pendingPhotoPaths == null || pendingPhotoType == null) {
            return;
        }
        locationCount = 0;
        processPhotoLocation(pendingPhotoPaths, pendingPhotoType);
    }

    /**
     * Asks for one fix. On success the map key, service id, terminal id and track id are added
     * from resources and preferences, then the coordinates, and the request is submitted; the
     * loader stays until the presenter answers. A null location goes into the failure path with
     * code 1.
     */
    private void requestWorkOrderLocation() {
        LocationHelper.getInstance().startSingleLocation(getActivity(),
                new LocationHelper.DefaultLocationListener() {
                    @Override
                    public void onLocationSuccessful(AMapLocation location) {
                        super.onLocationSuccessful(location);
                        if (location == null) {
                            onLocationFailure(1, "location is null");
                            return;
                        }
                        //终端编号、轨迹编号
                        String tid = TXSharedPreferencesUtils.getValue("ts_terminal_id_key");
                        String trid = TXSharedPreferencesUtils.getValue("ts_track_id_key");
                        processRequest.setKey(getActivity().getString(R.string.insider_amap_web_key));
                        processRequest.setSid(getActivity().getString(R.string.insider_amap_track_sid));
                        processRequest.setTid(tid);
                        processRequest.setTrid(trid);
                        processRequest.setLatitude(String.valueOf(location.getLatitude()));
                        processRequest.setLongitude(String.valueOf(location.getLongitude()));
                        mPresenter.processWorkOrder(processRequest);
                    }

                    @Override
                    public void onLocationFailure(int errCode, String errMsg) {
                        super.onLocationFailure(errCode, errMsg);
                        LogUtils.e("WorkOrderDetailView process location fail:" + errCode + "," + errMsg);
                        if (handleLocationDenied(errCode, REQUEST_CODE_WORK_ORDER_PROCESS)) {
                            return;
                        }
                        // A retryable failure reschedules this method until processLocationRetry
                        // reaches 2. Any other failure hides the loader and shows the failure
                        // toast.
                        if (LocationHelper.isRetryableFailure(errCode)
                                && processLocationRetry < LOCATION_RETRY_MAX - 1) {
                            processLocationRetry++;
                            scheduleLocationRetry(WorkOrderDetailView.this::requestWorkOrderLocation);
                            return;
                        }
                        hideLoadingView();
                        showToast(buildLocationFailToast(errMsg));
                    }
                }, true);
    }

    //处理图片--加定位和用户信息
    final void onPhotoLocationFailed(int errCode, String errMsg,
                                     List<String> paths, PdiPhotoTypeBean parent) {
        // Failure path for photo location. A denial is handled with the photo request code, so a
        // grant reruns the pending batch. Retryable failures are retried until locationCount
        // reaches 2.
        LogUtils.e("WorkOrderDetailView photo location fail:" + errCode + ","
                + errMsg + ", count:" + locationCount);
        if (handleLocationDenied(errCode, REQUEST_CODE_PHOTO_LOCATION)) {
            return;
        }
        if (LocationHelper.isRetryableFailure(errCode) && locationCount < 2) {
            locationCount++;
            scheduleLocationRetry(() -> processPhotoLocation(paths, parent));
            return;
        }
        hideLoadingView();
        showToast(buildLocationFailToast(errMsg));
    }

    /**
     * All four inputs are required, or the loader is hidden with a toast. The decode, watermark
     * and encode work runs on a new thread, and list changes and uploads go back to the UI thread.
     */
    final void processPhoto(List<String> paths, PdiPhotoTypeBean parent, AMapLocation location) {

        if (paths == null || paths.isEmpty() || parent == null || location == null){
            hideLoadingView();
            showToast("图片处理失败，请重试");
            return;
        }
        showLoadingView(false, "图片处理中");
        new Thread(()->{
            try {
                // A failed account lookup leaves the account empty instead of stopping the batch.
                String userAccount = "";

                try {
                    if (AccountInfoUtils.getAccountInfo() != null
                            && !TextUtils.isEmpty(AccountInfoUtils.getAccountInfo().getAccount())){
                        userAccount = AccountInfoUtils.getAccountInfo().getAccount();
                    }
                } catch (Exception ignored) {}

                String address = location.getAddress() == null ? "" : location.getAddress();

                // The watermark is three lines: the current time, the address (empty when absent)
                // and the account, and every photo in the batch uses it.
                String personIdentifier = DateTimeUtils.getCurDateTime() + "\n" + address + "\n" + userAccount;
                for (int i = 0; i < paths.size(); i++) {
                    String rawPath = paths.get(i);
                    // Paths that are empty or do not exist are skipped one by one, so a batch with
                    // some bad files still processes the rest.
                    if (TextUtils.isEmpty(rawPath) || !new File(rawPath).exists()) {
                        LogUtils.e("WorkOrderDetailView processPhoto invalid path:" + rawPath);
                        continue;
                    }
                    DmsPhotoBean dmsPhotoBean = new DmsPhotoBean();
                    //文件路径
                    dmsPhotoBean.setLoadUrl(rawPath);
                    //经纬度
                    dmsPhotoBean.setLatitude(String.valueOf(location.getLatitude()));
                    dmsPhotoBean.setLongitude(String.valueOf(location.getLongitude()));

                    Bitmap src = BitmapUtils.decodeSampledBitmapFromFile(
                            rawPath, PHOTO_DECODE_MAX_SIZE, PHOTO_DECODE_MAX_SIZE);
                    // A failed decode, an OutOfMemoryError during watermarking, a null watermark
                    // or an empty encoding all set status -1 and skip the photo. That bean is
                    // never added to the list.
                    if (src == null){
                        dmsPhotoBean.setStatus(-1);
                        continue;
                    }
                    Bitmap watermarkBitmap = null;
                    String encode;
                    try {
                        watermarkBitmap = BitmapUtils.addWatermark(src, personIdentifier);
                    } catch (OutOfMemoryError e) {
                        LogUtils.e("WorkOrderDetailView watermark OOM");
                        dmsPhotoBean.setStatus(-1);
                        continue;
                    } finally {
                        // The source bitmap is recycled in finally, on both the success and the
                        // OOM path, because only the watermarked copy is needed afterwards.
                        if (!src.isRecycled()) {
                            src.recycle();
                        }
                    }
                    if (watermarkBitmap == null){
                        dmsPhotoBean.setStatus(-1);
                        continue;
                    }
                    // The watermarked bitmap is recycled right after encoding so the next photo in
                    // the loop does not hold two large bitmaps.
                    encode = BitmapUtils.bitmapToBase64(watermarkBitmap);
                    if (!watermarkBitmap.isRecycled()) {
                        watermarkBitmap.recycle();
                    }
                    if (TextUtils.isEmpty(encode)){
                        dmsPhotoBean.setStatus(-1);
                        continue;
                    }

                    //去掉Base64中的换行符
                    dmsPhotoBean.setBase64Code(encode.replace("\n",""));

                    // Status 0 with isAdd false marks a new local photo. computePhotoCount does
                    // not count it until its status changes to 1 or 3.
                    loadDmsPhotoUploadRequest(dmsPhotoBean, parent, false, 0);
                    runOnUiThread(() -> {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // A category with an empty file list has no add slot to insert before, so
                        // the photo is dropped.
                        if (parent.getFileList() == null || parent.getFileList().isEmpty()) {
                            return;
                        }
                        // Inserts before the trailing add slot. For example, [a, b, add] has size
                        // 3, so the photo goes in at 2 and gives [a, b, new, add].
                        parent.getFileList().add(parent.getFileList().size() - 1, dmsPhotoBean);
                        InsiderRepository.getInstance().uploadPdiPhoto(parent, dmsPhotoBean, () -> {
                            checkTypeAdapter.notifyAllChanged();
                        });
                    });
                }
            } catch (Exception e) {
                // Any exception aborts the rest of the batch with a toast, and the finally block
                // still refreshes the list and hides the loader.
                LogUtils.e("WorkOrderDetailView processPhoto: " + e);
                runOnUiThread(() -> showToast("图片处理失败，请重试"));
            } finally {
                runOnUiThread(() -> {
                    if (checkTypeAdapter != null) {
                        checkTypeAdapter.notifyAllChanged();
                    }
                    hideLoadingView();
                });
            }

        }).start();
    }

    /**
     * At least one path must point to an existing file. The batch is stored before the location
     * gates, so a settings return or a permission grant can resume it through
     * retryPendingPhotoLocation. Each gate that fails hides the loader, since the capture flow may
     * have left it showing.
     */
    final void processPhotoLocation(List<String> paths, PdiPhotoTypeBean parent) {
        if (paths == null || paths.isEmpty()){
            showToast("未获取到照片，请重试");
            return;
        }
        boolean hasValid = false;
        for (String path : paths) {
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                hasValid = true;
                break;
            }
        }
        if (!hasValid) {
            LogUtils.e("WorkOrderDetailView processPhotoLocation no valid file:" + paths);
            showToast("照片文件无效，请重新拍照");
            return;
        }
        pendingPhotoPaths = paths;
        pendingPhotoType = parent;
        if (getActivity() == null) {
            return;
        }
        if (!LocationHelper.getInstance().checkLocService(getActivity(), REQUEST_CODE_PHOTO_LOCATION)) {
            hideLoadingView();
            return;
        }
        if (!PermissionUtils.getInstance().hasLocationPermissions(getActivity())) {
            hideLoadingView();
            requestForegroundLocation(REQUEST_CODE_PHOTO_LOCATION);
            return;
        }
        // The listener gets this view, the paths and the category, so a fix leads to processPhoto
        // and a failure leads to onPhotoLocationFailed.
        showLoadingView(false, "定位中");
        LocationHelper.getInstance().startSingleLocation(getActivity(),
                new PhotoLocationListener(this, paths, parent), true);
    }



    /**
     * The dialog is built once, but its options are reset on every show. Choosing yes sets outing
     * "1" and shows the vehicle row. Choosing anything else sets "0" and clears the chosen
     * vehicle, so dispatch validation no longer asks for one.
     */
    private void showBottomOutDialog() {
        if (relationOutDialog == null) {
            relationOutDialog = new WitBottomSheetDialog<>(getActivity());
            relationOutDialog.setDivider(DensityUtils.dip2px(getActivity(), 0.5f), ResourcesUtils.getColor(R.color.app_com_blank_14));
            relationOutDialog.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
            relationOutDialog.setOnItemClickListener((item, position) -> {
                tvOutingValue.setText(item.getName());
                if ("是".equals(item.getName())) {
                    tvSelectVehicleLabel.setVisibility(View.VISIBLE);
                    tvSelectVehicleValue.setVisibility(View.VISIBLE);
                    dispatchRequest.setIfOut("1");
                } else {
                    tvSelectVehicleLabel.setVisibility(View.GONE);
                    tvSelectVehicleValue.setVisibility(View.GONE);
                    dispatchRequest.setIfOut("0");
                    tvSelectVehicleValue.setText("");
                    dispatchRequest.setVehicleId("");
                }
            });
            relationOutDialog.setTitle("是否外出");
        }
        relationOutDialog.setData(mPresenter.getYesNoOptions());
        relationOutDialog.show(tvOutingValue.getText().toString().trim());
    }

    /**
     * Options are loaded only when the dialog is first built. Each pick stores the name as both
     * the reject reason and refuseSes, and the detail box shows only for the "其它" option.
     */
    private void showBottomRejectDialog() {
        if (relationRejectDialog == null) {
            relationRejectDialog = new WitBottomSheetDialog<>(getActivity());
            relationRejectDialog.setDivider(DensityUtils.dip2px(getActivity(), 0.5f), ResourcesUtils.getColor(R.color.app_com_blank_14));
            relationRejectDialog.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
            relationRejectDialog.setOnItemClickListener((item, position) -> {
                tvRejectReason.setText(item.getName());
                dispatchRequest.setRejectReason(item.getName());
                dispatchRequest.setRefuseSes(item.getName());
                if ("其它".equals(item.getName())) {
                    etRejectDetailed.setVisibility(View.VISIBLE);
                } else {
                    etRejectDetailed.setVisibility(View.GONE);
                }
            });
            relationRejectDialog.setTitle("拒绝原因");
            relationRejectDialog.setData(mPresenter.getSuggestions());
        }
        relationRejectDialog.show(tvRejectReason.getText().toString().trim());
    }

    /**
     * Options are loaded once. Each pick writes the name into processRequest remarks, which the
     * terminate button reads, and the detail label and box show only for "其他".
     */
    private void showBottomTerminateDialog() {
        if (relationTerminateDialog == null) {
            relationTerminateDialog = new WitBottomSheetDialog<>(getActivity());
            relationTerminateDialog.setDivider(DensityUtils.dip2px(getActivity(), 0.5f), ResourcesUtils.getColor(R.color.app_com_blank_14));
            relationTerminateDialog.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_333));
            relationTerminateDialog.setOnItemClickListener((item, position) -> {
                tvTerminateReason.setText(item.getName());
                processRequest.setRemarks(item.getName());
                if ("其他".equals(item.getName())) {
                    tvTerminateDetailedLabel.setVisibility(View.VISIBLE);
                    etTerminateDetailed.setVisibility(View.VISIBLE);
                } else {
                    tvTerminateDetailedLabel.setVisibility(View.GONE);
                    etTerminateDetailed.setVisibility(View.GONE);
                }
            });
            relationTerminateDialog.setTitle("终止原因");
            relationTerminateDialog.setData(mPresenter.getCloseSuggestions());
        }
        relationTerminateDialog.show(tvTerminateReason.getText().toString().trim());
    }

    /**
     * One dialog is created lazily and reused, and each call just swaps the photo it shows.
     */
    public void showPhotoViewDialog(DmsPhotoBean bean) {
        if (showPhotoViewDialog == null) {
            showPhotoViewDialog = new ShowPhotoViewDialog(getActivity(), null);
        }
        showPhotoViewDialog.setPhotoBean(bean);
    }


    @Override
    public Class<WorkOrderDetailPresenter> onCreatePresenter() {
        return WorkOrderDetailPresenter.class;
    }

    /**
     * Removes any scheduled location retry so it cannot run against a destroyed view.
     */
    @Override
    public void onDestroy() {
        cancelLocationRetry();
        super.onDestroy();
    }


}
