/*
 * Drives one screen for marking a vehicle fault or recording how it was handled, chosen by the
 * integer mode in the launch intent: 2 lets the user write a fault description and attach fault
 * photos, 1 lets the user write a handling description and attach handling photos, and any other
 * value only shows loaded data. onComplete reads the intent, sets which views are visible, wires
 * both photo grids and then asks the presenter for the base data. Both grids display lists owned
 * by the presenter; setFaultMarkProcess fills them from a FaultMarkProcessBean. Photos the user
 * picks are added to the editable list and uploaded through InsiderRepository. A successful submit
 * returns the ids to the calling activity as a result.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.BitmapUtils;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.tencent.cloud.uikit.widget.edittext.SimpleTextWatcher;
import com.zaldevik.wit.iov.base.adapter.PhotoListAdapter;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.base.util.picselect.PicSelectorHelper;
import com.zaldevik.wit.iov.base.widget.ShowPhotoViewDialog;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.bean.insider.FaultMarkProcessBean;
import com.zaldevik.wit.iov.insider.R;
import com.zaldevik.wit.iov.insider.R2;

import app.insider.presenter.FaultMarkPresenter;
import app.insider.util.InsiderRepository;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class FaultMarkProcessView extends BaseIovView<FaultMarkPresenter> {

    /**
     * Screen mode read from "pdi_fault_type": 2 for marking, 1 for handling, other values
     * read-only; it stays 0 when no intent is present, and then every "else" branch below applies.
     */
    private int faultMarkProcessType;
    private String detailId;
    private String faultId;
    private String classifyId;
    /**
     * Bill type stamped on every newly picked photo; it is fixed by the mode in onComplete.
     */
    private String billType;

    @BindView(R2.id.tv_order_number_value)
    TextView tvOrderNumberValue;
    @BindView(R2.id.tv_vin_value)
    TextView tvVinValue;
    @BindView(R2.id.tv_check_type_value)
    TextView tvCheckTypeValue;
    @BindView(R2.id.tv_photo_type_value)
    TextView tvPhotoTypeValue;
    @BindView(R2.id.et_fault_desc)
    EditText etFaultDesc;
    @BindView(R2.id.tv_fault_desc_count)
    TextView tvFaultDescCount;
    @BindView(R2.id.tv_fault_desc_value)
    TextView tvFaultDescValue;
    @BindView(R2.id.rv_fault_photo_list)
    RecyclerView rvFaultPhotoList;
    @BindView(R2.id.tv_fault_process_title)
    TextView tvFaultProcessTitle;
    @BindView(R2.id.rv_fault_process_list)
    RecyclerView rvFaultProcessList;
    @BindView(R2.id.iv_fault_process)
    ImageView ivFaultProcess;
    @BindView(R2.id.tv_process_desc_label)
    TextView tvProcessDescLabel;
    @BindView(R2.id.tv_process_desc_value)
    TextView tvProcessDescValue;
    @BindView(R2.id.et_process_desc)
    EditText etProcessDesc;
    @BindView(R2.id.tv_process_desc_count)
    TextView tvProcessDescCount;
    @BindView(R2.id.btn_back)
    TextView btnBack;
    @BindView(R2.id.btn_confirm)
    TextView btnConfirm;

    /**
     * Used only as the denominator of the character counters, e.g. "37/120".
     */
    public static final int MAX_WORD_COUNT = 120;

    /**
     * The fault grid shows mPresenter.getPhotos() and the process grid shows
     * mPresenter.getProcessPhotos(); each adapter must be notified after its list changes.
     */
    private PhotoListAdapter faultPhotoListAdapter;
    private PhotoListAdapter processPhotoListAdapter;

    /**
     * Created lazily on the first click on an item with operation 1;
     * requestCameraAndStoragePermissions and onPermissionsGranted rely on it existing by then.
     */
    private PicSelectorHelper mSelectorHelper;
    /**
     * Created once and reused for every preview.
     */
    private ShowPhotoViewDialog showPhotoViewDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fault_mark_process;
    }

    @Override
    public Class<FaultMarkPresenter> onCreatePresenter() {
        return FaultMarkPresenter.class;
    }

    @Override
    public void onComplete() {
        if (getmIntent() != null) {
            // A missing extra defaults to marking mode 2, so the detail id is read rather than the
            // fault id.
            faultMarkProcessType = getmIntent().getIntExtra("pdi_fault_type", 2);
            if (2 == faultMarkProcessType) {
                detailId = getmIntent().getStringExtra("pdi_detail_id");
                classifyId = getmIntent().getStringExtra("pdi_classify_id");
                // Marking mode uses the detail and classify ids and leaves faultId null until the
                // server returns one through addFaultMarkSuccess; the other modes use the fault id
                // instead.
                billType = "33511002";
            } else {
                faultId = getmIntent().getStringExtra("pdi_fault_id");
                classifyId = getmIntent().getStringExtra("pdi_classify_id");
                billType = "33511003";
            }
        }

        // Runs after the mode is known, because every visibility choice depends on it.
        switchFaultProcessView(faultMarkProcessType);
        initEditTextListener();
        initFaultPhotoList();
        initProcessPhotoList();
        // Data is requested last, so both adapters and the trailing add placeholder already exist
        // when setFaultMarkProcess writes into them.
        getBaseData();
    }

    /**
     * 获取基础数据
     */
    private void getBaseData() {
        // Marking mode loads details by detail and classify id; every other mode loads the
        // existing fault record by fault id.
        showLoadingView();
        if (2 == faultMarkProcessType) {
            mPresenter.loadFaultMarkDetail(detailId, classifyId);
        } else {
            mPresenter.loadFaultProcess(faultId);
        }
    }

    /**
     * 初始化输入框的监听器
     */
    private void initEditTextListener() {
        // Each watcher refreshes its counter after every edit, so deleting all text shows "0/120".
        etFaultDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                tvFaultDescCount.setText(String.format("%s/%s", editable.length(), MAX_WORD_COUNT));
            }
        });

        etProcessDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                tvProcessDescCount.setText(String.format("%s/%s", editable.length(), MAX_WORD_COUNT));
            }
        });
    }

    /**
     * 初始化故障标记中的照片列表
     */
    private void initFaultPhotoList() {
        // Four photos per row; the same manager is passed to the adapter and to the RecyclerView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        faultPhotoListAdapter = new PhotoListAdapter(getActivity(), gridLayoutManager);
        rvFaultPhotoList.setAdapter(faultPhotoListAdapter);
        rvFaultPhotoList.setLayoutManager(gridLayoutManager);
        // The click handler is given this grid's own adapter and list, so photoItemClick and
        // removePdiPhoto work on either grid.
        faultPhotoListAdapter.setOnItemClickListener((bean, position) -> photoItemClick(faultPhotoListAdapter, mPresenter.getPhotos(), bean, position));
        faultPhotoListAdapter.setUseEmpty(false);

        // Only the marking mode can add fault photos: the list is reset to a single add
        // placeholder owned by the current account, and picked photos are later inserted in front
        // of it.
        if (2 == faultMarkProcessType) {
            mPresenter.getPhotos().clear();
            DmsPhotoBean addPhoto = new DmsPhotoBean();
            addPhoto.setStatus(1);
            addPhoto.setAdd(true);
            addPhoto.setUserId(AccountInfoUtils.getAccountUid());
            mPresenter.getPhotos().add(addPhoto);
        }
        // The adapter displays the presenter's list itself, so later changes to that list only
        // need a notify call.
        faultPhotoListAdapter.setData(mPresenter.getPhotos());
    }

    /**
     * 初始化故障处理中的照片列表
     */
    private void initProcessPhotoList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        processPhotoListAdapter = new PhotoListAdapter(getActivity(), gridLayoutManager);
        rvFaultProcessList.setAdapter(processPhotoListAdapter);
        rvFaultProcessList.setLayoutManager(gridLayoutManager);
        processPhotoListAdapter.setOnItemClickListener((bean, position) -> photoItemClick(processPhotoListAdapter, mPresenter.getProcessPhotos(), bean, position));

        // Only handling mode gets an add placeholder in the process grid; the other modes show
        // just what setFaultMarkProcess loads.
        if (1 == faultMarkProcessType) {
            mPresenter.getProcessPhotos().clear();
            DmsPhotoBean addPhoto = new DmsPhotoBean();
            addPhoto.setStatus(1);
            addPhoto.setAdd(true);
            addPhoto.setUserId(AccountInfoUtils.getAccountUid());
            mPresenter.getProcessPhotos().add(addPhoto);
        }

        processPhotoListAdapter.setData(mPresenter.getProcessPhotos());
    }

    /**
     * 照片条目的点击事件
     *
     * @param dmsPhotoBean 照片条目信息
     * @param position     相册条目位置
     */
    private void photoItemClick(PhotoListAdapter photoListAdapter, List<DmsPhotoBean> pdiBeans, DmsPhotoBean dmsPhotoBean, int position) {
        // Dispatches on the item's operation: 1 opens the picker, -1 asks to delete, 3 uploads the
        // photo again and refreshes the grid when done, and any other value opens the full-size
        // preview.
        if (dmsPhotoBean.getOperation() == 1) {
            if (mSelectorHelper == null) {
                mSelectorHelper = new PicSelectorHelper(PicSelectorHelper.SelectorType.PICTURE);
            }
            showSelectorDialog();
        } else if (dmsPhotoBean.getOperation() == -1) {
            removePdiPhoto(photoListAdapter, pdiBeans, dmsPhotoBean, position);
        } else if (dmsPhotoBean.getOperation() == 3) {
            InsiderRepository.getInstance().uploadDmsPhotoLegacy(dmsPhotoBean, () -> photoListAdapter.notifyAllChanged());
        } else {
            if (showPhotoViewDialog == null) {
                showPhotoViewDialog = new ShowPhotoViewDialog(getActivity(), null);
            }
            showPhotoViewDialog.setPhotoBean(dmsPhotoBean);
        }
    }

    /**
     * 删除图片的提示框
     *
     * @param dmsPhotoBean 照片条目信息
     * @param position     相册条目位置
     */
    private void removePdiPhoto(PhotoListAdapter photoListAdapter, List<DmsPhotoBean> pdiPhotoList, DmsPhotoBean dmsPhotoBean, int position) {
        // The photo is removed by object from the list, not by position, so the index passed in is
        // not what decides which item goes.
        DialogUtils.showDialog(getActivity(), "", "是否确认删除该图片？",
                "取消", "确定",
                (dialog, which) -> dialog.dismiss(),
                (dialog, which) -> {
                    dialog.dismiss();

                    // Status 0 or -1 is removed locally with no server call; status 2 is refused
                    // with a wait-for-upload toast; any other status is first deleted on the
                    // server by file id and removed from the list only when the result is 1.
                    if (dmsPhotoBean.getStatus() == 0 || dmsPhotoBean.getStatus() == -1) {
                        // 直接从本地列表中删除
                        pdiPhotoList.remove(dmsPhotoBean);
                        photoListAdapter.notifyDataSetChanged();
                    } else if (dmsPhotoBean.getStatus() == 2) {
                        showToast("图片上传中，请等待上传完成");
                    } else {
                        // 走删除接口流程，成功后再从列表中删除
                        InsiderRepository.getInstance().reset(dmsPhotoBean.getFileId(), result -> {
                            if (result == 1) {
                                pdiPhotoList.remove(dmsPhotoBean);
                                photoListAdapter.notifyDataSetChanged();
                            } else {
                                showToast("图片删除失败，请稍后重试");
                            }
                        });
                    }
                });
    }

    /**
     * 显示选择相册还是相机的弹框
     */
    private void showSelectorDialog() {
        // Picked files become new photo items in whichever list the current mode edits, and each
        // one starts uploading at once.
        PicSelectorHelper.OnPicSelectedListener onPicSelectedListener = new PicSelectorHelper.OnPicSelectedListener() {
            @Override
            public void requestPermission(boolean showDeniedDialog) {
                requestCameraAndStoragePermissions(showDeniedDialog);
            }

            @Override
            public void onSelected(List<String> filePathList) {
                if (filePathList != null && !filePathList.isEmpty()) {
                    for (int i = 0; i < filePathList.size(); i++) {
                        DmsPhotoBean dmsPhotoBean = new DmsPhotoBean();
                        dmsPhotoBean.setLoadUrl(filePathList.get(i));
                        // Each picture is decoded downsampled toward 400x400 before it is Base64
                        // encoded, which keeps the upload payload small.
                        dmsPhotoBean.setBase64Url(BitmapUtils.bitmapToBase64(BitmapUtils.decodeSampledBitmapFromFile(filePathList.get(i), 400, 400)));
                        dmsPhotoBean.setBillType(billType);
                        dmsPhotoBean.setFaultId(faultId);
                        dmsPhotoBean.setUserId(AccountInfoUtils.getAccountUid());
                        if (2 == faultMarkProcessType) {
                            // Inserting at size() - 1 keeps the add placeholder last: with
                            // placeholder only, size is 1 and the photo goes to index 0; the next
                            // goes to index 1, and so on.
                            mPresenter.getPhotos().add(mPresenter.getPhotos().size() - 1, dmsPhotoBean);
                            faultPhotoListAdapter.notifyAllChanged();
                            // The upload callback refreshes the grid again, so the item's state is
                            // redrawn once the upload finishes.
                            InsiderRepository.getInstance().uploadDmsPhotoLegacy(dmsPhotoBean, this::notifyFaultPhotoChanged);
                        } else {
                            mPresenter.getProcessPhotos().add(mPresenter.getProcessPhotos().size() - 1, dmsPhotoBean);
                            processPhotoListAdapter.notifyAllChanged();
                            InsiderRepository.getInstance().uploadDmsPhotoLegacy(dmsPhotoBean, this::notifyProcessPhotoChanged);
                        }
                    }
                }
            }

            private void notifyFaultPhotoChanged() {
                faultPhotoListAdapter.notifyAllChanged();
            }

            private void notifyProcessPhotoChanged() {
                processPhotoListAdapter.notifyAllChanged();
            }

            @Override
            public void onError() {
            }
        };
        // Up to 5 pictures can be chosen in one pick.
        mSelectorHelper.showPicSelectorDialog(getActivity(), 5, onPicSelectedListener);
    }

    /**
     * 申请拍照权限，选择图片不需要申请权限
     */
    private void requestCameraAndStoragePermissions(boolean showDeniedDialog) {
        // Without the denied-dialog flag the album opens directly with a limit of 5; with it, an
        // explanation dialog is shown and the camera permission is requested with code 101, which
        // is answered in onPermissionsGranted or onPermissionsDenied.
        if (!showDeniedDialog) {
            mSelectorHelper.openAlbum(getActivity(), 5);
        } else {
            PermissionUtils.getInstance().showPermissionDeniedDialog(getActivity(), "APP需申请相机权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。");
            PermissionUtils.getInstance().requestCameraPermissions(getActivity(), 101);
        }
    }

    private void switchFaultProcessView(int type) {
        // Mode 2 shows the editable fault description and hides the whole handling section; mode 1
        // shows the fault as text with an editable handling description; mode 3 shows both as text
        // and hides both buttons.
        tvProcessDescLabel.setVisibility(2 == type ? View.GONE : View.VISIBLE);
        etProcessDesc.setVisibility(1 == type ? View.VISIBLE : View.GONE);
        tvProcessDescCount.setVisibility(1 == type ? View.VISIBLE : View.GONE);
        tvProcessDescValue.setVisibility(3 == type ? View.VISIBLE : View.GONE);
        tvFaultProcessTitle.setVisibility(2 == type ? View.GONE : View.VISIBLE);
        rvFaultProcessList.setVisibility(2 == type ? View.GONE : View.VISIBLE);
        ivFaultProcess.setVisibility(2 == type ? View.GONE : View.VISIBLE);
        etFaultDesc.setVisibility(2 == type ? View.VISIBLE : View.GONE);
        tvFaultDescCount.setVisibility(2 == type ? View.VISIBLE : View.GONE);
        tvFaultDescValue.setVisibility(2 == type ? View.GONE : View.VISIBLE);
        btnBack.setVisibility(3 == type ? View.GONE : View.VISIBLE);
        btnConfirm.setVisibility(3 == type ? View.GONE : View.VISIBLE);
    }

    @OnClick(R2.id.btn_back)
    public void onClickBackBtn() {
        finish();
    }

    @OnClick(R2.id.btn_confirm)
    public void onClickConfirmBtn() {
        // The two checks are exclusive; in any other mode the confirm button does nothing.
        if (2 == faultMarkProcessType) {
            addFaultMarkToCheck();
        }
        if (1 == faultMarkProcessType) {
            completeFaultMarkProcess();
        }
    }

    /**
     * 提交故障标记
     */
    private void addFaultMarkToCheck() {
        // Input is trimmed, so text made only of spaces counts as empty and is refused with a
        // toast.
        String faultDesc = etFaultDesc.getText().toString().trim();
        if (TextUtils.isEmpty(faultDesc)) {
            showToast("请输入故障描述");
        } else {
            showLoadingView();
            mPresenter.submitFaultMark(faultDesc);
        }
    }

    /**
     * Called with the fault id created for the new mark; the caller gets the classify id, the
     * trimmed description and that id.
     */
    public void addFaultMarkSuccess(String faultId) {
        Intent intent = new Intent();
        intent.putExtra("pdi_classify_id", classifyId);
        intent.putExtra("pdi_fault_desc", etFaultDesc.getText().toString().trim());
        intent.putExtra("pdi_fault_id", faultId);
        // Finishing right after setResult delivers the RESULT_OK data to the launching activity.
        getActivity().setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 提交 故障处理
     */
    private void completeFaultMarkProcess() {
        String processDesc = etProcessDesc.getText().toString().trim();
        if (TextUtils.isEmpty(processDesc)) {
            showToast("请输入故障处理方式");
        } else {
            showLoadingView();
            mPresenter.completeFaultMark(faultId, processDesc);
        }
    }

    /**
     * Returns only the classify and fault ids, because the handling text stays on the server.
     */
    public void completeFaultMarkSuccess() {
        Intent intent = new Intent();
        intent.putExtra("pdi_classify_id", classifyId);
        intent.putExtra("pdi_fault_id", faultId);
        getActivity().setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        // Only code 101 comes from the camera request here; it takes a single photo.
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

    /**
     * Marking mode fills only the four header fields. Other modes also show both descriptions and
     * replace the fault photos, marking each loaded file with status 3.
     */
    public void setFaultMarkProcess(FaultMarkProcessBean faultMarkProcessBean) {
        if (2 == faultMarkProcessType) {
            tvOrderNumberValue.setText(faultMarkProcessBean.getPoNo());
            tvVinValue.setText(faultMarkProcessBean.getVin());
            tvCheckTypeValue.setText(faultMarkProcessBean.getClassifyParentName());
            tvPhotoTypeValue.setText(faultMarkProcessBean.getClassifyName());
        } else {
            tvOrderNumberValue.setText(faultMarkProcessBean.getPoNo());
            tvVinValue.setText(faultMarkProcessBean.getVin());
            tvCheckTypeValue.setText(faultMarkProcessBean.getClassifyParentName());
            tvPhotoTypeValue.setText(faultMarkProcessBean.getClassifyName());
            tvFaultDescValue.setText(faultMarkProcessBean.getFaultDescription());
            tvProcessDescValue.setText(faultMarkProcessBean.getFeedbackDescription());

            // An empty list leaves the current photos in place, but a null list would throw here.
            if (!faultMarkProcessBean.getMarkFiles().isEmpty()) {
                mPresenter.getPhotos().clear();
                for (DmsPhotoBean dmsPhotoBean : faultMarkProcessBean.getMarkFiles()) {
                    dmsPhotoBean.setStatus(3);
                    mPresenter.getPhotos().add(dmsPhotoBean);
                }
                faultPhotoListAdapter.notifyAllChanged();
            }

            if (!faultMarkProcessBean.getManageFiles().isEmpty()) {
                // In handling mode, loaded files are inserted before the add placeholder so new
                // photos can still be added after them.
                if (1 == faultMarkProcessType) {
                    for (DmsPhotoBean dmsPhotoBean : faultMarkProcessBean.getManageFiles()) {
                        dmsPhotoBean.setStatus(3);
                        mPresenter.getProcessPhotos().add(mPresenter.getProcessPhotos().size() - 1, dmsPhotoBean);
                    }
                } else {
                    // In other modes there is no placeholder, so the list is cleared and filled
                    // with the loaded files only.
                    mPresenter.getProcessPhotos().clear();
                    for (DmsPhotoBean dmsPhotoBean : faultMarkProcessBean.getManageFiles()) {
                        dmsPhotoBean.setStatus(3);
                        mPresenter.getProcessPhotos().add(dmsPhotoBean);
                    }
                }
                processPhotoListAdapter.notifyAllChanged();
            }
        }
    }
}
