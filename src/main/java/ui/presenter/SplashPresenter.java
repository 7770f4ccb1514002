package ui.presenter;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.view.SplashView;

/**
 * 启动页相关业务
 */
public class SplashPresenter extends WitIovPresenter<SplashView> {
}
