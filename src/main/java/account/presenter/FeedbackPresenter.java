/*
 * Sends the user's feedback text to the server and reports the outcome on the view. Code 200 shows
 * a success toast and closes the screen, and any other code goes to showErrorMsg. A transport
 * error shows the network-error string. Both callbacks hide the loading view first.
 */
package account.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.FeedBackView;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;

import api.AccountApiManager;
import app.callback.TextCallback;

public class FeedbackPresenter extends WitIovPresenter<FeedBackView> implements TextCallback {

    @Override
    public void onTextInput(String content) {
        // The typed text is passed to buildParameter as a two-element array that pairs the key
        // "content" with the value.
        AccountApiManager.getInstance()
                .submitFeedback(buildParameter(new String[]{"content", content}))
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.showToast("意见反馈成功！");
                            mBaselovView.finish();
                        } else {
                            showErrorMsg(response);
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
}
