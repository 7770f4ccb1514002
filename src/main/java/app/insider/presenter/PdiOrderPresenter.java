/*
 * Drives the form for creating a PDI check order: it fetches the loading-port list, turns a picked
 * list position into a port id and name, and sends the filled request. State flows through two
 * fields. loadLoadingPorts fills loadingPorts, and selectLoadingPort reads it to write the port
 * into checkOrderRequest. submitCheckOrder refuses to send until that port name is set. The
 * request object is reused across calls, so values from an earlier selection or submit stay until
 * they are overwritten, and results reach the attached view through setLoadingPort, applySuccess
 * or a toast.
 */
package app.insider.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.dms.PdiCheckClient;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.zaldevik.wit.iov.bean.insider.LoadingPortBean;
import com.zaldevik.wit.iov.bean.insider.PdiCheckOrderRequest;
import com.zaldevik.wit.iov.insider.view.PDIOrderNewView;

import java.util.ArrayList;
import java.util.List;

public class PdiOrderPresenter extends WitIovPresenter<PDIOrderNewView> {

    /**
     * One request instance is built up across calls. The port fields come from selectLoadingPort,
     * and the count, remark, user and check node fields are filled just before sending in
     * submitCheckOrder.
     */
    public final PdiCheckOrderRequest checkOrderRequest = new PdiCheckOrderRequest();

    /**
     * Null until the first successful port response. It keeps the same order as the names handed
     * to the view, so a list position from the view maps straight back to an entry here.
     */
    public List<LoadingPortBean> loadingPorts;

    /**
     * 装卸港列表
     */
    public void loadLoadingPorts() {
        PdiCheckClient.getInstance().listLoadingPorts()
            .compose(applySchedulers())
            .subscribe(new SimpleObserver<BaseListResponse<LoadingPortBean>>() {
                @Override
                public void onNext(BaseListResponse<LoadingPortBean> loadingPortBean) {
                    super.onNext(loadingPortBean);
                    // Code 0 marks success for these endpoints. A null data list is handled like a
                    // failure, and the server message is shown instead.
                    if (loadingPortBean.getCode() == 0 && loadingPortBean.getData() != null) {
                        loadingPorts = loadingPortBean.getData();
                        // Only names go to the view. For example, ports [A (id 1), B (id 2)]
                        // become ["A", "B"], and picking index 1 later resolves back to B and id
                        // 2.
                        ArrayList<String> strings = new ArrayList<>();
                        for (LoadingPortBean portBean : loadingPortBean.getData()) {
                            strings.add(portBean.getPORT_NAME());
                        }
                        mBaselovView.setLoadingPort(strings);
                    }else {
                        mBaselovView.showToast(loadingPortBean.getMsg());
                    }
                    // Runs after both branches, so the loading view is hidden whether the list
                    // loaded or not.
                    hideLoadingView();
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    hideLoadingView();
                }
            });
    }

    /**
     * 选中装卸港
     */
    public void selectLoadingPort(int position) {
        // Ignores the pick if the ports have not loaded yet. Otherwise position must be a valid
        // index into loadingPorts.
        if(loadingPorts == null){
            return;
        }
        checkOrderRequest.setExaminePlace(loadingPorts.get(position).getPORT_ID());
        checkOrderRequest.setExaminePlaceName(loadingPorts.get(position).getPORT_NAME());
    }

    /**
     * 提交
     */
    public void submitCheckOrder(@NonNull String estimatedNumber, String remark, String checkNode) {
        // A blank port name means no port was chosen. The user is prompted to pick the departure
        // port ("请选择出发港") and no request is sent.
        if(TextUtils.isEmpty(checkOrderRequest.getExaminePlaceName())) {
            mBaselovView.showToast("请选择出发港");
            hideLoadingView();
            return;
        }

        checkOrderRequest.setEstimatedNumber(estimatedNumber);
        checkOrderRequest.setRemark(remark);
        // The user id, account name and phone are read from the stored account at submit time, so
        // the order is filed under whoever is signed in at that moment.
        AccountInfo accountInfo = AccountInfoUtils.getAccountInfo();
        checkOrderRequest.setUserId(accountInfo.getUserId());
        checkOrderRequest.setUserName(accountInfo.getAccount());
        checkOrderRequest.setUserPhone(accountInfo.getPhone());
        checkOrderRequest.setCheckNode(checkNode);

        PdiCheckClient.getInstance().applyOrder(checkOrderRequest)
            .compose(applySchedulers())
            .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                @Override
                public void onNext(BaseResponse<Object> response) {
                    super.onNext(response);
                    hideLoadingView();
                    // For a non-zero code, the server message is shown only when the view is
                    // attached and the message is non-empty.
                    if (response.getCode() == 0){
                        mBaselovView.applySuccess();
                    }else if(mBaselovView != null && !TextUtils.isEmpty(response.getMsg())){
                        mBaselovView.showToast(response.getMsg());
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    hideLoadingView();
                }
            });
    }

}
