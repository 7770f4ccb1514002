/*
 * Empty presenter that binds ProductBrightPointsView to the shared base and declares
 * ProductBrightPointsContract without adding any members.
 */
package app.message.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.message.view.impl.ProductBrightPointsView;

import app.ui.ProductBrightPointsContract;

public class ProductBrightPointsPresenter extends WitIovPresenter<ProductBrightPointsView>
        implements ProductBrightPointsContract {

}
