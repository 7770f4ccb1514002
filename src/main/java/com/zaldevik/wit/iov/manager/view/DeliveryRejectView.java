/*
 * Drives a screen for rejecting a delivery: the user enters a reason, builds a grid of photos, and
 * submits both through the presenter. onComplete reads the delivery number and vehicle id from the
 * intent, wires the two buttons and seeds the presenter's photo list with one trailing add entry,
 * which the adapter displays. Taps on grid items go to photoItemClick, which dispatches on the
 * item's operation to picking, deleting, re-uploading or previewing. The presenter's photo list is
 * the shared state: picked photos are inserted into it before the add entry and uploaded one by
 * one, and deletions remove from it, each followed by an adapter refresh.
 */
package com.zaldevik.wit.iov.manager.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.BitmapUtils;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.zaldevik.wit.iov.base.adapter.PhotoListAdapter;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.PermissionUtils;
import com.zaldevik.wit.iov.base.util.picselect.PicSelectorHelper;
import com.zaldevik.wit.iov.base.widget.ShowPhotoViewDialog;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.manager.R;

import java.util.List;

import app.presenter.DeliveryRejectPresenter;
import app.menu.PhotoUploader;

@SuppressLint("NonConstantResourceId") public class DeliveryRejectView extends BaseIovView<DeliveryRejectPresenter> {
    @BindView(R.id.et_reason_value) EditText etReasonValue;
    @BindView(R.id.rv_photo_list) RecyclerView rvPhotoList;
    @BindView(R.id.btn_back) TextView btnBack;
    @BindView(R.id.btn_confirm) TextView btnConfirm;

    private PhotoListAdapter photoListAdapter;
    private PicSelectorHelper mSelectorHelper;
    private ShowPhotoViewDialog showPhotoViewDialog;
    /**
     * Stamped onto every picked photo before its upload; the value is passed through unchanged.
     */
    private final String billType = "33521001";
    /**
     * Both ids are read from intent extras in onComplete and sent unchanged with the rejection.
     */
    private String deliveryNo;
    private String vehicleId;

    @Override public int getLayoutResId() {
        return R.layout.activity_delivery_reject;
    }

    @Override public void onComplete() {
        deliveryNo = getmIntent().getStringExtra("delivery_number");
        vehicleId = getmIntent().getStringExtra("delivery_vehicle_id");
        btnBack.setOnClickListener(v -> finish());
        btnConfirm.setOnClickListener(v -> deliverySubmitReject());
        // Four columns; the same manager instance is handed to both the adapter and the
        // RecyclerView.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 4);
        photoListAdapter = new PhotoListAdapter(getActivity(), mGridLayoutManager);
        rvPhotoList.setAdapter(photoListAdapter);
        rvPhotoList.setLayoutManager(mGridLayoutManager);
        photoListAdapter.setOnItemClickListener(this::photoItemClick);
        photoListAdapter.setUseEmpty(false);
        // Cleared first so that, at this point, the list holds only the add entry, whatever the
        // presenter held before.
        mPresenter.getPhotoList().clear();
        // Trailing "add photo" entry
        DmsPhotoBean dmsPhotoBean = new DmsPhotoBean();
        dmsPhotoBean.setStatus(1);
        dmsPhotoBean.setAdd(true);
        dmsPhotoBean.setUserId(AccountInfoUtils.getAccountUid());
        mPresenter.getPhotoList().add(dmsPhotoBean);
        // Later edits go to mPresenter.getPhotoList() and are each followed by a notify call on
        // the adapter.
        photoListAdapter.setData(mPresenter.getPhotoList());
    }

    /**
     * Checks run in order: an empty reason stops first with a toast, then an empty list of file
     * ids from the presenter; only when both pass is the loading view shown and the rejection
     * sent.
     */
    private void deliverySubmitReject() {
        String reason = etReasonValue.getText().toString();
        if (TextUtils.isEmpty(reason)) {
            showToast("请输入原因");
            return;
        }
        List<String> fileIds = mPresenter.getSelectedFileIds();
        if (fileIds.isEmpty()) {
            showToast("请上传照片");
            return;
        }
        showLoadingView();
        mPresenter.submitDeliveryReject(deliveryNo, vehicleId, reason, fileIds);
    }

    @Override public Class<DeliveryRejectPresenter> onCreatePresenter() {
        return DeliveryRejectPresenter.class;
    }

    /**
     * Request code 101 matches the camera request made in requestCameraAndStoragePermissions; on a
     * grant the helper takes a photo at once, while other codes only close the explanation dialog.
     */
    @Override public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //Called when permissions obtained
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        if (requestCode == 101) {
            mSelectorHelper.takePhoto(getActivity(), 1);
        }
    }

    /**
     * A denial under code 101 ends with a toast pointing the user to the settings; the picker is
     * not reopened.
     */
    @Override public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //Called when permission is denied
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        if (requestCode == 101) {
            showToast("请到设置中心同意相机权限");
        }
    }

    /**
     * Example: an item whose operation is 1 creates the selector helper on first use and opens the
     * picker dialog; an item with any operation other than 1, -1 or 3 opens the preview dialog,
     * which is built once and then reused.
     */
    private void photoItemClick(DmsPhotoBean photoBean, int position) {
        // Operation codes: 1 add, -1 delete, 3 upload again, otherwise preview
        if (photoBean.getOperation() == 1) {
            if (mSelectorHelper == null) {
                mSelectorHelper = new PicSelectorHelper(PicSelectorHelper.SelectorType.PICTURE);
            }
            showSelectorDialog();
        } else if (photoBean.getOperation() == -1) {
            removePdiPhoto(photoBean, position);
        } else if (photoBean.getOperation() == 3) {
            // Re-upload refreshes the whole grid, since other adds or removals may shift its position.
            PhotoUploader.getInstance().uploadPhoto(photoBean, () -> photoListAdapter.notifyAllChanged());
        } else {
            if (showPhotoViewDialog == null) {
                showPhotoViewDialog = new ShowPhotoViewDialog(getActivity(), null);
            }
            showPhotoViewDialog.setPhotoBean(photoBean);
        }
    }

    /**
     * Asks for confirmation first; only the confirm handler changes anything.
     */
    private void removePdiPhoto(DmsPhotoBean photoBean, int position) {
        DialogUtils.showDialog(getActivity(), "", "是否确认删除该图片？", "取消", "确定", (dialog, which) -> dialog.dismiss(),
                (dialog, which) -> {
                    dialog.dismiss();
                    // Status 0 or -1 removes the item locally without contacting the uploader, and
                    // status 2 refuses with a toast.
                    if (photoBean.getStatus() == 0 || photoBean.getStatus() == -1) {
                        mPresenter.getPhotoList().remove(photoBean);
                        photoListAdapter.notifyDataSetChanged();
                    } else if (photoBean.getStatus() == 2) {
                        showToast("图片上传中，请等待上传完成");
                    } else {
                        // Any other status asks PhotoUploader about the file id; the item is
                        // removed only when the callback reports 1, and otherwise a failure toast
                        // is shown.
                        PhotoUploader.getInstance().fetchPhotoInfo(photoBean.getFileId(), result -> {
                            if (result == 1) {
                                mPresenter.getPhotoList().remove(photoBean);
                                photoListAdapter.notifyDataSetChanged();
                            } else {
                                showToast("图片删除失败，请稍后重试");
                            }
                        });
                    }
                });
    }

    /**
     * When shouldShowRequest is false the album opens at once with 5; when true the explanation
     * dialog is shown and camera permission is requested under code 101, whose result arrives in
     * onPermissionsGranted or onPermissionsDenied.
     */
    private void requestCameraAndStoragePermissions(boolean shouldShowRequest) {
        if (!shouldShowRequest) {
            mSelectorHelper.openAlbum(getActivity(), 5);
        } else {
            PermissionUtils.getInstance().showPermissionDeniedDialog(getActivity(),
                    "APP需申请相机权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。");
            PermissionUtils.getInstance().requestCameraPermissions(getActivity(), 101);
        }
    }

    /**
     * Requires mSelectorHelper to be non-null; photoItemClick creates it before calling here.
     */
    private void showSelectorDialog() {
        mSelectorHelper.showPicSelectorDialog(getActivity(), 5,
                new PicSelectorHelper.OnPicSelectedListener() {
                    // Picker errors are ignored and the grid stays unchanged.
                    @Override public void onError() {

                    }

                    @Override public void onSelected(List<String> list) {
                        // A null or empty selection adds nothing.
                        if (list != null && !list.isEmpty()) {
                            for (int i = 0; i < list.size(); i++) {
                                // Each pass inserts at size - 1, so from the list [add] two picks
                                // give [p1, add] and then [p1, p2, add], keeping the add entry
                                // last.
                                DmsPhotoBean photoBean = new DmsPhotoBean();
                                photoBean.setLoadUrl(list.get(i));
                                // Each picture is decoded down-sampled against a 400 by 400 target
                                // and stored as Base64 beside its local path.
                                photoBean.setBase64Url(BitmapUtils.bitmapToBase64(BitmapUtils.decodeSampledBitmapFromFile(list.get(i), 400, 400)));
                                photoBean.setBillType(billType);
                                photoBean.setUserId(AccountInfoUtils.getAccountUid());
                                // Insert before the trailing "add photo" entry
                                mPresenter.getPhotoList().add(mPresenter.getPhotoList().size() - 1, photoBean);
                                // The grid refreshes before the upload starts so the new photo
                                // shows at once; the upload callback refreshes it again when it
                                // reports back.
                                photoListAdapter.notifyAllChanged();
                                PhotoUploader.getInstance().uploadPhoto(photoBean, this::refreshAdapter);
                            }
                        }
                    }

                    @Override public void requestPermission(boolean shouldShowRequest) {
                        requestCameraAndStoragePermissions(shouldShowRequest);
                    }

                    // Upload callback; it refreshes the whole grid because the finished photo's
                    // position is not tracked.
                    private void refreshAdapter() {
                        photoListAdapter.notifyAllChanged();
                    }
                });
    }
}
