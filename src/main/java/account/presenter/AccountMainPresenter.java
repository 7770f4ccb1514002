/*
 * Drives the account main screen. onConfirm fetches unread notice totals, vehicle-message unread
 * counts (role 1001 only) and the training task count. onCancel loads account info from the
 * server, or from the cache for role 1003. onSubscription registers three RxBus listeners, keeps
 * their Disposables in fields and replaces them on each call; onDestroy releases them. The
 * training count is not pushed to the view directly: it is posted as a
 * TrainingTaskUnReadRefreshEvent and returns through the bus listener. That listener must be
 * subscribed for the badge to update, and AccountChangeEvents from the edit screen arrive the same
 * way.
 */
package account.presenter;

import accountapi.AccountRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.api.NoticeRepository;

import app.api3.TrainingApiClient;

import app.callback.ActionCallback;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.rx.RxUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.AccountMainView;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.zaldevik.wit.iov.bean.event.AccountChangeEvent;
import com.zaldevik.wit.iov.bean.event.MessageUnReadRefreshEvent;
import com.zaldevik.wit.iov.bean.event.TrainingTaskUnReadRefreshEvent;
import com.zaldevik.wit.iov.bean.message.DriverTrainingTaskCountBean;
import com.zaldevik.wit.iov.bean.message.NoticeNotReadBean;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;

public class AccountMainPresenter extends WitIovPresenter<AccountMainView>
    implements ActionCallback {

  /**
   * Each field holds the current bus subscription; it is swapped in onSubscription and disposed in
   * onDestroy.
   */
  public Disposable accountChangeDisposable;

  public Disposable messageUnreadDisposable;

  public Disposable trainingUnreadDisposable;

  /**
   * 看有没有未读消息
   */
  @Override
  public void onConfirm() {
    // Role 1003 returns before any request, so none of the three counts is refreshed for it.
    if (1003 == LoginManager.getInstance().getCurrentRole()) {
      return;
    }
    //拉取未读消息
    AccountRepository.getInstance().getNoticeNotReadCount()
        .compose(applySchedulers())
        .subscribe(
            new SimpleObserver<BaseListResponse<NoticeNotReadBean>>() {
              @Override
              public void onNext(
                  @NotNull BaseListResponse<NoticeNotReadBean> response) {
                super.onNext(response);
                if (response.getCode() == 200
                    && response.getData() != null) {
                  // The total is summed over all entries. For example, counts 2, 0 and 3 give 5,
                  // which shows the indicator; an empty list gives 0 and hides it. A non-200
                  // response or null data leaves the indicator unchanged.
                  int unReadCount = 0;
                  for (NoticeNotReadBean temp : response
                      .getData()) {
                    unReadCount += temp.getNotReadNum();
                  }
                  mBaselovView.isShowMessage(unReadCount > 0);
                }
              }
            });
    // Only role 1001 also requests the vehicle-message count; failures are just logged and the
    // view is not touched.
    if (1001 == LoginManager.getInstance().getCurrentRole()) {
      NoticeRepository.getInstance().getVehicleMessageUnreadCount().compose(applySchedulers())
          .subscribe(
              new SimpleObserver<BaseResponse<Integer>>() {
                @Override
                public void onError(Throwable e) {
                  super.onError(e);
                  LogUtils.e("获取车管消息未读数失败：" + e.getMessage());
                }

                @Override
                public void onNext(@NotNull BaseResponse<Integer> response) {
                  super.onNext(response);
                  if (response.getCode() == 200
                      && response.getData() != null) {
                    int unreadCount = response.getData();
                    LogUtils.d("车管消息未读数：" + unreadCount);
                    mBaselovView.showMessageUnreadCount(unreadCount);
                  }
                }
              });
    }
    //拉取培训任务数量
    TrainingApiClient.getInstance().getTrainingTaskCount()
        .compose(applySchedulers())
        .subscribe(
            new SimpleObserver<BaseResponse<DriverTrainingTaskCountBean>>() {
              @Override
              public void onNext(
                  @NotNull BaseResponse<DriverTrainingTaskCountBean> response) {
                super.onNext(response);
                if (response.getCode() == 200
                    && response.getData() != null) {
                  int progressCount = response.getData().getProgressCount();
                  // The count goes through the bus rather than to the view. On error, 0 is posted
                  // so the badge is cleared instead of left stale.
                  RxBus.getInstance()
                      .post(
                          new TrainingTaskUnReadRefreshEvent(
                              progressCount));
                }
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                RxBus.getInstance()
                    .post(new TrainingTaskUnReadRefreshEvent(0));
              }
            });
  }

  @Override
  public void onCancel() {
    // Role 1003 is shown the cached account info without any network call.
    if (1003 == LoginManager.getInstance().getCurrentRole()) {
      mBaselovView.setAccountInfo(AccountInfoUtils.getAccountInfo());
    } else {
      //查询后台信息更新界面
      AccountRepository.getInstance().getAccountInfo()
          .compose(applySchedulers())
          .subscribe(
              new SimpleObserver<BaseResponse<AccountInfo>>() {
                @Override
                public void onNext(
                    @NotNull BaseResponse<AccountInfo> response) {
                  super.onNext(response);
                  if (response.getCode() == 200
                      && response.getData() != null) {
                    //保存
                    AccountInfoUtils.updateAccountInfo(response.getData());
                    // The view is fed from the cache after updating it, not from the response, so
                    // it shows exactly what the cache now holds.
                    mBaselovView.setAccountInfo(AccountInfoUtils.getAccountInfo());
                  }
                }

                @Override
                public void onError(Throwable e) {
                  super.onError(e);
                  hideLoadingView();
                  mBaselovView.showToast(ResourcesUtils
                      .getString(R.string.net_error));
                }
              });

    }
  }

  /**
   * 监听账户信息更改，刷新本地数据
   */
  public final void onAccountChanged(AccountChangeEvent accountChangeEvent)
      throws Exception {
    // The event's contents are ignored; the cached account info is re-read and shown.
    mBaselovView.setAccountInfo(AccountInfoUtils.getAccountInfo());
  }

  public final void onMessageUnReadRefresh(
      MessageUnReadRefreshEvent messageUnReadRefreshEvent) throws Exception {
    // A null event or one without unread items hides the indicator.
    mBaselovView
        .isShowMessage(messageUnReadRefreshEvent != null
                           && messageUnReadRefreshEvent.isHasUnRead());
  }

  public final void onTrainingUnreadRefresh(
      TrainingTaskUnReadRefreshEvent trainingTaskUnReadRefreshEvent)
      throws Exception {
    // A null event is treated as a count of 0.
    int progressCount = trainingTaskUnReadRefreshEvent != null
                            ? trainingTaskUnReadRefreshEvent.getProgressCount()
                            : 0;
    mBaselovView.showTrainingUnreadCount(progressCount);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    RxUtils.dispose(accountChangeDisposable);
    RxUtils.dispose(messageUnreadDisposable);
    RxUtils.dispose(trainingUnreadDisposable);
  }

  @Override
  public void onSubscription() {
    super.onSubscription();
    // Each listener is disposed before it is resubscribed, so repeated onSubscription calls do not
    // stack duplicate handlers. distinctUntilChanged drops an event that equals the one before it
    // by the event's equals. This listener has no observeOn, so it runs on the posting thread; the
    // other two switch to the main thread.
    RxUtils.dispose(accountChangeDisposable);
    accountChangeDisposable = RxBus.getInstance()
        .toObservable(AccountChangeEvent.class)
        .distinctUntilChanged()
        .subscribe(this::onAccountChanged);

    RxUtils.dispose(messageUnreadDisposable);
    messageUnreadDisposable = RxBus.getInstance()
        .toObservable(
            MessageUnReadRefreshEvent.class)
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onMessageUnReadRefresh);

    RxUtils.dispose(trainingUnreadDisposable);
    trainingUnreadDisposable = RxBus.getInstance().toObservable(TrainingTaskUnReadRefreshEvent.class)
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onTrainingUnreadRefresh);
  }
}
