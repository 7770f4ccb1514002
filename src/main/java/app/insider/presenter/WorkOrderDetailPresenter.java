/*
 * Backs the service-provider work order detail screen. loadWorkOrderDetail fetches the order and
 * refills the suggestion lists that the view reads through the getters. It then chains into
 * loadWorkOrderPhotos for the first work order, so the view receives the detail bean and its
 * picture list in one call, and the loading view is hidden only at the end of that chain. A
 * separate chain (fetchTerminalId, addTerminal2, addTrace2) finds or registers a tracking
 * terminal, stores its tid and then a new track id in shared preferences, and notifies the view
 * when the track exists. dispatchWorkOrder and processWorkOrder send updates and then either close
 * the screen or reload the detail. buildCheckTypes groups stored photos into stages using the
 * fixed id and name tables.
 */
package app.insider.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.dms.WorkOrderClient;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.track.TrackRepository;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.base.BaseTrackResponse;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.bean.insider.PdiCheckTypeBean;
import com.zaldevik.wit.iov.bean.insider.PdiPhotoTypeBean;
import com.zaldevik.wit.iov.bean.insider.SuggestionContentBean;
import com.zaldevik.wit.iov.bean.insider.WorkOrderDetailBean;
import com.zaldevik.wit.iov.bean.insider.WorkOrderDetailResponse;
import com.zaldevik.wit.iov.bean.insider.WorkOrderDispatchRequest;
import com.zaldevik.wit.iov.bean.insider.WorkOrderPhotoResponse;
import com.zaldevik.wit.iov.bean.insider.WorkOrderProcessRequest;
import com.zaldevik.wit.iov.bean.track.TerminalBean;
import com.zaldevik.wit.iov.bean.track.TerminalResponse;
import com.zaldevik.wit.iov.bean.track.TraceBean;
import com.zaldevik.wit.iov.insider.view.WorkOrderDetailView;

import com.zaldevik.wit.iov.account.bean.GenderBean;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderDetailPresenter extends WitIovPresenter<WorkOrderDetailView> {

    /**
     * Suggestion texts from the last detail response, each wrapped in a GenderBean. They are
     * replaced only when the response carries a non-null list, so a missing list keeps the
     * previous contents.
     */
    public final List<GenderBean> suggestions = new ArrayList<>();
    /**
     * Filled the same way as suggestions, but from getCloseSuggestList.
     */
    public final List<GenderBean> closeSuggestions = new ArrayList<>();
    /**
     * A fixed two-entry list built in the constructor. Its first entry, "是", is also the exact
     * string that buildCheckTypes compares opDateFlag against.
     */
    public final List<GenderBean> yesNoOptions = new ArrayList<>();
    /**
     * The result list of buildCheckTypes, reused across calls. Each call clears and refills it, so
     * a reference returned earlier changes on the next call.
     */
    public final List<PdiCheckTypeBean> checkTypes = new ArrayList<>();

    /**
     * Parent names indexed by stage. Index i pairs with row i of photoTypeIds and photoTypeNames,
     * and its parent id becomes i + 1.
     */
    public final String[] stageNames = {"出发", "到达", "维修", "完成"};
    /**
     * One row of photo type ids per stage, each matched against a photo's getServiceSmall value.
     * Each row of photoTypeNames must be at least as long as the matching row here, or
     * buildPhotoTypes throws ArrayIndexOutOfBoundsException.
     */
    public final String[][] photoTypeIds = {
            {"403401", "403402", "403403"},
            {"403501", "403502"},
            {"403201", "403202", "403203", "403204"},
            {"403301", "403302", "403304", "403305"}
    };
    /**
     * Display names for the ids above, position for position. For example, row 1, column 0 names
     * the id "403501".
     */
    public final String[][] photoTypeNames = {
            {"服务车与服务站合照", "服务站门头", "服务车里程表"},
            {"服务车和故障车合照", "服务车辆里程表"},
            {"故障车里程表", "故障车铭牌", "故障车整车照", "故障点"},
            {"新件流水号", "旧件流水号", "维修过程", "其他"}
    };

    public WorkOrderDetailPresenter() {
        yesNoOptions.add(new GenderBean("是"));
        yesNoOptions.add(new GenderBean("否"));
    }

    /**
     * 拉取服务商工单明细
     *
     * @param workId 服务商工单id
     */
    public void loadWorkOrderDetail(String workId) {
        WorkOrderClient.getInstance().getWorkOrderDetail(workId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<WorkOrderDetailResponse>>() {
                    @Override
                    public void onNext(BaseResponse<WorkOrderDetailResponse> response) {
                        super.onNext(response);
                        // Every response check in this class treats code 200 as success, unlike
                        // the PDI presenters, which test 0.
                        if (response.getCode() == 200 && response.getData() != null) {
                            if (response.getData().getSuggestList() != null) {
                                // Clearing only after the null check means an empty list from the
                                // server does clear the old suggestions, while a null one does
                                // not.
                                suggestions.clear();
                                for (SuggestionContentBean suggestion : response.getData().getSuggestList()) {
                                    suggestions.add(new GenderBean(suggestion.getSuggestionContent()));
                                }
                            }
                            if (response.getData().getCloseSuggestList() != null) {
                                closeSuggestions.clear();
                                for (SuggestionContentBean suggestion : response.getData().getCloseSuggestList()) {
                                    closeSuggestions.add(new GenderBean(suggestion.getSuggestionContent()));
                                }
                            }
                            // Only the first work order is used. On this path the loading view
                            // stays visible, because loadWorkOrderPhotos hides it when the photo
                            // request finishes. With no work order, the view gets no detail at
                            // all; only the loading view is hidden.
                            if (response.getData().getWorkOrderList() != null && !response.getData().getWorkOrderList().isEmpty()) {
                                loadWorkOrderPhotos(response.getData().getWorkOrderList().get(0));
                            } else {
                                hideLoadingView();
                            }
                        } else {
                            hideLoadingView();
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // Every onError in this class shows this same fixed network toast.
                        mBaselovView.showToast("网络问题，请稍后重试");
                    }
                });
    }

    /**
     * 拉取服务商工单图片信息
     *
     * @param detailBean 服务商工单明细bean
     */
    public void loadWorkOrderPhotos(WorkOrderDetailBean detailBean) {
        // The observer keeps detailBean so it can hand it back with the photo list in a single
        // setWorkOrderDetail call.
        WorkOrderClient.getInstance().getPhotoList(detailBean.getWorkId())
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<WorkOrderPhotoResponse>>() {
                    @Override
                    public void onNext(BaseResponse<WorkOrderPhotoResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setWorkOrderDetail(detailBean, response.getData().getPicListMsg());
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("网络问题，请稍后重试");
                    }
                });
    }

    /**
     * 拉取图片详情
     *
     * @param photoId 服务商工单图片id
     */
    public void loadPhoto(String photoId) {
        WorkOrderClient.getInstance().getPhotoInfo(photoId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<DmsPhotoBean>>() {
                    @Override
                    public void onNext(BaseResponse<DmsPhotoBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            // The full image from img is copied into base64Url before the dialog
                            // opens. buildPhotoTypes fills the same field from smallImg for the
                            // thumbnails.
                            response.getData().setBase64Url(response.getData().getImg());
                            mBaselovView.showPhotoViewDialog(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("网络问题，请稍后重试");
                    }
                });
    }

    /**
     * 查询终端，没有则注册终端
     */
    public void fetchTerminalId() {
        // Entry point of the tracking chain: search for a terminal, register one if needed, then
        // create a track. No step in this chain touches the loading view.
        TrackRepository.getInstance().searchTerminal()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseTrackResponse<TerminalResponse>>() {
                    @Override
                    public void onNext(BaseTrackResponse<TerminalResponse> response) {
                        super.onNext(response);
                        // Errcode 10000 counts as success for the track service. A failed search
                        // is handled like an empty result and falls through to registering a new
                        // terminal.
                        if (response.getErrcode() == 10000 && response.getData() != null) {
                            // 如果有终端结果,则取第一个的tid,否则新增终端，获得tid值
                            if (response.getData().getResults() != null && !response.getData().getResults().isEmpty()) {
                                // Only the first terminal's tid is kept. addTrace2 reads it back
                                // from preferences under this key, so the write must come before
                                // that call.
                                TXSharedPreferencesUtils.setValue("ts_terminal_id_key", response.getData().getResults().get(0).getTid());
                                addTrace2();
                            } else {
                                addTerminal2();
                            }
                        } else {
                            addTerminal2();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.showToast("网络问题，请稍后重试");
                    }
                });
    }

    /**
     * 注册终端
     */
    public final void addTerminal2() {
        TrackRepository.getInstance().addTerminal()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseTrackResponse<TerminalBean>>() {
                    @Override
                    public void onNext(BaseTrackResponse<TerminalBean> response) {
                        super.onNext(response);
                        if (response.getErrcode() == 10000 && response.getData() != null) {
                            // The tid is stored under the same key as on the search path, so any
                            // later addTrace2 call finds it without searching again.
                            TXSharedPreferencesUtils.setValue("ts_terminal_id_key", response.getData().getTid());
                            addTrace2();
                        } else {
                            mBaselovView.showToast(response.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.showToast("网络问题，请稍后重试");
                    }
                });
    }

    /**
     * 注册轨迹
     */
    public void addTrace2() {
        // addTrace2 can be called on its own. With no stored tid it starts the search chain
        // instead, and that chain calls back here once a tid has been saved.
        String tid = TXSharedPreferencesUtils.getValue("ts_terminal_id_key");
        if (TextUtils.isEmpty(tid)) {
            fetchTerminalId();
            return;
        }
        // The track name is the account uid, an underscore, and the value of getCurDateTimeMillis.
        // For example, uid u1 and a value of 123 give u1_123.
        String trName = AccountInfoUtils.getAccountUid() + "_" + DateTimeUtils.getCurDateTimeMillis();
        TrackRepository.getInstance().addTrace(tid, trName)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseTrackResponse<TraceBean>>() {
                    @Override
                    public void onNext(BaseTrackResponse<TraceBean> response) {
                        super.onNext(response);
                        if (response.getErrcode() == 10000 && response.getData() != null) {
                            // The track id is stored under its own key before onAddTsTraceSuccess
                            // runs, so it is already in preferences when the view is notified.
                            TXSharedPreferencesUtils.setValue("ts_track_id_key", response.getData().getTrid());
                            mBaselovView.onAddTsTraceSuccess();
                        } else {
                            mBaselovView.showToast(response.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.showToast("网络问题，请稍后重试");
                    }
                });
    }

    /**
     * 派发服务商工单
     *
     * @param dispatchRequest 派发实体
     */
    public void dispatchWorkOrder(WorkOrderDispatchRequest dispatchRequest) {
        WorkOrderClient.getInstance().dispatchWorkOrder(dispatchRequest)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // A successful dispatch closes the screen. A failure leaves it open and
                        // shows the error.
                        if (response.getCode() == 200) {
                            mBaselovView.finish();
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("网络问题，请稍后重试");
                    }
                });
    }

    /**
     * 抢单或服务商工单流转
     *
     * @param dispatchRequest 抢单，服务商工单流转实体
     */
    public void processWorkOrder(WorkOrderProcessRequest dispatchRequest) {
        WorkOrderClient.getInstance().updateWorkOrder(dispatchRequest)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            // For dateFlag "4" or "5", the screen closes. Any other flag reloads
                            // the detail, and that chain refreshes suggestions and photos and then
                            // hides the loading view itself, so it is not hidden here.
                            if ("4".equals(dispatchRequest.getDateFlag()) || "5".equals(dispatchRequest.getDateFlag())) {
                                hideLoadingView();
                                mBaselovView.finish();
                            } else {
                                loadWorkOrderDetail(dispatchRequest.getWorkId());
                            }
                        } else {
                            hideLoadingView();
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("网络问题，请稍后重试");
                    }
                });
    }

    /**
     * The getters return the live lists, not copies, so their contents change whenever a detail
     * response is handled.
     */
    public List<GenderBean> getSuggestions() {
        return suggestions;
    }

    public List<GenderBean> getCloseSuggestions() {
        return closeSuggestions;
    }

    public List<GenderBean> getYesNoOptions() {
        return yesNoOptions;
    }

    /**
     * Returns one PdiCheckTypeBean per stage: all four stages when opDateFlag is "是", otherwise
     * only the last two. For example, any other flag yields parents with ids "3" and "4". fileList
     * must not be null, because every stage iterates over it.
     */
    public List<PdiCheckTypeBean> buildCheckTypes(String opDateFlag, List<DmsPhotoBean> fileList) {
        checkTypes.clear();
        // Any value other than exactly "是", including null, starts at stage index 2, since equals
        // is called on the literal.
        int startStage = "是".equals(opDateFlag) ? 0 : 2;

        for (int stageIndex = startStage; stageIndex < photoTypeIds.length; stageIndex++) {
            PdiCheckTypeBean checkType = new PdiCheckTypeBean();
            // The parent id is the 1-based stage number as a string, so stage index 2 gets "3".
            checkType.setClassifyParentId(String.valueOf(stageIndex + 1));
            checkType.setClassifyParentName(stageNames[stageIndex]);
            checkType.setChildList(buildPhotoTypes(stageIndex, checkType, fileList));
            checkTypes.add(checkType);
        }

        return checkTypes;
    }

    /**
     * Builds the child entries for one stage, where startStage is that stage's row index in the
     * tables. Each child copies the parent's id and name from checkType, so checkType must already
     * have both set, as buildCheckTypes does.
     */
    @NonNull
    public final List<PdiPhotoTypeBean> buildPhotoTypes(int startStage, PdiCheckTypeBean checkType, List<DmsPhotoBean> fileList) {
        List<PdiPhotoTypeBean> photoTypes = new ArrayList<>();
        for (int photoIndex = 0; photoIndex < photoTypeIds[startStage].length; photoIndex++) {
            PdiPhotoTypeBean photoType = new PdiPhotoTypeBean();
            photoType.setNeedMarkFault(false);
            photoType.setCLASSIFY_NAME(photoTypeNames[startStage][photoIndex]);
            photoType.setCLASSIFY_ID(photoTypeIds[startStage][photoIndex]);
            photoType.setCLASSIFY_PARENT_NAME(checkType.getClassifyParentName());
            photoType.setCLASSIFY_PARENT_ID(checkType.getClassifyParentId());

            List<DmsPhotoBean> photos = new ArrayList<>();
            // Every photo whose getServiceSmall equals this child's id is attached, and photos
            // matching no id in the tables appear nowhere in the result. Matched photos are
            // changed in place (status set to 3, base64Url taken from smallImg), so the caller's
            // DmsPhotoBean objects are modified.
            for (DmsPhotoBean dmsPhotoBean : fileList) {
                if (photoType.getCLASSIFY_ID().equals(dmsPhotoBean.getServiceSmall())) {
                    dmsPhotoBean.setStatus(3);
                    dmsPhotoBean.setBase64Url(dmsPhotoBean.getSmallImg());
                    photos.add(dmsPhotoBean);
                }
            }
            photoType.setFileList(photos);
            photoTypes.add(photoType);
        }
        return photoTypes;
    }

}
