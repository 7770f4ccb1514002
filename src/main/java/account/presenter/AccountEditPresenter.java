/*
 * Saves edits to the user's profile. When the request's head URL is empty or contains "https", the
 * request is submitted as is. Otherwise the head URL is treated as a local file path: the file is
 * uploaded first, and the returned image URL replaces it before the update is submitted. After a
 * successful update, the cached account info is overwritten, an AccountChangeEvent is posted on
 * RxBus, and the view reports success and closes. Failures show the server error or a
 * network-error toast.
 */
package account.presenter;

import android.text.TextUtils;

import accountapi.AccountRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.callback.AccountCallback;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.view.impl.AccountInfoView;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.zaldevik.wit.iov.bean.account.AccountRequest;
import com.zaldevik.wit.iov.bean.account.AvatarPathBean;
import com.zaldevik.wit.iov.bean.event.AccountChangeEvent;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import io.reactivex.schedulers.Schedulers;


public class AccountEditPresenter extends WitIovPresenter<AccountInfoView>
    implements AccountCallback {

  @Override
  public void onAccountRequest(AccountRequest request) {
    if (TextUtils.isEmpty(request.getHeadUrl()) || request.getHeadUrl()
        .contains("https")) {
      postAccountRequest(request);
    } else {
      //上传头像
      uploadAvatarThenSave(request.getHeadUrl(), request);
    }
  }

  /**
   * 更新成功，更新本地缓存
   */
  public final void saveLocalInfo(AccountRequest request) {
    // Only birthday, email, nickname, signature and head URL are copied onto the cached record, so
    // other cached fields such as the menu beans are kept. The event is posted after saving, so
    // listeners that reload from the cache see the new values.
    AccountInfo accountInfo = AccountInfoUtils.getAccountInfo();
    accountInfo.setBirthday(request.getBirthday());
    accountInfo.setEmail(request.getEmail());
    accountInfo.setNickname(request.getNickname());
    accountInfo.setSignature(request.getSignature());
    accountInfo.setHeadUrl(request.getHeadUrl());
    LogUtils.d("BaseIovKernel saveLocalInfo menuBeanList:"
          + accountInfo.getMenuBeansAll());
    //保存本地账户信息
    AccountInfoUtils.saveAccountInfo(accountInfo);
    //通知账户信息已变更
    RxBus.getInstance()
        .post(new AccountChangeEvent());
  }

  /**
   * 提交账户信息
   */
  public final void postAccountRequest(AccountRequest request) {
    AccountRepository.getInstance().updateAccountInfo(request)
        .compose(applySchedulers())
        .subscribe(new SimpleObserver<BaseResponse<AccountInfo>>() {
          @Override
          public void onNext(@NotNull BaseResponse<AccountInfo> response) {
            super.onNext(response);
            hideLoadingView();
            // Success needs both code 200 and non-null data; anything else goes to showErrorMsg
            // and the screen stays open.
            if (response.getCode() == 200
                  && response.getData() != null) {
              mBaselovView.showToast("保存成功！");
              //成功后更新本地数据
              saveLocalInfo(request);
              mBaselovView.setResultSuccess();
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

  /**
   * 上传头像，成功后提交账户信息
   */
  public final void uploadAvatarThenSave(String url, AccountRequest request) {
    // onAccountRequest only reaches this method with a non-empty URL, so this guard matters only
    // for direct callers; they get no request and no callback.
    if (TextUtils.isEmpty(url)) {
      return;
    }
    File file = new File(url);

    // The schedulers are set explicitly here: the upload runs on the IO pool and results arrive on
    // the main thread.
    AccountRepository.getInstance().uploadAvatar(file)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SimpleObserver<BaseResponse<AvatarPathBean>>() {
          @Override
          public void onNext(BaseResponse<AvatarPathBean> response) {
            super.onNext(response);
            hideLoadingView();
            if (response.getCode() == 200
                  && response.getData() != null) {
              // The request object itself is changed, so postAccountRequest sends the uploaded URL
              // and saveLocalInfo later caches that URL, not the local path.
              request.setHeadUrl(response.getData().getImgUrl());
              postAccountRequest(request);
            } else {
              mBaselovView.showToast("图片上传失败，请重试！");
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            hideLoadingView();
            mBaselovView.showToast("图片上传失败，请重试！");
          }
        });
  }
}
