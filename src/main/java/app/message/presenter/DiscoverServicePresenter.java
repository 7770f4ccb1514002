/*
 * Loads one page of service documents of a given type and hands the list to DiscoverServiceView.
 * onPairChanged builds the request from getPageMap(currentPage, 20) plus pubState and type, then
 * reacts to success, a non-200 reply or a thrown error.
 */
package app.message.presenter;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.message.DiscoverServiceItemBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.DiscoverServiceView;

import java.util.HashMap;

import api.iov.IovApiRepository;
import app.ui.PairCallback;

/**
 * 发现服务
 *
 */
public class DiscoverServicePresenter extends WitIovPresenter<DiscoverServiceView> implements
        PairCallback {

    @Override
    public void onPairChanged(int currentPage, int type) {
        HashMap<String, Object> map = getPageMap(currentPage, 20);
        // pubState is always sent as 1 and type is passed through unchanged, so callers choose
        // only the page and the type.
        map.put("pubState", 1);
        map.put("type", type);
        IovApiRepository.getInstance().getServiceDocs(map)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<DiscoverServiceItemBean>>() {
                    @Override
                    public void onNext(
                            BaseIovListResponse<DiscoverServiceItemBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // A 200 reply with data passes its list on even if empty; anything else
                        // goes to showErrorMsg.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setServiceList(response.getData().getList());
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e1) {
                        super.onError(e1);
                        hideLoadingView();
                        // A thrown error both reports its message and shows the network-error
                        // toast.
                        mBaselovView.onRequestError(e1.getMessage());
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }
}
