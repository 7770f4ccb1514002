package app.client.main.car.mvp.view;

import com.zaldevik.wit.iov.bean.message.DiscoverProductBean;

import java.util.List;

/**
 * One series' products to buy, page by page, as its presenter sees them.
 */
public interface IPurchaseListView {

    void setPurchaseList(List<DiscoverProductBean> productList);

    void onRequestError(String msg);
}
