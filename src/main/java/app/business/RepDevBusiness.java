/*
 * Runs two server checks used when the bound device is changed: submitAuthCode sends an auth code,
 * and verifyCaptcha sends a phone number with a captcha. Each method validates its input, checks a
 * precondition and calls RequestCenter. It then decrypts the reply's JSON with AesCipher, parses
 * it with Gson and reports success only when the parsed count equals RESULT_SUCCESS. Every outcome
 * goes to the caller's callback, except that a null callback makes the call return silently.
 */
package app.business;

import com.google.gson.Gson;

import app.network.model.CountResponse;
import app.network.model.DetailResponse;
import app.vehicle.request.CaptchaRequest;
import app.vehicle.request.RepDevRequest;

import net.error.ApiError;

import vck.error.ActivationError;

import net.callback.ResponseCallback;

import sdkcallback.SubmitAuthCodeCallback;
import sdkcallback.VerifyCaptchaCallback;

import net.rentarex.RequestCenter;

import vck.sdk.AesCipher;
import vck.sdk.Logger;
import vck.sdk.StringUtils2;
import vck.security.VckSecurityHelper;

/**
 * 换绑设备验证
 */
public class RepDevBusiness {
	
	public static final String TAG = "RepDevBusiness";

    public static final int RESULT_FAILURE = 0;

    /**
     * The parsed count must equal this value; any other count, 0 included, gives error 1026.
     */
    public static final int RESULT_SUCCESS = 1;

	/**
     * 用户提交认证码，校验结果
     */
	public static void submitAuthCode(
            final String authCode,
            final SubmitAuthCodeCallback submitAuthCodeCallback) {
        if (null == submitAuthCodeCallback) {
            return ;
        }
       if (StringUtils2.isEmpty(authCode)) {
           submitAuthCodeCallback.onError(
                   new ActivationError(
                           3000,
                           "invalid input \"authCode\""));
           return ;
       }
        // This path needs getTaAdmin() to return a value, instead of the token flag that
        // verifyCaptcha checks. Without one it reports 1010 and sends no request.
        if(VckSecurityHelper.getInstance().getTaAdmin() == null){
            submitAuthCodeCallback.onError(new ActivationError(1010));
            return;
        }
        RequestCenter.requestVersion(new RepDevRequest(authCode),
                new ResponseCallback<CountResponse>() {

                    @Override
                    public void onSuccess(CountResponse response) {
                        CountResponse.CountData data = response.getData();
                        if (data == null) {
                            submitAuthCodeCallback.onError(new ActivationError(3003));
                            return;
                        }
                        // The encrypted payload is carried in the name field of the count data.
                        String resData = data.getName();
                        AesCipher aesCipher = AesCipher.create();
                        resData = aesCipher.decrypt(resData);
                        Logger.i(TAG,"RepDevBusiness--resData:"+resData);
                        // 解析内容
                        CountResponse.CountData.CountInfo countInfo = new Gson().fromJson(resData,
                                CountResponse.CountData.CountInfo.class);
                        // A missing body and a reply whose JSON parses to null both give error
                        // 3003.
                        if (countInfo == null) {
                            submitAuthCodeCallback.onError(new ActivationError(3003));
                            return;
                        }
                        if (RESULT_SUCCESS == countInfo.getCount()) {
                            submitAuthCodeCallback.onSuccess();
                        } else {
                            submitAuthCodeCallback.onError(new ActivationError(1026));
                        }

                    }
                    @Override
                    public void onFailure(ApiError error) {
                        // Network and server failures keep their own code and message.
                        submitAuthCodeCallback.onError(new ActivationError(
                                error.getEcode(),error.getEmsg()));
                    }
                });
    }
    /**
     * 验证 请求是否成功
     */
	public static void verifyCaptcha(
            final String captchaNo,
            final String mobileNo,
            final VerifyCaptchaCallback verifyCaptchaCallback) {
        if (null == verifyCaptchaCallback) {
            return ;
        }
        // The captcha is checked before the mobile number, so when both are empty the error names
        // captchaNo.
        if (StringUtils2.isEmpty(captchaNo)) {
            verifyCaptchaCallback.onError(
                    new ActivationError(3000,
                            "invalid input \"captchaNo\""));
            return ;
        }
        if (StringUtils2.isEmpty(mobileNo)) {
            verifyCaptchaCallback.onError(
                    new ActivationError(3000,
                            "invalid input \"mobileNo\""));
            return ;
        }
        if(!InitBusiness.isTokenValid()) {
            verifyCaptchaCallback.onError(
                    new ActivationError(1010));
            return ;
        }
        // CaptchaRequest takes the mobile number first, the reverse of this method's parameter
        // order.
        RequestCenter.requestSenseLogin(new CaptchaRequest(mobileNo, captchaNo),
                new ResponseCallback<DetailResponse>() {
                    @Override
                    public void onSuccess(DetailResponse response) {
                        DetailResponse.DetailData data = response.getData();
                        if (data == null) {
                            verifyCaptchaCallback.onError(new ActivationError(3003));
                            return;
                        }
                        String resData = data.getResData();
                        AesCipher aesCipher = AesCipher.create();
                        resData = aesCipher.decrypt(resData);
                        Logger.i(TAG,"RepDevBusiness--resData:"+resData);
                        DetailResponse.DetailData.DetailInfo detailInfo = new Gson().fromJson (resData,DetailResponse.DetailData.DetailInfo.class );
                        if (detailInfo == null) {
                            verifyCaptchaCallback.onError(new ActivationError(3003));
                            return;
                        }
                        if (detailInfo.getCount() == RESULT_SUCCESS) {
                            verifyCaptchaCallback.onSuccess();
                            // The token flag is cleared only on success, and only after onSuccess
                            // returns. InitBusiness.isTokenValid() gates this method as well as
                            // queryPersonalProfile and setPersonalProfile2.
                            InitBusiness.setTokenValid(false);
                        } else {
                            verifyCaptchaCallback.onError(new ActivationError(1026));
                        }

                    }
                    @Override
                    public void onFailure(ApiError error) {
                        verifyCaptchaCallback.onError(new ActivationError(
                                error.getEcode(),error.getEmsg()));
                    }
                });
    }
}
