/*
 * Shows one vehicle's PDI check as header fields plus a list of check types, each holding photo
 * types with their photos and fault marks, and lets the user add, upload, view and delete photos,
 * mark faults, save the checker details and finish the check. onComplete reads the order ids from
 * the intent and asks the presenter for the details. setPdiPhotoTypeData then decides from the
 * returned status whether the check is still editable and stamps every photo with its order and
 * classification data. The list's click listener routes each tap by the tapped photo's operation
 * code. Fault results come back through onActivityResult and are merged into the matching photo
 * type in place.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.BitmapUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.base.util.picselect.PicSelectorHelper;
import com.zaldevik.wit.iov.base.widget.ShowPhotoViewDialog;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.bean.insider.FaultMarkVehicleDetailBean;
import com.zaldevik.wit.iov.bean.insider.PdiCheckTypeBean;
import com.zaldevik.wit.iov.bean.insider.PdiCheckVehicleDetail;
import com.zaldevik.wit.iov.bean.insider.PdiPhotoTypeBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;
import com.zaldevik.wit.iov.insider.adapter.PDICheckTypeAdapter;

import app.insider.presenter.PdiCheckDetailsPresenter;

import app.insider.util.InsiderRepository;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class PDICheckDetailsView extends BaseIovView<PdiCheckDetailsPresenter> {

    /**
     * checkStatus holds one of these. Only the WAIT value lets a tap add a fault and makes each
     * photo type get a trailing add-photo placeholder.
     */
    private static final int PDI_STATUS_CHECK_WAIT = 1;
    private static final int PDI_STATUS_CHECK_FINISH = 2;

    /**
     * Passed to the router as the request code and matched again in onActivityResult to tell a
     * newly added fault from a processed one.
     */
    private static final int REQUEST_CODE_ADD_FAULT = 100;
    private static final int REQUEST_CODE_PROCESS_FAULT = 101;

    @BindView(R2.id.rv_check_type)
    RecyclerView rvCheckType;
    @BindView(R2.id.tv_order_number_value)
    TextView tvOrderNumber;
    @BindView(R2.id.tv_vin_value)
    TextView tvVin;
    @BindView(R2.id.tv_check_time_value)
    TextView tvCheckTime;
    @BindView(R2.id.et_checker_value)
    EditText etChecker;
    @BindView(R2.id.et_checker_phone_value)
    EditText etCheckerPhone;
    @BindView(R2.id.tv_vehicle_status_value)
    TextView tvVehicleStatus;

    private PDICheckTypeAdapter checkTypeAdapter;
    private PicSelectorHelper mSelectorHelper;
    /**
     * Holds the tapped check type's index and the tapped photo's index within it, recorded when a
     * photo pick starts.
     */
    private int[] selectedPhotoPositions;
    private String detailId;
    private String poId;
    /**
     * Starts as FINISH, so fault adding and placeholders stay off until setPdiPhotoTypeData has
     * read the real status.
     */
    private int checkStatus = PDI_STATUS_CHECK_FINISH;
    private ShowPhotoViewDialog showPhotoViewDialog;
    /**
     * Replaced by the intent extra in onComplete and passed to every presenter and repository call
     * as the check node.
     */
    private String checkNode = "hw";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pdi_check_details;
    }

    @Override
    public void onComplete() {
        // detailId and poId come only from these extras and are copied onto every photo stamped by
        // loadDmsPhotoUploadRequest.
        if (getmIntent() != null) {
            detailId = getmIntent().getStringExtra("pdi_check_id");
            poId = getmIntent().getStringExtra("pdi_po_id");
            checkNode = getmIntent().getStringExtra("pdi_check_node");
        }
        checkTypeAdapter = new PDICheckTypeAdapter(getActivity());
        rvCheckType.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCheckType.setAdapter(checkTypeAdapter);
        // data is the tapped check type, and its selected position picks the photo type. The photo
        // type's own selected position then picks the photo inside it.
        checkTypeAdapter.setOnItemClickListener((data, position) -> {
            PdiPhotoTypeBean photoTypeBean = (PdiPhotoTypeBean) data.getChildList().get(data.getSelectedPosition());
            if (photoTypeBean.isAddFault()) {
                if (PDI_STATUS_CHECK_WAIT == checkStatus) {
                    addFaultToPhotoType(photoTypeBean);
                }
            } else {
                DmsPhotoBean dmsPhotoBean = (DmsPhotoBean) photoTypeBean.getFileList().get(photoTypeBean.getSelectedPosition());
                // Operation 1 starts a new pick, -1 asks to delete the photo, and 3 passes it to
                // uploadPdiPhotoAlt with a full list refresh as callback. Any other value opens
                // the photo viewer.
                if (dmsPhotoBean.getOperation() == 1) {
                    selectedPhotoPositions = new int[]{data.getSelectedPosition(), photoTypeBean.getSelectedPosition()};
                    // Created lazily here. The permission callbacks further down call it and rely
                    // on a pick having started first.
                    if (mSelectorHelper == null) {
                        mSelectorHelper = new PicSelectorHelper(PicSelectorHelper.SelectorType.PICTURE);
                    }
                    showSelectorDialog(photoTypeBean);
                } else if (dmsPhotoBean.getOperation() == -1) {
                    removePdiPhoto(photoTypeBean, dmsPhotoBean);
                } else if (dmsPhotoBean.getOperation() == 3) {
                    InsiderRepository.getInstance().uploadPdiPhotoAlt(photoTypeBean, dmsPhotoBean, () -> checkTypeAdapter.notifyAllChanged());
                } else {
                    // The viewer dialog is built once and reused, with only its photo swapped on
                    // each tap.
                    if (showPhotoViewDialog == null) {
                        showPhotoViewDialog = new ShowPhotoViewDialog(getActivity(), null);
                    }
                    showPhotoViewDialog.setPhotoBean(dmsPhotoBean);
                }
            }
        });
        // The loading view stays up while the presenter fetches the details for detailId and
        // checkNode.
        showLoadingView();
        mPresenter.loadPdiDetails(detailId, checkNode);
    }

    @Override
    public Class<PdiCheckDetailsPresenter> onCreatePresenter() {
        return PdiCheckDetailsPresenter.class;
    }

    // If the photo type already holds uploaded photos, they have to be deleted before a fault can be marked
    private void addFaultToPhotoType(PdiPhotoTypeBean photoTypeBean) {
        // Only photos with isAdd false count as uploaded. A list that holds just the add
        // placeholder skips the dialog and goes straight to the fault page.
        for (DmsPhotoBean photoBean : photoTypeBean.getFileList()) {
            if (!photoBean.isAdd()) {
                DialogUtils.showDialog(getActivity(), "",
                        "添加故障标记将会删除该小类下的所有照片，是否继续？", "取消", "确定",
                        (d, w) -> d.dismiss(),
                        (d, w) -> {
                            d.dismiss();
                            showLoadingView();
                            // The dialog returns after the first uploaded photo is found, so it is
                            // shown at most once per tap. The deletion is left to the presenter.
                            mPresenter.deletePdiPhoto(photoTypeBean);
                        });
                return;
            }
        }
        jumpToAddFaultPage(photoTypeBean, false);
    }

    private void removePdiPhoto(PdiPhotoTypeBean photoTypeBean, DmsPhotoBean photoBean) {
        LogUtils.d("BaseIovKernel pdiPhotoTypeBean.getRELATION_ID():" + photoTypeBean.getRELATION_ID());
        DialogUtils.showDialog(getActivity(), "", "是否确认删除该图片？", "取消", "确定",
                (d, w) -> d.dismiss(),
                (d, w) -> {
                    d.dismiss();
                    // Status 0 is what freshly picked photos get in showSelectorDialog, so a photo
                    // that was never confirmed, or one with status -1, is just dropped from the
                    // list. Status 2 blocks deletion with a toast.
                    if (photoBean.getStatus() == 0
                            || photoBean.getStatus() == -1) {
                        photoTypeBean.getFileList().remove(photoBean);
                        checkTypeAdapter.notifyAllChanged();
                    } else if (photoBean.getStatus() == 2) {
                        showToast("图片上传中，请等待上传完成");
                    } else {
                        // Other statuses, such as 1 for loaded photos, are deleted on the server
                        // first. The photo leaves the list only when the callback reports status
                        // 1, and a toast is shown otherwise.
                        InsiderRepository.getInstance().update(photoTypeBean.getRELATION_ID(), photoBean.getFileId(), checkNode, status -> {
                            if (status == 1) {
                                photoTypeBean.getFileList().remove(photoBean);
                                checkTypeAdapter.notifyAllChanged();
                            } else {
                                showToast("图片删除失败，请稍后重试");
                            }
                        });
                    }
                });
    }

    /**
     * Stamps a photo with its upload state, the current user and the photo type's relation and
     * classification ids, plus this order's poId and detailId. Both loaded photos and new picks
     * get the same fields.
     */
    private void loadDmsPhotoUploadRequest(DmsPhotoBean photoBean, PdiPhotoTypeBean photoTypeBean, boolean isAdd, int
            status) {
        photoBean.setStatus(status);
        photoBean.setAdd(isAdd);
        photoBean.setUserId(AccountInfoUtils.getAccountUid());
        photoBean.setRelationId(photoTypeBean.getRELATION_ID());
        photoBean.setClassifyParentId(photoTypeBean.getCLASSIFY_PARENT_ID());
        photoBean.setClassifyParentName(photoTypeBean.getCLASSIFY_PARENT_NAME());
        photoBean.setClassifyId(photoTypeBean.getCLASSIFY_ID());
        photoBean.setClassifyName(photoTypeBean.getCLASSIFY_NAME());
        photoBean.setPoId(poId);
        photoBean.setDetailId(detailId);
    }

    public void jumpToAddFaultPage(PdiPhotoTypeBean photoTypeBean, boolean fromMiniCategory) {
        // With true, every photo of the type is discarded and the list is reset to a single add
        // placeholder before the fault page opens.
        if (fromMiniCategory) {
            photoTypeBean.getFileList().clear();
            DmsPhotoBean addPhotoPlaceHolder = new DmsPhotoBean();
            loadDmsPhotoUploadRequest(addPhotoPlaceHolder, photoTypeBean, true, 1);
            photoTypeBean.getFileList().add(addPhotoPlaceHolder);
        }
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("pdi_classify_id", photoTypeBean.getCLASSIFY_ID());
        params.put("pdi_po_id", poId);
        params.put("pdi_detail_id", detailId);
        // The fault type is fixed at 2 here. The result comes back to onActivityResult under
        // REQUEST_CODE_ADD_FAULT.
        params.put("pdi_fault_type", 2);
        RouterUtils.navigation("/insider/insider_fault_mark_process", params, getActivity(), REQUEST_CODE_ADD_FAULT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, missing data, and a missing or empty classify or fault id all leave
        // the list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        LogUtils.d("PDICheckDetailView:onActivityResult-requestCode:" + requestCode);
        String classifyId = data.getStringExtra("pdi_classify_id");
        String faultId = data.getStringExtra("pdi_fault_id");
        if (classifyId == null || TextUtils.isEmpty(classifyId)
                || faultId == null || TextUtils.isEmpty(faultId)) {
            return;
        }
        // Scans every check type for the first photo type whose CLASSIFY_ID equals the returned
        // one. Each branch returns after its first update, so later matches are never touched.
        for (int i = 0; i < checkTypeAdapter.getData().size(); i++) {
            PdiCheckTypeBean checkTypeBean = (PdiCheckTypeBean) checkTypeAdapter.getData().get(i);
            List<PdiPhotoTypeBean> photoTypeBeanList = checkTypeBean.getChildList();
            if (photoTypeBeanList == null) {
                continue;
            }
            for (int j = 0; j < photoTypeBeanList.size(); j++) {
                if (classifyId.equals(photoTypeBeanList.get(j).getCLASSIFY_ID())) {
                    if (requestCode == REQUEST_CODE_ADD_FAULT) {
                        FaultMarkVehicleDetailBean newFault = new FaultMarkVehicleDetailBean();
                        newFault.setFAULT_ID(faultId);
                        newFault.setFAULT_DESCRIPTION(data.getStringExtra("pdi_fault_desc"));
                        // Inserted at index 0 so the newest fault is listed first, with a pending
                        // status text. Only the outer check-type row i is redrawn.
                        newFault.setFAULT_STATUS("待处理");
                        if (photoTypeBeanList.get(j).getFaultList() == null) {
                            photoTypeBeanList.get(j).setFaultList(new ArrayList<>());
                        }
                        photoTypeBeanList.get(j).getFaultList().add(0, newFault);
                        checkTypeAdapter.notifyItemChanged(i);
                        return;
                    } else if (requestCode == REQUEST_CODE_PROCESS_FAULT) {
                        List<FaultMarkVehicleDetailBean> faultMarkDetailBeanList = photoTypeBeanList.get(j).getFaultList();
                        // For a processed fault, the entry with the same FAULT_ID gets the handled
                        // status text. If no fault matches, the loop ends with no change.
                        for (FaultMarkVehicleDetailBean bean : faultMarkDetailBeanList) {
                            if (faultId.equals(bean.getFAULT_ID())) {
                                bean.setFAULT_STATUS("已处理");
                                checkTypeAdapter.notifyItemChanged(i);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null detail returns before any header field is written.
     */
    public void setPdiCheckVehicleDetail(PdiCheckVehicleDetail vehicleDetail) {
        if (vehicleDetail == null) {
            return;
        }
        tvOrderNumber.setText(vehicleDetail.getPO_NO());
        tvVin.setText(vehicleDetail.getVIN());
        tvCheckTime.setText(vehicleDetail.getCREATE_DATE());
        etChecker.setText(vehicleDetail.getCHECK_PERSON());
        etCheckerPhone.setText(vehicleDetail.getCHECK_PHONE());
        tvVehicleStatus.setText(vehicleDetail.getEXAMINE_STATUS());
    }

    public void setPdiPhotoTypeData(List<PdiCheckTypeBean> checkTypeBeanList, PdiCheckVehicleDetail vehicleDetail) {
        // An empty list returns before checkStatus, the adapter or the header fields are touched.
        if (checkTypeBeanList.isEmpty()) {
            return;
        }
        // The check stays editable only while EXAMINE_STATUS equals this waiting text. Every other
        // status, including null, counts as finished.
        checkStatus = "待检测".equals(vehicleDetail.getEXAMINE_STATUS())
                ? PDI_STATUS_CHECK_WAIT
                : PDI_STATUS_CHECK_FINISH;
        for (PdiCheckTypeBean typeBean : checkTypeBeanList) {
            if (typeBean.getChildList().isEmpty()) {
                continue;
            }
            for (PdiPhotoTypeBean photoTypeBean : typeBean.getChildList()) {
                // A missing file list is replaced with an empty one so the placeholder below can
                // be added. Loaded photos are stamped as uploaded with status 1.
                if (photoTypeBean.getFileList() == null) {
                    photoTypeBean.setFileList(new ArrayList<>());
                } else {
                    for (DmsPhotoBean photoBean : photoTypeBean.getFileList()) {
                        loadDmsPhotoUploadRequest(photoBean, photoTypeBean, false, 1);
                    }
                }
                // The placeholder goes last in each file list. showSelectorDialog relies on that
                // position when inserting new picks.
                if (PDI_STATUS_CHECK_WAIT == checkStatus) {
                    DmsPhotoBean addPhotoPlaceHolder = new DmsPhotoBean();
                    loadDmsPhotoUploadRequest(addPhotoPlaceHolder, photoTypeBean, true, 1);
                    photoTypeBean.getFileList().add(addPhotoPlaceHolder);
                }
            }
        }
        // The header is filled only after the adapter has the list, and it uses the same detail
        // object.
        checkTypeAdapter.setData(checkTypeBeanList);
        setPdiCheckVehicleDetail(vehicleDetail);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.d("onPermissionsGranted: requestCode = [" + requestCode + "], perms = [" + perms + "]");
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        // 101 is the code used in requestCameraAndStoragePermissions, and a grant goes straight to
        // taking one photo.
        if (requestCode == 101) {
            mSelectorHelper.takePhoto(getActivity(), 1);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        if (requestCode == 101) {
            showToast("请到设置中心同意相机权限");
        }
    }

    private void requestCameraAndStoragePermissions(boolean isPermitted) {
        // Without a permission need, the album opens for up to 5 pictures. Otherwise an
        // explanation dialog is shown and the camera permission is requested under code 101, which
        // the callbacks above handle.
        if (!isPermitted) {
            mSelectorHelper.openAlbum(getActivity(), 5);
            return;
        }
        // Request the camera permission
        String message = "APP需申请相机权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。";
        PermissionUtils.getInstance().showPermissionDeniedDialog(getActivity(), message);
        PermissionUtils.getInstance().requestCameraPermissions(getActivity(), 101);
    }

    private void showSelectorDialog(PdiPhotoTypeBean photoTypeBean) {
        PicSelectorHelper.OnPicSelectedListener listener = new PicSelectorHelper.OnPicSelectedListener() {
            @Override
            public void onSelected(List<String> list) {
                // A null or empty pick list changes nothing.
                if (list == null || list.isEmpty()) {
                    return;
                }
                for (int i = 0; i < list.size(); i++) {
                    DmsPhotoBean photoBean = new DmsPhotoBean();
                    photoBean.setLoadUrl(list.get(i));
                    // The file is decoded, sampled to fit a 400 by 400 bound, and kept as base64
                    // alongside its local path.
                    photoBean.setBase64Url(BitmapUtils.bitmapToBase64(BitmapUtils.decodeSampledBitmapFromFile(list.get(i), 400, 400)));
                    loadDmsPhotoUploadRequest(photoBean, photoTypeBean, false, 0);
                    // Inserting at size minus one keeps the placeholder last. For example, [p1,
                    // placeholder] has size 2, so the new photo goes in at index 1, giving [p1,
                    // new, placeholder].
                    photoTypeBean.getFileList().add(photoTypeBean.getFileList().size() - 1, photoBean);
                    // Each photo is uploaded on its own, and every upload callback redraws the
                    // whole list.
                    InsiderRepository.getInstance().uploadPdiPhotoAlt(photoTypeBean, photoBean, this::refreshList);
                }
                //遍历之后刷新列表
                if (selectedPhotoPositions == null) return;
                checkTypeAdapter.notifyAllChanged();
            }

            private void refreshList() {
                checkTypeAdapter.notifyAllChanged();
            }

            @Override
            public void onError() {
            }

            //监听应该申请权限的情况
            @Override
            public void requestPermission(boolean isPermitted) {
                requestCameraAndStoragePermissions(isPermitted);
            }
        };
        // The 5 matches the album limit used when no permission is needed.
        mSelectorHelper.showPicSelectorDialog(getActivity(), 5, listener);
    }

    @OnClick(R2.id.btn_save)
    public void savePdiCheckVehicleDetail() {
        // Both fields are trimmed before the empty check, so whitespace alone is rejected. The
        // same trimmed values are what gets sent.
        if (TextUtils.isEmpty(etChecker.getText().toString().trim())) {
            showToast("请输入检查人");
            return;
        }
        if (TextUtils.isEmpty(etCheckerPhone.getText().toString().trim())) {
            showToast("请输入检查人电话");
            return;
        }
        showLoadingView();
        mPresenter.savePdiCheck(detailId, AccountInfoUtils.getAccountUid(), etChecker.getText().toString().trim(),
                etCheckerPhone.getText().toString().trim(), checkNode);
    }

    @OnClick(R2.id.btn_confirm)
    public void completePdiCheckVehicle() {
        // Finishing sends only the ids and node. Unlike saving, it does not check the checker
        // fields.
        showLoadingView();
        mPresenter.finishPdiCheck(detailId, checkNode);
    }
}
