/*
 * Drives the discover home screen by firing independent remote requests, one per callback method,
 * and pushing each result into DiscoverHomeView through the inherited mBaselovView. Each method
 * builds a parameter map, mostly from getPageMap, subscribes a SimpleObserver to a repository
 * singleton's observable after compose(applySchedulers()), and on reply either forwards data or
 * reports failure. The SyncActionCallback methods act as request triggers: for instance
 * showLoading requests the brand item and hideLoading requests service rights. No method depends
 * on another, so they may be called in any order. Most replies call hideLoadingView on their own,
 * so with several requests in flight the first reply hides the loading view.
 */
package app.message.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.car.DirectServiceManagerBean;
import com.zaldevik.wit.iov.bean.message.BannerBean;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import com.zaldevik.wit.iov.bean.message.ProductItemBean;
import com.zaldevik.wit.iov.bean.message.ProductListResult;
import com.zaldevik.wit.iov.bean.message.ServiceRightsItemBean;
import com.zaldevik.wit.iov.bean.message.ServiceRightsListResult;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.DiscoverHomeView;

import java.util.HashMap;
import java.util.List;

import api.iov.IovApiRepository;
import app.api2.VehicleRepository;
import app.api3.TrainingApiClient;
import app.ui.SyncActionCallback;

/**
 * 发现页面
 *
 */
public class DiscoverHomePresenter extends WitIovPresenter<DiscoverHomeView> implements
        SyncActionCallback {

    /**
     * Fetches discover items with getPageMap(1, 20) plus newsType 3 and gives the first one to
     * setBrandData.
     */
    @Override
    public void showLoading() {
        HashMap<String, Object> map = getPageMap(1, 20);
        map.put("newsType", 3);
        IovApiRepository.getInstance().getDiscoverPage(map)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<DiscoverItemBean>>() {
                    @Override
                    public void onNext(
                            BaseIovListResponse<DiscoverItemBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Success needs code 200, non-null data and a non-empty list; a 200 reply
                        // with an empty list still goes to showErrorMsg, and only element 0 is
                        // used while the rest of the page is ignored.
                        if (response.getCode() == 200 && response.getData() != null
                                && !response.getData().getList().isEmpty()) {
                            mBaselovView.setBrandData((DiscoverItemBean) response.getData().getList().get(0));
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e1) {
                        super.onError(e1);
                        hideLoadingView();
                        // Only the throwable's message reaches the view, and getMessage() may be
                        // null.
                        mBaselovView.onRequestError(e1.getMessage());
                    }
                });
    }

    /**
     * Requests service rights with getPageMap(1, 20) and forwards the first row to
     * setServiceRights.
     */
    @Override
    public void hideLoading() {
        HashMap<String, Object> map = getPageMap(1, 20);
        IovApiRepository.getInstance().getServiceRights(map)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<ServiceRightsListResult>>() {
                    @Override
                    public void onNext(BaseResponse<ServiceRightsListResult> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Rows are null-checked here as well as tested for emptiness; a null or
                        // empty rows list takes the showErrorMsg path.
                        if (response.getCode() == 200 && response.getData() != null
                                && response.getData().getRows() != null
                                && !response.getData().getRows().isEmpty()) {
                            mBaselovView.setServiceRights((ServiceRightsItemBean) response.getData().getRows().get(0));
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e1) {
                        super.onError(e1);
                        hideLoadingView();
                        mBaselovView.onRequestError(e1.getMessage());
                    }
                });
    }

    /**
     * Asks TrainingApiClient for products with getPageMap(1, 1) and label 1; only row 0 of the
     * reply is used.
     */
    @Override
    public void onConnected() {
        HashMap<String, Object> map = getPageMap(1, 1);
        map.put("label", 1);
        TrainingApiClient.getInstance()
                .getProductList(map)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<ProductListResult>>() {
                    @Override
                    public void onNext(BaseResponse<ProductListResult> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Every failure here, including a 200 reply with no rows, maps to
                        // setHotProduct(null) rather than an error message, so the view must treat
                        // null as having no hot product.
                        if (response.getCode() == 200 && response.getData() != null
                                && response.getData().getRows() != null
                                && !response.getData().getRows().isEmpty()) {
                            mBaselovView.setHotProduct((ProductItemBean) response.getData().getRows().get(0));
                        } else {
                            mBaselovView.setHotProduct(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e1) {
                        // Errors do not call hideLoadingView; they only pass null to
                        // setHotProduct.
                        super.onError(e1);
                        mBaselovView.setHotProduct(null);
                    }
                });
    }

    /**
     * Loads recommended news with getPageMap(1, 2) and newsType 1, logging the current time when
     * the request starts.
     */
    @Override
    public void getRecommendNewsList() {
        HashMap<String, Object> map = getPageMap(1, 2);
        LogUtils.i("onRefresh getRecommendNewsList time:" + DateTimeUtils.getCurDateTime());
        map.put("newsType", 1);
        IovApiRepository.getInstance().getDiscoverPage(map)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<DiscoverItemBean>>() {
                    @Override
                    public void onNext(
                            BaseIovListResponse<DiscoverItemBean> mBaseIovListResponse) {
                        super.onNext(mBaseIovListResponse);
                        hideLoadingView();
                        // The list is not tested for emptiness, so setRecommendNewsList receives
                        // getList() as is, empty or not.
                        if (mBaseIovListResponse.getCode() == 200
                                && mBaseIovListResponse.getData() != null) {
                            mBaselovView.setRecommendNewsList(
                                    mBaseIovListResponse.getData().getList());
                        } else {
                            showErrorMsg(mBaseIovListResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e1) {
                        super.onError(e1);
                        hideLoadingView();
                        mBaselovView.onRequestError(e1.getMessage());
                    }
                });
    }

    /**
     * Fetches a service token and hands its data string to setRescueTelephone.
     */
    @Override
    public void onCancel() {
        VehicleRepository.getInstance()
                .getServiceToken()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        // Only a 200 code updates the view; any other code is dropped without a
                        // message, and with no onError override here errors go only to
                        // SimpleObserver's own handling.
                        if (response.getCode() == 200) {
                            mBaselovView.setRescueTelephone(response.getData());
                        }
                    }
                });
    }

    /**
     * Loads the detail of one discover item by infoUUID and passes it to onDetail; this path never
     * touches the loading view.
     */
    @Override
    public void onError3(String infoUUID) {
        IovApiRepository.getInstance()
                .getDiscoverDetail(infoUUID)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<DiscoverItemBean>>() {
                    @Override
                    public void onNext(BaseResponse<DiscoverItemBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.onDetail(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e1) {
                        super.onError(e1);
                        // Failures show a fixed network-error toast instead of the throwable's
                        // message.
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    /**
     * Shows the loading view before the request; the null check guards only this call, as the
     * later callbacks use mBaselovView directly.
     */
    @Override
    public void onRetry() {
        if (null != mBaselovView) {
            mBaselovView.showLoadingView();
        }
        VehicleRepository.getInstance()
                .getDirectServiceManagers()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<List<DirectServiceManagerBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<DirectServiceManagerBean>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // showRepairDialog runs on every outcome: with the list on a 200 reply
                        // with data, and with null on a bad reply or an error, so the dialog opens
                        // even when loading fails.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.showRepairDialog(response.getData());
                        } else {
                            mBaselovView.showRepairDialog(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e1) {
                        super.onError(e1);
                        hideLoadingView();
                        mBaselovView.showRepairDialog(null);
                    }
                });
    }

    /**
     * Loads banners with no paging map and passes the returned list to setBannerList.
     */
    @Override
    public void onComplete() {
        IovApiRepository.getInstance()
                .getBanners()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<BannerBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<BannerBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setBannerList(response.getData().getList());
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e1) {
                        super.onError(e1);
                    }
                });
    }
}
