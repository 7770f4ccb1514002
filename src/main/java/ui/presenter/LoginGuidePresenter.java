package ui.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.view.LoginGuideView;

/**
 * 登录引导页面的相关业务
 */
public class LoginGuidePresenter extends WitIovPresenter<LoginGuideView> {
}
