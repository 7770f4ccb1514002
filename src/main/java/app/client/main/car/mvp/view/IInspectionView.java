package app.client.main.car.mvp.view;

import com.zaldevik.wit.iov.bean.car.FaultResult;

/**
 * The vehicle check screen, as its presenter sees it.
 */
public interface IInspectionView {
    void setTipsInfo(String tips);

    void onGetFaultItem(FaultResult faultResult);
}
