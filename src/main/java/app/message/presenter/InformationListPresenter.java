/*
 * Loads one page of discover items from IovApiRepository, optionally filtered by a keyword, and
 * hands the list to the attached InformationListView. Each outcome hides the loading view first. A
 * good response fills the list, a bad one goes to showErrorMsg, and a network failure reports the
 * exception message and shows a toast.
 */
package app.message.presenter;

import android.text.TextUtils;

import api.iov.IovApiRepository;
import app.ui.CodeCallback;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.InformationListView;

import java.util.HashMap;

public class InformationListPresenter extends WitIovPresenter<InformationListView> implements CodeCallback {

    @Override
    public void onCodeResult(int pageNum, String title) {
        // Page size is fixed at 20. The filter below is added to the paging map that getPageMap
        // builds.
        HashMap<String, Object> map = getPageMap(pageNum, 20);
        // A null or empty title adds no keyWord entry, so the unfiltered page is requested.
        if (!TextUtils.isEmpty(title)) {
            map.put("keyWord", title);
        }
        IovApiRepository.getInstance().getDiscoverPage(map).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<DiscoverItemBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<DiscoverItemBean> baseResponse) {
                        super.onNext(baseResponse);
                        hideLoadingView();
                        // Success needs both code 200 and a non-null data payload. Any other
                        // response is reported through showErrorMsg and leaves the list unchanged.
                        if (baseResponse.getCode() == 200 && baseResponse.getData() != null){
                            mBaselovView.setNewsList(baseResponse.getData().getList());
                        }else{
                            showErrorMsg(baseResponse);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // The view gets both the raw exception message and the generic net_error
                        // toast.
                        mBaselovView.onRequestError(e.getMessage());
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }
}
