/*
 * Runs one paged discover-news query and hands the resulting list to the view, using
 * self-referencing type parameters so each concrete subclass names its own presenter and view
 * types. The request map starts from getPageMap(currentPage, 20) and gains optional filters before
 * the call; on reply the loading view is hidden first, then either the list or an error is shown.
 */
package app.message.presenter;

import android.text.TextUtils;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.DiscoverNewsBaseView;

import java.util.HashMap;

import api.iov.IovApiRepository;
import app.ui.RecordCallback;

public class DiscoverNewsBasePresenter<P extends DiscoverNewsBasePresenter<P, D>, D extends DiscoverNewsBaseView<D, P>>
        extends WitIovPresenter<D> implements RecordCallback {

    @Override
    public void onRecordSaved(int newsType, int currentPage, String keyword) {
        HashMap<String, Object> map = getPageMap(currentPage, 20);
        // A newsType of 0 adds no newsType key, so the query is not filtered by type; for example
        // onRecordSaved(0, 2, null) sends only getPageMap(2, 20).
        if (newsType != 0) {
            map.put("newsType", newsType);
        }
        // A null or empty keyword is dropped, so blank searches send no keyWord key.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyWord", keyword);
        }
        IovApiRepository.getInstance()
                .getDiscoverPage(map)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<DiscoverItemBean>>() {
                    @Override
                    public void onNext(
                            BaseIovListResponse<DiscoverItemBean> mBaseIovListResponse) {
                        super.onNext(mBaseIovListResponse);
                        hideLoadingView();
                        if (mBaseIovListResponse.getCode() == 200
                                && mBaseIovListResponse.getData() != null) {
                            mBaselovView.setNewsList(mBaseIovListResponse.getData().getList());
                        } else {
                            showErrorMsg(mBaseIovListResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e1) {
                        super.onError(e1);
                        hideLoadingView();
                        mBaselovView.onRequestError(e1.getMessage());
                        // On a thrown error both onRequestError and a network-error toast fire,
                        // while the non-200 branch only calls showErrorMsg.
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }
}
