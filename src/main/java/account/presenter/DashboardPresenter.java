/*
 * Loads the dashboard when onCompleted is called and passes the inner list of the response to the
 * view. On a server error or a network failure it also shows a message.
 */
package account.presenter;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.DashboardView;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.account.DashboardBean;

import app.callback.CompletionCallback;

import api.iov.IovApiRepository;

import org.jetbrains.annotations.NotNull;

public class DashboardPresenter extends WitIovPresenter<DashboardView>
    implements CompletionCallback {

  @Override
  public void onCompleted() {
    IovApiRepository.getInstance().getDashboard()
        .compose(applySchedulers())
        .subscribe(
            new SimpleObserver<BaseIovListResponse<DashboardBean>>() {
              @Override
              public void onNext(
                  @NotNull BaseIovListResponse<DashboardBean> response) {
                super.onNext(response);
                hideLoadingView();
                if (response.getCode() == 200
                    && response.getData() != null) {
                  // getData() is a wrapper; its getList() is what the view receives, and that list
                  // itself may be null.
                  mBaselovView.setData(response.getData().getList());
                } else {
                  showErrorMsg(response);
                  // Null is passed on both a server error and a network failure, so the view must
                  // handle null as empty.
                  mBaselovView.setData(null);
                }
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                hideLoadingView();
                mBaselovView.setData(null);
                mBaselovView.showToast(ResourcesUtils
                    .getString(R.string.net_error));
              }
            });


  }
}
