package app.ui;

import com.zaldevik.wit.iov.bean.message.ProductInfoBean;

/**
 * The calls that ProductParameterPresenter's view makes on it.
 */
public interface ProductInfoCallback {

    void onProductInfo(ProductInfoBean productInfo);
}
