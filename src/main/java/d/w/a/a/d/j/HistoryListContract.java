package d.w.a.a.d.j;

import com.zaldevik.wit.iov.bean.car.TripReportItemBean;

import java.util.List;

/**
 * The trip history screen, as its presenter tells it a page of trips or a failure.
 */
public interface HistoryListContract {
    void setDatas(List<TripReportItemBean> itemList);

    void onError(Throwable err);
}
