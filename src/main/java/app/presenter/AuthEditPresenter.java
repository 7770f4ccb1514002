/*
 * Drives the authorisation edit screen. It validates share input, creates or updates an
 * authorisation, loads one authorisation's detail and looks up a recipient by phone, reporting
 * each outcome to the attached view. Each method follows the same path: optional local validation
 * that reports through onSubmitFailed and returns before any request, then showLoadingView, a
 * VehicleApi call composed with applySchedulers, and an observer that hides the loading view
 * before passing on data or a message. A response counts as success only when its code is 200. The
 * detail and receiver lookups also require non-null data. Every failure reaches the view through
 * the same onSubmitFailed callback.
 */
package app.presenter;

import app.api.VehicleApi;
import app.menu.PhoneUtils;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.AuthReceiverBean;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthCreateBean;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthDetailBean;
import com.zaldevik.wit.iov.manager.view.AuthEditView;

import java.util.HashMap;

public class AuthEditPresenter extends WitIovPresenter<AuthEditView> {

    /**
     * PhoneUtils.checkShareInput returns null when the recipient phone, name and permissions are
     * acceptable, or a message otherwise. If there is a message, nothing is sent and the view gets
     * the message directly. Otherwise the whole bean is posted and the response is mapped to
     * onSubmitSuccess or onSubmitFailed.
     */
    public void createAuth(VehicleAuthCreateBean bean) {
        String error = PhoneUtils.checkShareInput(bean.getRecipientPhone(), bean.getRecipientName(), bean.getPermissions());
        if (error != null) {
            mBaselovView.onSubmitFailed(error);
            return;
        }
        // Shown only after validation passes, so a rejected input never opens a loading view that
        // no callback would close.
        mBaselovView.showLoadingView();
        VehicleApi.getInstance().createVehicleAuth(bean)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        // Hidden before the branch, so the loading view closes on a 200 code and
                        // on any other code alike.
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.onSubmitSuccess();
                        } else {
                            // The server message is passed as given. No fallback text is applied
                            // here, unlike the detail and receiver lookups.
                            mBaselovView.onSubmitFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // Transport or parsing errors get a fixed retry message instead of the
                        // exception text.
                        mBaselovView.onSubmitFailed("提交失败，请稍后重试");
                    }
                });
    }

    /**
     * 加载授权详情
     */
    public void loadAuthDetail(String id) {
        mBaselovView.showLoadingView();
        VehicleApi.getInstance().getVehicleAuthDetail(id)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleAuthDetailBean>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleAuthDetailBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Both a 200 code and non-null data are required. A 200 with no data falls
                        // to the message branch.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.onAuthDetailLoaded(response.getData());
                        } else {
                            // Uses the server message when present, otherwise a fixed load-failure
                            // text.
                            mBaselovView.onSubmitFailed(response.getMsg() != null ? response.getMsg() : "加载授权详情失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onSubmitFailed("加载授权详情失败，请稍后重试");
                    }
                });
    }

    /**
     * 更新授权
     */
    public void updateAuth(String id, VehicleAuthCreateBean bean) {
        // Same validation as createAuth, rejecting before any request map is built.
        String error = PhoneUtils.checkShareInput(bean.getRecipientPhone(), bean.getRecipientName(), bean.getPermissions());
        if (error != null) {
            mBaselovView.onSubmitFailed(error);
            return;
        }
        // The body is built by hand from the record id plus eight fields copied from the bean.
        // Null bean values go in as null entries. A field added to the bean is sent only if it is
        // also added here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("recipientPhone", bean.getRecipientPhone());
        params.put("recipientName", bean.getRecipientName());
        params.put("recipientUserId", bean.getRecipientUserId());
        params.put("permissions", bean.getPermissions());
        params.put("vinList", bean.getVinList());
        params.put("validityType", bean.getValidityType());
        params.put("customEndDate", bean.getCustomEndDate());
        params.put("taskStatus", bean.getTaskStatus());
        mBaselovView.showLoadingView();
        VehicleApi.getInstance().applyVehicleControl(params)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.onSubmitSuccess();
                        } else {
                            mBaselovView.onSubmitFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onSubmitFailed("提交失败，请稍后重试");
                    }
                });
    }

    public void queryReceiver(String phone) {
        // Only exactly eleven ASCII digits pass. The null test comes first, so matches is never
        // called on null. A ten-digit input such as 1380013800 fails the length test and is
        // rejected without a request.
        if (phone == null || phone.length() != 11 || !phone.matches("\\d{11}")) {
            mBaselovView.onSubmitFailed("手机号格式不正确");
            return;
        }
        mBaselovView.showLoadingView();
        VehicleApi.getInstance().getAuthReceiver(phone)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<AuthReceiverBean>>() {
                    @Override
                    public void onNext(BaseResponse<AuthReceiverBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            AuthReceiverBean receiver = response.getData();
                            // Only the receiver's id and name are passed to the view; the rest of
                            // the bean is dropped here.
                            mBaselovView.onReceiverQueried(receiver.getId(), receiver.getName());
                        } else {
                            // Falls back to a fixed not-found text when the server gives no
                            // message.
                            mBaselovView.onSubmitFailed(response.getMsg() != null ? response.getMsg() : "未找到该用户");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onSubmitFailed("查询失败，请稍后重试");
                    }
                });
    }
}
