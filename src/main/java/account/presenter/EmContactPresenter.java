/*
 * Backs the emergency-contact screen. The two switch callbacks build fixed option lists in memory,
 * six relations and two genders, and hand them to the view along with the checked flag, without
 * any network call. onRefresh fetches the saved contact. onContactSelected saves a contact, then
 * sets RESULT_OK on the activity, posts a ContactorEvent and closes the screen.
 */
package account.presenter;

import android.app.Activity;

import accountapi.AccountRepository;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.bean.ContactRelationBean;
import com.zaldevik.wit.iov.account.bean.GenderBean;
import com.zaldevik.wit.iov.account.view.impl.EmContactView;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.account.EmContactBean;
import com.zaldevik.wit.iov.bean.event.ContactorEvent;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.callback.ContactCallback;

public class EmContactPresenter extends WitIovPresenter<EmContactView>
    implements ContactCallback {

  /**
   * 加载联系人关系选项
   *
   * @param checked boolean
   */
  @Override
  public void onContactSwitch(boolean checked) {
    // List order is the order the options are passed to the view, with the catch-all option last.
    // checked is passed through unchanged.
    List<ContactRelationBean> relationBeanList = new ArrayList<>();
    relationBeanList.add(new ContactRelationBean("父母"));
    relationBeanList.add(new ContactRelationBean("配偶"));
    relationBeanList.add(new ContactRelationBean("子女"));
    relationBeanList.add(new ContactRelationBean("朋友"));
    relationBeanList.add(new ContactRelationBean("同事"));
    relationBeanList.add(new ContactRelationBean("其他"));
    hideLoadingView();
    mBaselovView.setRelation(relationBeanList, checked);
  }

  /**
   * 获取紧急联系人信息
   */
  @Override
  public void onRefresh() {
    AccountRepository.getInstance().getEmContact()
        .compose(applySchedulers())
        .subscribe(new SimpleObserver<BaseResponse<EmContactBean>>() {
          @Override
          public void onNext(@NotNull BaseResponse<EmContactBean> response) {
            super.onNext(response);
            hideLoadingView();
            // Only the code is checked, unlike the other presenters, so a 200 response with null
            // data still reaches setEmContact as null.
            if (response.getCode() == 200) {
              mBaselovView.setEmContact(response.getData());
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
   * 加载性别选项
   *
   * @param checked boolean
   */
  @Override
  public void onSecondContactSwitch(boolean checked) {
    // Despite its name, this list holds the two gender options.
    List<GenderBean> relationBeanList = new ArrayList<>();
    relationBeanList.add(new GenderBean("男"));
    relationBeanList.add(new GenderBean("女"));
    hideLoadingView();
    mBaselovView.setGender(relationBeanList, checked);
  }

  /**
   * 保存紧急联系人信息
   *
   * @param emContact 紧急联系人信息
   */
  @Override
  public void onContactSelected(EmContactBean emContact) {
    AccountRepository.getInstance().saveEmContact(emContact)
        .compose(applySchedulers())
        .subscribe(new SimpleObserver<BaseResponse<EmContactBean>>() {
          @Override
          public void onNext(@NotNull BaseResponse<EmContactBean> response) {
            super.onNext(response);
            hideLoadingView();
            if (response.getCode() == 200) {
              // The result is set before finish so it reaches the calling activity. The
              // ContactorEvent lets other bus listeners react to the new contact.
              mBaselovView.getActivity().setResult(Activity.RESULT_OK);
              mBaselovView.showToast("设置成功！");
              RxBus.getInstance().post(new ContactorEvent());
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
