/*
 * Drives the fault-mark screen: it loads the data for a new fault or for an existing fault's
 * processing, then checks photos and submits either a new fault record or a completion result
 * through FaultMarkService. addRequest is shared state: loadFaultMarkDetail fills its PO,
 * classification and user fields, and submitFaultMark later adds the description and file IDs and
 * sends it, so that load must succeed before a submit carries those fields. photos and
 * processPhotos live here and are handed out by reference through the getters, so whatever a
 * caller adds is what the submit methods inspect. Each network result goes to the attached view,
 * and the loading view is hidden on every exit path.
 */
package app.insider.presenter;

import android.text.TextUtils;

import app.dms.FaultMarkService;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.bean.insider.FaultMarkAddRequest;
import com.zaldevik.wit.iov.bean.insider.FaultMarkProcessBean;
import com.zaldevik.wit.iov.insider.view.FaultMarkProcessView;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 车辆故障标记详情
 */
public class FaultMarkPresenter extends WitIovPresenter<FaultMarkProcessView> {

    /**
     * Photos for the fault record; submitFaultMark turns the uploaded entries into file IDs.
     */
    public final List<DmsPhotoBean> photos = new ArrayList<>();
    /**
     * Photos taken after processing; completeFaultMark only checks them before sending, and its
     * request carries detailId, user and feedback, not their IDs.
     */
    public final List<DmsPhotoBean> processPhotos = new ArrayList<>();

    /**
     * Single request object reused across loads and submits for the life of the presenter.
     */
    public final FaultMarkAddRequest addRequest = new FaultMarkAddRequest();


    /**
     * 保存新增或者编辑的故障信息
     */
    public void submitFaultMark(String faultDescription) {
        addRequest.setFaultDescription(faultDescription);
        // Cleared first so that a repeated submit, or one after a check that aborted, does not
        // resend earlier IDs.
        addRequest.getFileIdList().clear();
        for (int i = 0; i < photos.size(); i++) {
            DmsPhotoBean bean = photos.get(i);
            // Entries flagged isAdd are skipped and never count as photos.
            if (bean.isAdd()) {
                continue;
            }
            // 2: 上传中, -1: 上传失败
            if (bean.getStatus() == 2 || bean.getStatus() == -1) {
                // The whole submit stops at the first such photo; IDs gathered before it stay in
                // the list until the next submit clears it. Example: [uploaded A, uploading B]
                // adds A, then stops with the toast.
                hideLoadingView();
                mBaselovView.showToast("有照片正在上传中或上传失败，请处理");
                return;
            }
            addRequest.getFileIdList().add(bean.getFileId());
        }
        // Reached only when every non-isAdd photo is uploaded; an empty list means no real photo
        // was present, for example only isAdd entries.
        if (addRequest.getFileIdList().isEmpty()) {
            hideLoadingView();
            mBaselovView.showToast("请上传故障照片");
            return;
        }
        // Sends the whole addRequest, including the fields set earlier by loadFaultMarkDetail.
        FaultMarkService.getInstance().saveFaultDescription(addRequest)
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<FaultMarkProcessBean>>() {
                    @Override
                    public void onNext(BaseResponse<FaultMarkProcessBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Success is code 0 with data, and the returned fault ID goes to the view;
                        // any other code shows the server message.
                        if (response.getCode() == 0 && response.getData() != null) {
                            mBaselovView.addFaultMarkSuccess(response.getData().getFaultId());
                        } else {
                            mBaselovView.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only dismisses loading; no message is shown and
                        // addRequest keeps its values for a retry.
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }

    /**
     * 提交故障反馈结果
     */
    public void completeFaultMark(String detailId, String feedbackResult) {
        // count tallies uploaded process photos, ignoring isAdd entries; it serves only as a guard
        // and is not sent.
        int count = 0;
        for (int i = 0; i < processPhotos.size(); i++) {
            DmsPhotoBean bean = processPhotos.get(i);
            if (bean.isAdd()) {
                continue;
            }
            // 2: 上传中, -1: 上传失败
            if (bean.getStatus() == 2 || bean.getStatus() == -1) {
                hideLoadingView();
                mBaselovView.showToast("有照片正在上传中或上传失败，请处理");
                return;
            }
            count ++;
        }
        // Zero uploaded photos, including an empty list, blocks the request.
        if(count <= 0){
            hideLoadingView();
            mBaselovView.showToast("请上传故障处理后的照片");
            return;
        }

        // Operator identity is read from the logged-in account at submit time.
        String userId = AccountInfoUtils.getAccountUid();
        String userName = AccountInfoUtils.getAccountInfo().getAccount();
        FaultMarkService.getInstance().completeFault(detailId, userId, userName, feedbackResult)
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Success is code 0 alone; the response body is not read.
                        if (response.getCode() == 0) {
                            mBaselovView.showToast("故障处理完成");
                            mBaselovView.completeFaultMarkSuccess();
                        } else {
                            mBaselovView.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }

    /**
     * 获取故障标记详情-新增
     */
    public void loadFaultMarkDetail(String vehicleNumber, String inputParam) {
        FaultMarkService.getInstance().getAddDetail(vehicleNumber, inputParam)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<FaultMarkProcessBean>>() {
                    @Override
                    public void onNext(BaseResponse<FaultMarkProcessBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 0 && response.getData() != null) {
                            // The detail ID is set from the vehicleNumber argument, and fileIdList
                            // is replaced with an empty list so no stale IDs survive a reload.
                            addRequest.setDetailId(vehicleNumber);
                            addRequest.setPoId(response.getData().getPoId());
                            addRequest.setPoNo(response.getData().getPoNo());
                            addRequest.setClassifyId(response.getData().getClassifyId());
                            addRequest.setClassifyName(response.getData().getClassifyName());
                            addRequest.setClassifyParentId(response.getData().getClassifyParentId());
                            addRequest.setClassifyParentName(response.getData().getClassifyParentName());
                            addRequest.setFileIdList(new ArrayList<>());
                            addRequest.setUserId(AccountInfoUtils.getAccountUid());
                            addRequest.setUserName(AccountInfoUtils.getAccountInfo().getAccount());
                            // The view gets the same response bean that filled addRequest.
                            mBaselovView.setFaultMarkProcess(response.getData());

                        } else {
                            mBaselovView.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }

    /**
     * 获取故障标记详情-分类申报
     */
    public void loadFaultProcess(String vehicleNumber) {
        FaultMarkService.getInstance().getOwnerInfo(vehicleNumber)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<FaultMarkProcessBean>>() {
                    @Override
                    public void onNext(BaseResponse<FaultMarkProcessBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 0 && response.getData() != null) {
                            // faultModule is split into parent and child names only when it holds
                            // a dash after its first character. Example: "X-Y" gives parent "X"
                            // and child "Y"; "X-Y-Z" uses X and Y and ignores Z; "-Y" or a value
                            // with no dash leaves the names as received.
                            if(!TextUtils.isEmpty(response.getData().getFaultModule()) && response.getData().getFaultModule().indexOf("-") > 0){
                                // Limit -1 keeps trailing empty parts, so "X-" yields two elements
                                // and an empty child name; with the default limit the array would
                                // have one element and index 1 would throw.
                                String[] modeleNames = response.getData().getFaultModule().split("-", -1);
                                response.getData().setClassifyParentName(modeleNames[0]);
                                response.getData().setClassifyName(modeleNames[1]);
                            }

                            mBaselovView.setFaultMarkProcess(response.getData());
                        } else {
                            mBaselovView.showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }


    /**
     * Returns the live list, not a copy; changes made by the caller are what submitFaultMark
     * checks.
     */
    public List<DmsPhotoBean> getPhotos() {
        return photos;
    }

    public List<DmsPhotoBean> getProcessPhotos() {
        return processPhotos;
    }
}
