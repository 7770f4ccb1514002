/*
 * Scans a vehicle QR code, shows the vehicle details held in its JSON, and passes that JSON to the
 * work order apply page. onComplete builds the scan launcher and starts a scan at once. A scan
 * result reaches handleMaintenanceQrResult, which stores the text in maintenanceDetailsStr and
 * fills in the text views. The left button scans again and the right button sends the stored text;
 * each click passes through SingleClickAspect before its static body runs. startScanActivity
 * clears the stored text first, so the right button acts only on the latest accepted scan.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.tencent.cloud.iov.aop.SingleClickAspect;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.GsonHelper;
import com.zaldevik.wit.iov.base.scan.QrCodeScanLauncher;
import com.zaldevik.wit.iov.bean.car.MaintenanceFirstBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;

import org.aspectj.runtime.reflect.Factory;
import app.insider.presenter.VehicleMaintenancePresenter;

import java.util.Hashtable;

import org.aspectj.lang.JoinPoint;

/**
 * 车辆报修
 */
@SuppressLint("NonConstantResourceId")
public class VehicleMaintenanceView extends BaseIovView<VehicleMaintenancePresenter> {
  /**
   * Join point descriptions for the two click bodies; the static block builds them once and every
   * click reuses them.
   */
  private static JoinPoint.StaticPart rightClickStaticPart;
  private static JoinPoint.StaticPart leftClickStaticPart;

  @BindView(R2.id.tv_name_value)
  TextView tvName;
  @BindView(R2.id.tv_phone_value)
  TextView tvPhone;
  @BindView(R2.id.tv_vin_value)
  TextView tvVin;
  @BindView(R2.id.tv_plate_value)
  TextView tvPlate;
  @BindView(R2.id.tv_mileage_value)
  TextView tvMileage;
  @BindView(R2.id.btn_left)
  TextView btnLeft;
  @BindView(R2.id.btn_right)
  TextView btnRight;

  private QrCodeScanLauncher qrCodeScanLauncher;
  /**
   * Raw QR text of the last accepted scan; it is null while a scan is pending and before the first
   * scan.
   */
  private String maintenanceDetailsStr;

  static {
    initStaticParts();
  }

  //按钮点击的切点信息，供 SingleClickAspect 使用
  private static void initStaticParts() {
    Factory factory = new Factory("VehicleMaintenanceView.java", VehicleMaintenanceView.class);
    rightClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1002", "lambda$onComplete$1", "com.zaldevik.wit.iov.insider.view.VehicleMaintenanceView",
            "android.view.View", "view", "", "void"), 73);
    leftClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1002", "lambda$onComplete$0", "com.zaldevik.wit.iov.insider.view.VehicleMaintenanceView",
            "android.view.View", "view", "", "void"), 71);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_vehicle_maintenance;
  }

  @Override
  public void onComplete() {
    qrCodeScanLauncher = new QrCodeScanLauncher(getActivity(), new QrCodeScanLauncher.Callback() {
      @Override
      public void onScanCancelled() {
          showToast("扫描已取消");
      }

      @Override
      public void onScanSuccess(@NonNull final String rawResult) {
          handleMaintenanceQrResult(rawResult);
      }
    });
      // Must come after qrCodeScanLauncher is assigned, because startScanActivity calls it.
      startScanActivity();

    btnLeft.setOnClickListener(this::onLeftClick);
    btnRight.setOnClickListener(this::onRightClick);
  }

  @Override
  public Class<VehicleMaintenancePresenter> onCreatePresenter() {
    return VehicleMaintenancePresenter.class;
  }

  //点击经 SingleClickAspect 处理后再执行 onLeftClickAroundBody
  private void onLeftClick(View view) {
    try {
      // The state array carries this view, the clicked view and the join point into the closure,
      // and any throwable from the advice is rethrown unchanged through sneakyThrow.
      Object[] state = {this, view, Factory.makeJP(leftClickStaticPart, this, this, view)};
      SingleClickAspect.aspectOf().aroundJoinPointSingle(new VehicleMaintenanceClickClosure(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Rescan: discards the current vehicle data and opens the scanner again.
   */
  public static final void onLeftClickAroundBody(VehicleMaintenanceView view, View clickedView, JoinPoint joinPoint) {
    view.startScanActivity();
  }

  //点击经 SingleClickAspect 处理后再执行 onRightClickAroundBody
  private void onRightClick(View view) {
    try {
      Object[] state = {this, view, Factory.makeJP(rightClickStaticPart, this, this, view)};
      SingleClickAspect.aspectOf().aroundJoinPointSingle(new VehicleMaintenanceCompleteLambda1Body(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  public static final void onRightClickAroundBody(VehicleMaintenanceView view, View clickedView, JoinPoint joinPoint) {
    // Without an accepted scan there is nothing to submit, so the method only shows a toast.
    if (TextUtils.isEmpty(view.maintenanceDetailsStr)) {
      view.showToast("当前没有车辆数据，请扫描二维码");
      return;
    }

    Hashtable<String, Object> hashtable = new Hashtable<>();
    hashtable.put("work_order_source_type", 1);
    hashtable.put("work_order_maintenance", view.maintenanceDetailsStr);
    RouterUtils.navigation("/insider/insider_work_order_apply", hashtable);

    // Closes this page once the work order page has been started.
    view.finish();
  }

  private void handleMaintenanceQrResult(String qrContent) {
    // The text counts as vehicle data only if it contains vin or VIN; for example, text that has
    // only Vin is rejected, a toast is shown and the scanner opens again.
    if (TextUtils.isEmpty(qrContent) || (!qrContent.contains("vin") && !qrContent.contains("VIN"))) {
        showToast("未获取到车辆信息，重新扫描");
        startScanActivity();
        return;
    }

    maintenanceDetailsStr = qrContent;
    setMaintenanceData();
  }

  private void setMaintenanceData() {
    if (maintenanceDetailsStr == null) return;

    // The stored text is parsed as JSON; if parsing yields null, the text views keep their
    // previous values.
    MaintenanceFirstBean maintenanceFirstBean = GsonHelper.jsonToBean(maintenanceDetailsStr, MaintenanceFirstBean.class);
    if (maintenanceFirstBean == null) return;

    tvName.setText(maintenanceFirstBean.getName());
    tvPhone.setText(maintenanceFirstBean.getContacts());
    tvVin.setText(maintenanceFirstBean.getVin());
    tvPlate.setText(maintenanceFirstBean.getPlateNo());
    tvMileage.setText(maintenanceFirstBean.getMileage());
  }

  private void startScanActivity() {
      // Cleared first, so a cancelled or rejected scan leaves no stale data for the right button.
      maintenanceDetailsStr = null;
      qrCodeScanLauncher.launch("请对准二维码进行扫描");
  }

  //将受检异常原样抛出
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The generic cast lets a checked Throwable be thrown without wrapping or a throws clause; the
    // RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
