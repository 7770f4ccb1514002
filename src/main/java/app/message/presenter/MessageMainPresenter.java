/*
 * Fetches the unread notice counts each time it is triggered and passes them to MessageMainView. A
 * 200 response with data updates the counts, and any other response goes to showErrorMsg. A
 * network error hides loading and shows the net_error toast. onSubscription and onDestroy only
 * defer to the base presenter.
 */
package app.message.presenter;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.message.NoticeNotReadBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.MessageMainView;

import api.AccountApiManager;
import app.ui.TriggerCallback;

public class MessageMainPresenter extends WitIovPresenter<MessageMainView> implements TriggerCallback {

    @Override
    public void onTrigger() {
        // No paging map or parameters are sent, and each trigger issues a fresh request.
        AccountApiManager.getInstance().getNotReadNum().compose(applySchedulers()).subscribe(new SimpleObserver<BaseListResponse<NoticeNotReadBean>>() {
            @Override
            public void onNext(BaseListResponse<NoticeNotReadBean> baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                        // The whole data payload goes to the view, not a list taken from inside
                        // it.
                        mBaselovView.updateNotReadNum(baseResponse.getData());
                } else {
                    showErrorMsg(baseResponse);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingView();
                mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
            }
        });
    }

    @Override
    public void onSubscription() {
        super.onSubscription();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
