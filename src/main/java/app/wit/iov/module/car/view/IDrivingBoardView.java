package app.wit.iov.module.car.view;

import com.zaldevik.wit.iov.bean.car.DriveAnalysisReport;
import com.zaldevik.wit.iov.car.entity.VehicleDataBean;

import java.util.List;

/**
 * The driving ranking screen, as its presenter sees it.
 */
public interface IDrivingBoardView {
    DriveAnalysisReport getTransmitData();

    void experienceData();

    void setDatas(List<VehicleDataBean> datas);
}
