/*
 * Fetches two vehicle lists through VehicleApi and hands each result to the attached
 * ColdChainVehicleListView, running each request through the inherited applySchedulers before
 * subscribing. Each observer calls hideLoadingView first. It then pushes either the data or null
 * to the view, so the view's setters must accept null as the failed or empty case.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.base.BaseRowResponse;
import com.zaldevik.wit.iov.bean.manager.ColdChainVehicleBean;
import com.zaldevik.wit.iov.bean.manager.ManagerVehicleSimpleBean;
import com.zaldevik.wit.iov.manager.view.ColdChainVehicleListView;

import app.api.VehicleApi;

import java.util.List;

/**
 * 车联网-冷链车辆管理 文件
 */

public class ColdChainVehiclePresenter extends WitIovPresenter<ColdChainVehicleListView> {

	/**
	 * Requests the cold-chain list filtered by status, VIN list and product type. On code 200 with
	 * a body, the rows inside the paged wrapper are passed on. Any other reply sends null without
	 * calling showErrorMsg.
	 */
	public void loadColdChainVehicles(final int status, List<String> vinList, Integer prodType) {
		VehicleApi.getInstance()
				.getColdChainVehicleList(status, vinList, prodType)
				.compose(applySchedulers())
				.subscribe(new SimpleObserver<BaseResponse<BaseRowResponse<ColdChainVehicleBean>>>() {
					@Override
					public void onNext(BaseResponse<BaseRowResponse<ColdChainVehicleBean>> response) {
						super.onNext(response);
						hideLoadingView();
						if (response.getCode() == 200 && response.getData() != null) {
							mBaselovView.setColdChainVehicleList(response.getData().getRows());
						} else {
							mBaselovView.setColdChainVehicleList(null);
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						hideLoadingView();
						// A failed request gives the view the same null as a bad reply.
						mBaselovView.setColdChainVehicleList(null);
					}
				});
	}


	/**
	 * Loads the manager vehicle list. Unlike the cold-chain load, a non-200 reply or missing body
	 * also goes through showErrorMsg before the view is cleared.
	 */
	public void loadManagerVehicles() {
		VehicleApi.getInstance()
				.getManagerVehicleList()
				.compose(applySchedulers())
				.subscribe(new SimpleObserver<BaseListResponse<ManagerVehicleSimpleBean>>() {
					@Override
					public void onNext(BaseListResponse<ManagerVehicleSimpleBean> response) {
						super.onNext(response);
						hideLoadingView();
						if (response.getCode() == 200 && response.getData() != null) {
							mBaselovView.setManagerVehicleList(response.getData());
						} else {
							showErrorMsg(response);
							mBaselovView.setManagerVehicleList(null);
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						hideLoadingView();
						mBaselovView.setManagerVehicleList(null);
					}
				});
	}
}
