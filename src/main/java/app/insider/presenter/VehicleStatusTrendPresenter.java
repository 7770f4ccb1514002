package app.insider.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.insider.view.VehicleStatusTrendView;

/**
 * 车辆概况 趋势图 接口类
 */
public class VehicleStatusTrendPresenter extends WitIovPresenter<VehicleStatusTrendView> {

}
