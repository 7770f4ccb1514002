package privacy;

import android.app.Application;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.kernel.util.CookieUtils;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.lanrifen.vck.business.bean.InitParams;

import app.business.InitBusiness;
import vck.callback.InitCallback;
import vck.error.ActivationError;

/**
 * Setup of the SDKs that may only start once the user has agreed to the privacy policy: the map,
 * location and search SDKs are told the policy was shown and agreed to, and the digital key SDK
 * is verified for the signed-in user (with no user it reports an error and stays idle).
 */
public class PrivacyInit {

    private static final String TAG = "PrivacyInit";

    public static void init(Application application) {
        MapsInitializer.updatePrivacyShow(application, true, true);
        MapsInitializer.updatePrivacyAgree(application, true);
        AMapLocationClient.updatePrivacyShow(application, true, true);
        AMapLocationClient.updatePrivacyAgree(application, true);
        ServiceSettings.updatePrivacyShow(application, true, true);
        ServiceSettings.updatePrivacyAgree(application, true);

        AccountInfo account = AccountInfoUtils.getAccountInfo();
        InitParams params = new InitParams()
                .setAppContext(application)
                .setUserid(account.getUserId())
                .setMobileNo(account.getPhone())
                .setCompanyID(account.getOrgId())
                .setUsersig(CookieUtils.getAccessToken())
                .setUrl(ApiConst.getBaseUrl());
        InitBusiness.init2(params, new InitCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d(TAG + " digital key SDK ready");
            }

            @Override
            public void onFailure(ActivationError error) {
                LogUtils.e(TAG + " digital key SDK init failed: " + error);
            }
        });
    }
}
