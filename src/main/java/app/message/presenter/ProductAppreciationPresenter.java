/*
 * Empty presenter that binds ProductAppreciationView to the shared base and declares
 * ProductAppreciationContract without adding any members.
 */
package app.message.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.message.view.impl.ProductAppreciationView;

import app.ui.ProductAppreciationContract;

public class ProductAppreciationPresenter extends WitIovPresenter<ProductAppreciationView>
        implements ProductAppreciationContract {

}
