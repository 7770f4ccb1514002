package app.ui;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.message.view.MessageCenterView;

import app.api.NoticeRepository;

/**
 * Loads the unread count of the notice centre.
 */
public class MessageCenterPresenter extends WitIovPresenter<MessageCenterView> {

    public void loadUnreadCount() {
        NoticeRepository.getInstance().getVehicleMessageUnreadCount()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        super.onNext(response);
                        mBaselovView.showUnreadNoticeCount(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.onGetUnreadNoticeError(e);
                    }
                });
    }
}
