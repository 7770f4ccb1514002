/*
 * Drives the home screen's network calls: it fetches the newest boot page and stores or clears it
 * through BootPageUtils, fetches the app version for the view, and refreshes the OAuth token.
 * Token refresh is triggered by OauthRefreshEvent on the RxBus. That subscription is made in
 * onSubscription and disposed in onDestroy through refreshDisposable, so events reach
 * refreshOauthToken only after onSubscription runs. Each request uses applySchedulers, and its
 * SimpleObserver checks for code 200 with non-null data before using the response.
 */
package ui.presenter;

import com.tencent.cloud.iov.base.BaseIovPresenter;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.rx.RxUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.kernel.util.CookieUtils;
import com.zaldevik.wit.iov.base.util.BootPageUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.util.VersionUpdateUtil;
import com.zaldevik.wit.iov.bean.base.OauthToken;
import com.zaldevik.wit.iov.bean.base.PageIndexBean;
import com.zaldevik.wit.iov.bean.common.AppVersionBean;
import com.zaldevik.wit.iov.bean.event.OauthRefreshEvent;
import com.zaldevik.wit.iov.view.MainView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import api.AuthApiClient;
import app.api3.AppApiClient;

/**
 * 首页业务处理类
 */
public class MainPresenter extends BaseIovPresenter<MainView> {

    /**
     * Holds the single bus subscription. It is disposed before each new subscribe, so repeated
     * onSubscription calls leave only one subscription active.
     */
    public Disposable refreshDisposable;

    /**
     * 获取开机页信息
     */
    public void loadBootPage() {
        AppApiClient.getInstance()
                .getNewestPage()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<PageIndexBean>>() {
                    @Override
                    public void onNext(BaseResponse<PageIndexBean> response) {
                        super.onNext(response);
                        // Any non-200 code or null data saves null, so a failed response replaces
                        // the stored boot version. onError calls only super.onError, which leaves
                        // the stored version unchanged.
                        if (response.getCode() == 200 && response.getData() != null) {
                            BootPageUtils.getInstance().saveBootVersion(response.getData());
                        } else {
                            BootPageUtils.getInstance().saveBootVersion(null);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    public void onResume() {
    }

    //-----------------记录token--开始-------------------

    public final void onOauthRefresh(OauthRefreshEvent event) throws Exception {
        // The event's contents are never read, so each event that passes distinctUntilChanged
        // triggers exactly one refresh request.
        refreshOauthToken();
    }

    /**
     * 刷新oauth token
     */
    public final void refreshOauthToken() {
        // Role 1003 skips the refresh entirely. Role 1001 sends "0" and every other role sends
        // "1"; for example, role 1002 sends "1".
        if (1003 == LoginManager.getInstance().getCurrentRole()) {
            return;
        }

        String role = 1001 == LoginManager.getInstance().getCurrentRole() ? "0" : "1";
        AuthApiClient.getInstance().refreshToken(role)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<OauthToken>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<OauthToken> response) {
                        super.onNext(response);
                        // The token is stored only on a 200 response with data, so any other
                        // response keeps the previously saved token.
                        if (200 == response.getCode() && response.getData() != null) {
                            // 保存OauthToken
                            CookieUtils.setOauthToken(response.getData());
                        }
                    }
                });
    }

    //-----------------记录token--结束-------------------
    /**
     * 获取app版本信息
     */
    public void checkAppVersion() {
        AppApiClient.getInstance()
                .getAppVersion(VersionUpdateUtil.getManufacturer())
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<AppVersionBean>>() {
                    @Override
                    public void onNext(BaseResponse<AppVersionBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            // The view receives the version only on a 200 response with data. For
                            // any other response no view method is called.
                            mBaselovView.setAppVersion(response.getData());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposing first stops later bus events from calling refreshOauthToken on a destroyed
        // presenter.
        RxUtils.dispose(refreshDisposable);
        super.onDestroy();
    }

    @Override
    public void onSubscription() {
        // distinctUntilChanged drops an event that equals the one just before it, as decided by
        // OauthRefreshEvent.equals, so two equal events in a row cause a single refresh.
        super.onSubscription();
        //-----------------订阅--开始-------------------
        RxUtils.dispose(refreshDisposable);
        // 订阅token的处理
        refreshDisposable = RxBus.getInstance().toObservable(OauthRefreshEvent.class)
                .distinctUntilChanged()
                .subscribe(this::onOauthRefresh);

        //-----------------订阅--结束-------------------
    }

}
