/*
 * Loads one page of messages of a given type from AccountApiManager and passes the list to
 * MessageDetailsView. Success needs code 200 with data, and other responses go to showErrorMsg.
 * Network errors give the view the exception message plus a net_error toast.
 */
package app.message.presenter;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.message.MessageDetailBean;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.impl.MessageDetailsView;

import api.AccountApiManager;
import app.ui.NameValueCallback;

import java.util.HashMap;

public class MessageDetailsPresenter extends WitIovPresenter<MessageDetailsView> implements NameValueCallback {

    @Override
    public void onNameValue(String type, int pageNum) {
        // Pages hold 20 items. The type argument comes first in the callback, while the page
        // number comes second.
        HashMap<String, Object> map = getPageMap(pageNum, 20);
        // msgType is sent on every request, even when type is null or empty.
        map.put("msgType", type);
        AccountApiManager.getInstance().getMessageList(map).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<MessageDetailBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<MessageDetailBean> baseResponse) {
                        super.onNext(baseResponse);
                        // hideLoadingView runs first on both paths, so loading ends whatever the
                        // response says.
                        hideLoadingView();
                        if (baseResponse.getCode() == 200&&baseResponse.getData()!=null){
                            mBaselovView.setDatas(baseResponse.getData().getList());
                        }else {
                            showErrorMsg(baseResponse);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onNetError(e.getMessage());
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }
}
