package app.client.main.car.mvp.view;

import com.zaldevik.wit.iov.bean.car.PurchaseCarSeries;

import java.util.List;

/**
 * The purchase page's series tabs, as its presenter sees them.
 */
public interface IPurchaseMainView {

    void setPurchaseCarSeries(List<PurchaseCarSeries> purchaseCarSeriesList);

    void onRequestError(String msg);
}
