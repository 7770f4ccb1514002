/*
 * Loads a driving-analysis ranking for the default vehicle and passes it to the bound view. In
 * experience mode no request is sent; the view is asked to show its own experience data instead.
 * If no vehicle is bound (empty default VIN), a centred not-bound toast is shown and nothing else
 * happens. Otherwise the first page of ten entries is requested, filtered by rank type, time type
 * and report time. The loading view is hidden on both a response and a failure.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;
import android.view.Gravity;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.DriveAnalysisRanking;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.BoardListView;

import org.jetbrains.annotations.NotNull;

import app.api2.VehicleRepository;
import contract.BoardListContract;

/**
 * @desc 排行榜关联的数据层
 */
public class BoardListPresenter extends WitIovPresenter<BoardListView> implements BoardListContract {

    @Override
    public void loadDriveRanking(String rankType, String timeType, String reportTime) {
        // The experience-mode check comes first, so in that mode neither the VIN lookup nor any
        // request takes place.
        if (VehicleUtils.getInstance().isExperienceMode()) {
            mBaselovView.experienceData();
        } else {
            String vin = VehicleUtils.getInstance().getDefaultVin();
            // TextUtils.isEmpty is true for both null and "", so either value leads only to the
            // not-bound toast.
            if (TextUtils.isEmpty(vin)) {
                StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3, Gravity.CENTER, 0);
            } else {
                // Paging is fixed at pageNum 1 and pageSize 10, so at most the first ten ranking
                // entries are asked for, whatever ranking is chosen.
                VehicleRepository.getInstance().getDriveAnalysisRanking(buildParameter(
                        "vin", vin,
                        "pageNum", 1,
                        "pageSize", 10,
                        "rankType", rankType,
                        "reportTime", reportTime,
                        "timeType", timeType
                ))
                        .compose(applySchedulers())
                        .subscribe(new SimpleObserver<BaseResponse<DriveAnalysisRanking>>() {
                            @Override
                            public void onNext(@NotNull BaseResponse<DriveAnalysisRanking> response) {
                                super.onNext(response);
                                hideLoadingView();
                                // Only code 200 counts as success. Any other code goes to
                                // showErrorMsg, and refreshDataContent is not called, so the view
                                // keeps its previous content.
                                if (response.getCode() == 200) {
                                    mBaselovView.refreshDataContent(response.getData());
                                } else {
                                    showErrorMsg(response);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                hideLoadingView();
                                StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.net_error), 3, Gravity.CENTER, 0);
                            }
                        });
            }
        }
    }
}
