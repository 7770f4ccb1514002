/*
 * Lets the user enter a reason and attach photos, then submits a negotiation for the rejection
 * named by the intent's reject_id. The photo list lives in the presenter and is shown by a
 * four-column grid adapter. onComplete seeds the list with one bean, and picked pictures are
 * inserted ahead of the last entry and uploaded one by one through InsiderRepository. Grid taps
 * are routed by the bean's operation value. Camera access goes through permission request code
 * 101, whose result comes back in onPermissionsGranted or onPermissionsDenied.
 */
package com.zaldevik.wit.iov.insider.view;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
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
import com.zaldevik.wit.iov.insider.R;

import app.insider.presenter.RejectProcessNegotiatePresenter;

import app.insider.util.InsiderRepository;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class RejectProcessNegotiateView extends BaseIovView<RejectProcessNegotiatePresenter> {

    /**
     * Stamped on every picture bean created in onSelected.
     */
    private final String billType = "33521002";
    private String rejectId;

    private PicSelectorHelper mSelectorHelper;
    private ShowPhotoViewDialog showPhotoViewDialog;

    private PhotoListAdapter photoListAdapter;

    @BindView(R.id.et_reason_value)
    EditText etReasonValue;
    @BindView(R.id.rv_photo_list)
    RecyclerView rvPhotoList;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.btn_back)
    TextView btnBack;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reject_process_negotiate;
    }

    @Override
    public void onComplete() {
        rejectId = getmIntent().getStringExtra("reject_id");

        // 这两个点击回调由 SingleClickAspect 切面包裹
        btnBack.setOnClickListener(view -> onBackClicked());
        btnConfirm.setOnClickListener(view -> onConfirmClicked());

        // The same manager goes to both the adapter and the RecyclerView, so both work with the
        // four-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        photoListAdapter = new PhotoListAdapter(getActivity(), gridLayoutManager);
        rvPhotoList.setAdapter(photoListAdapter);
        rvPhotoList.setLayoutManager(gridLayoutManager);
        photoListAdapter.setOnItemClickListener(this::photoItemClick);
        photoListAdapter.setUseEmpty(false);
        // Clearing first leaves the seeded status-1 add bean as the only entry.
        mPresenter.getPhotos().clear();
        DmsPhotoBean dmsPhotoBean = new DmsPhotoBean();
        dmsPhotoBean.setStatus(1);
        dmsPhotoBean.setAdd(true);
        dmsPhotoBean.setUserId(AccountInfoUtils.getAccountUid());
        mPresenter.getPhotos().add(dmsPhotoBean);
        photoListAdapter.setData(mPresenter.getPhotos());
    }

    private void onBackClicked() {
        finish();
    }

    private void onConfirmClicked() {
        String reason = etReasonValue.getText().toString();
        List<String> fileIds = mPresenter.getFileIds();
        // Only the presence of uploaded file ids is checked; the reason text is sent as typed,
        // even when empty.
        if (fileIds.isEmpty()) {
            showToast("请上传协商照片");
            return;
        }
        mPresenter.submitNegotiation(rejectId, reason, AccountInfoUtils.getAccountUid(), fileIds);
    }

    /**
     * Runs from the delete dialog's confirm button. Status 0 or -1 beans are only dropped locally.
     * Status 2 keeps the photo and asks the user to wait. Any other status asks the repository to
     * delete the file by id, and the list change waits for onRemoveResult.
     */
    private void onRemoveConfirmed(DmsPhotoBean dmsPhotoBean, int position, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (dmsPhotoBean.getStatus() == 0
                || dmsPhotoBean.getStatus() == -1) {
            mPresenter.getPhotos().remove(dmsPhotoBean);
            photoListAdapter.notifyDataSetChanged();
        } else if (dmsPhotoBean.getStatus() == 2) {
            showToast("图片上传中，请等待上传完成");
        } else {
            InsiderRepository.getInstance().remove(dmsPhotoBean.getFileId(), status -> onRemoveResult(dmsPhotoBean, position, status));
        }
    }

    /**
     * Only a callback status of 1 removes the bean; any other value keeps the photo and shows a
     * retry message.
     */
    private void onRemoveResult(DmsPhotoBean dmsPhotoBean, int position, int status) {
        if (status == 1) {
            mPresenter.getPhotos().remove(dmsPhotoBean);
            photoListAdapter.notifyDataSetChanged();
        } else {
            showToast("图片删除失败，请稍后重试");
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void photoItemClick(DmsPhotoBean dmsPhotoBean, int position) {
        // Operation 1 opens the picture selector, -1 asks to delete, 3 uploads the same bean again
        // and refreshes the grid afterwards, and any other value previews the photo.
        if (dmsPhotoBean.getOperation() == 1) {
            // The helper is created only here, yet showSelectorDialog and both permission paths
            // use mSelectorHelper directly, so they rely on this branch having run first.
            if (mSelectorHelper == null) {
                mSelectorHelper = new PicSelectorHelper(PicSelectorHelper.SelectorType.PICTURE);
            }
            showSelectorDialog();
        } else if (dmsPhotoBean.getOperation() == -1) {
            removePdiPhoto(dmsPhotoBean, position);
        } else if (dmsPhotoBean.getOperation() == 3) {
            InsiderRepository.getInstance().uploadDmsPhoto(dmsPhotoBean, photoListAdapter::notifyAllChanged);
        } else {
            // A single preview dialog is created on first use and reused; each tap only swaps in
            // the tapped bean.
            if (showPhotoViewDialog == null) {
                showPhotoViewDialog = new ShowPhotoViewDialog(getActivity(), null);
            }
            showPhotoViewDialog.setPhotoBean(dmsPhotoBean);
        }
    }

    private void removePdiPhoto(DmsPhotoBean dmsPhotoBean, int position) {
        DialogUtils.showDialog(getActivity(), "", "是否确认删除该图片？", "取消", "确定",
                RejectProcessNegotiateView::dismissDialog, (dialog, which)
                        -> onRemoveConfirmed(dmsPhotoBean, position, dialog, which));
    }

    private void showSelectorDialog() {
        PicSelectorHelper.OnPicSelectedListener onP2PicSelectedListener = new PicSelectorHelper.OnPicSelectedListener() {
            @Override
            public void onError() {
            }

            @Override
            public void requestPermission(boolean hasPermission) {
                requestCameraAndStoragePermissions(hasPermission);
            }

            @Override
            public void onSelected(List<String> pictures) {
                if (null == pictures || pictures.isEmpty()) {
                    return;
                }
                for (int i = 0; i < pictures.size(); i++) {
                    DmsPhotoBean dmsPhotoBean = new DmsPhotoBean();
                    dmsPhotoBean.setLoadUrl(pictures.get(i));
                    // Each picture is decoded with 400 by 400 as the sampling target and kept as a
                    // Base64 string next to its local path.
                    Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFile(pictures.get(i), 400, 400);
                    String base64 = BitmapUtils.bitmapToBase64(bitmap);
                    dmsPhotoBean.setBase64Url(base64);
                    dmsPhotoBean.setBillType(billType);
                    dmsPhotoBean.setUserId(AccountInfoUtils.getAccountUid());
                    // Inserting at size minus one puts the new bean just before the last entry.
                    // With only the seeded bean, size is 1, so the picture goes to index 0. With
                    // three pictures plus that bean, it goes to index 3.
                    int addPosition = mPresenter.getPhotos().size() - 1;
                    mPresenter.getPhotos().add(addPosition, dmsPhotoBean);
                    photoListAdapter.notifyAllChanged();
                    // Each picture starts its own upload right after insertion, and the grid is
                    // refreshed again when that upload calls back.
                    InsiderRepository.getInstance().uploadDmsPhoto(dmsPhotoBean, this::refreshPhotoList);
                }
            }

            private void refreshPhotoList() {
                photoListAdapter.notifyAllChanged();
            }
        };
        // The same 5 is passed to openAlbum on the album path.
        mSelectorHelper.showPicSelectorDialog(getActivity(), 5, onP2PicSelectedListener);
    }

    @Override
    public Class<RejectProcessNegotiatePresenter> onCreatePresenter() {
        return RejectProcessNegotiatePresenter.class;
    }

    /**
     * 这里处理需要授权的操作
     *
     * @param isFromSystemAlbum 为 false 时打开相册，为 true 时申请相机权限
     */
    private void requestCameraAndStoragePermissions(boolean isFromSystemAlbum) {
        // On the camera path, the explanation dialog is shown before the request, and both
        // permission callbacks hide it again.
        if (!isFromSystemAlbum) {
            /* 打开相册 */
            mSelectorHelper.openAlbum(getActivity(), 5);
        } else {
            // 显示申请相机权限的提示信息
            PermissionUtils.getInstance().showPermissionDeniedDialog(getActivity(), "APP需申请相机权限，点击确定进行授权，如您拒绝授权，则相关功能无法使用。");
            // 请求相机权限
            PermissionUtils.getInstance().requestCameraPermissions(getActivity(), 101);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @androidx.annotation.NonNull List<String> perms) {
        // Hidden for every request code, before the switch runs.
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        switch (requestCode) {
            case 101:
                // 101 matches the camera request in requestCameraAndStoragePermissions, so only
                // that grant goes on to take a photo.
                mSelectorHelper.takePhoto(getActivity(), 1);
                break;

            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @androidx.annotation.NonNull List<String> perms) {
        PermissionUtils.getInstance().hidePermissionDeniedDialog();
        switch (requestCode) {
            case 101:
                // 如果用户拒绝权限
                showToast("请到设置中心同意相机权限");
                break;
            default:
                break;
        }
    }

}
