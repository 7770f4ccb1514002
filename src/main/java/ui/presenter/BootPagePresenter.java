package ui.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.view.BootPageView;

/**
 * 开机页面的相关业务
 */
public class BootPagePresenter extends WitIovPresenter<BootPageView> {

}
