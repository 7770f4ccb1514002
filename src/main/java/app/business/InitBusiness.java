/*
 * Initializes the SDK. It validates InitParams, stores the host URL and the encrypted user id,
 * upserts an encrypted account row, then runs security initialization. After that it uses either
 * an online token request or an offline check of a stored token time. Two static flags hold the
 * state shared by these calls: initializing rejects overlapping init2 calls, and tokenValid gates
 * other business calls through isTokenValid. Every path that ends after validation clears
 * initializing. Outcomes reach the caller only through InitCallback, with failures reported as
 * ActivationError codes.
 */
package app.business;

import android.content.Context;
import android.text.TextUtils;

import analytics.JsonInterceptor;
import app.callback2.ResultCallback;
import app.db.dao.AccountInfoDbAdapter;
import app.db.entity.AccountInfoDbEntity;
import app.evreza.storage.DatabaseManager;
import app.evreza.storage.TableDataHandler;
import app.network.model.VersionInfo;
import app.vehicle.request.TokenRequest;
import com.lanrifen.vck.business.bean.InitParams;
import com.quariria.ares.AnalyticsOps;
import net.callback.ResponseCallback;
import net.error.ApiError;
import net.rentarex.RequestCenter;
import sdkconfig.SdkConfig;
import vck.callback.InitCallback;
import vck.constants.PermissionConstants;
import vck.error.ActivationError;
import vck.sdk.AesCipher;
import vck.sdk.BleExecutor;
import vck.sdk.Logger;
import vck.sdk.NetworkUtils2;
import vck.sdk.VckPermissionChecker;
import vck.sdk.SecureStorage;
import vck.sdk.StringUtils2;
import vck.security.VckSecurityHelper;

public class InitBusiness {
    public static final String tag = "InitBusiness";

    /**
     * Cleared at the start of security initialization. It becomes true only after an online token
     * success or an offline check that finds a non-empty stored token within 30 days, or when
     * setTokenValid or updateTokenValid sets it directly.
     */
    public static boolean tokenValid;

    // 是否属于初始化中的状态,true,初始化中;false,初始化已完成
    public static boolean initializing;

    /**
     * Assigned in init2 only after the parameters pass validation, so it is null until then.
     * getAppContext, getContext and offlineVerify2 depend on that assignment.
     */
    public static Context appContext;

    /**
     * Copied from params.getUrl() without any check, so it may be null or empty.
     */
    public static String url;

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * 获取HostUrl
     */
    public static String getUrl() {
        return url;
    }

    /**
     * 获取SDK版本号
     */
    public static String getSdkVersion() {
        // init2 logs the same literal, so keep the two values in step when the version changes.
        return "2.0.2";
    }

    /**
     * 初始化参数体验证
     * @param params
     * @return
     */
    public static boolean checkInitParams(InitParams params, InitCallback initCallback) {

        // 1.检测SDK版本合法性
        if (!NetworkUtils2.isEnabled()) {
            // Checks run in a fixed order and stop at the first failure, each calling onFailure
            // once. The order is: 6001 when NetworkUtils2 is not enabled, 3000 for null params,
            // -100 for a null context, 3000 with a field message for an empty userid, mobileNo,
            // companyId or usersig, then a permission code.
            Logger.debug(tag, "SDK版本不支持");
            initCallback.onFailure(new ActivationError(6001));
            return false;
        }

        // 2.入参实体验证
        if (params == null) {
            Logger.debug(tag, "入参实体为空");
            initCallback.onFailure(new ActivationError(3000));
            return false;
        }
        // 3.context上下文验证
        Context context = params.getAppContext();
        if (context == null) {
            Logger.debug(tag, "context上下文为空");
            initCallback.onFailure(new ActivationError(-100));
            return false;
        }

        if (StringUtils2.isEmpty(params.getUserid())) {
            Logger.debug(tag, "空userid");
            initCallback.onFailure(new ActivationError(
                3000, "invalid input \"userid\""));
            return false;
        }

        if (StringUtils2.isEmpty(params.getMobileNo())) {
            Logger.debug(tag, "空mobileNo");
            initCallback.onFailure(new ActivationError(
                3000, "invalid input \"mobileNo\""));
            return false;
        }

        if (StringUtils2.isEmpty(params.getCompanyID())) {
            Logger.debug(tag, "空companyId");
            initCallback.onFailure(new ActivationError(
                3000,
                "invalid input \"companyId\""));
            return false;
        }

        if (StringUtils2.isEmpty(params.getUsersig())) {
            Logger.debug(tag, "空usersig");
            initCallback.onFailure(new ActivationError(
                3000, "invalid input \"usersig\""));
            return false;
        }

        // 4.权限验证
        // 调用VckPermissionChecker检查是否拥有所有权限
        String tar = new VckPermissionChecker(context).checkPermissions(PermissionConstants.PERMISSIONS);
        // Any result other than "permission_suc" goes to reportPermissionError, which compares it
        // against the entries of PermissionConstants.PERMISSIONS.
        if (!"permission_suc".equals(tar)) {
            // 主动检测权限错误时发送对应的错误码并返回；
            Logger.debug(tag, "权限不足");
            reportPermissionError(tar, initCallback);
            return false;
        }

        return true;
    }

    /**
     * 初始化SDK
     * @param params：初始化参数实体<br>
     *              1.appContext ： 参数为必填，不可为null<br>
     *              2.companyId : 参数为必填，不可为null或者空字符串<br>
     *              3.usersig : 参数为必填，不可为null或者空字符串<br>
     *              4.userid : 参数为必填，不可为null或者空字符串<br>
     *              5.mobileNo : 参数为必填，不可为null或者空字符串<br>
     * @param initCallback
     */
    public static void init2(final InitParams params, final InitCallback initCallback) {
        // The version name and code are logged as literals rather than read from getSdkVersion.
        Logger.debug(tag, "init() start...,sdkVersionName:" + "2.0.2"
            + ",sdkVersionCode:" + 15);

        // 应用运行状态初始化
        if (null != params && null != params.getAppContext()) {
            // BleExecutor is set up before the callback check and the re-entry guard, so it runs
            // even when init2 returns early below.
            BleExecutor.getInstance().init(params.getAppContext());
        }

        // With no callback there is nowhere to report to, so init2 returns silently and leaves
        // initializing unchanged.
        if (null == initCallback) {
            Logger.debug(tag, "init() null == initCallback,return...");
            return;
        }

        // 0.判断是否已经处于初始化中
        if (initializing) {
            // A second init2 while one is in flight fails with 3001 and does not disturb the
            // running initialization.
            initCallback.onFailure(new ActivationError(3001));
            return;
        }
        // 一、入参合法性验证
        initializing = checkInitParams(params, initCallback);
        // initializing takes the validation result directly. A failed check therefore leaves it
        // false and allows a retry, and checkInitParams has already reported the failure.
        if (initializing) {
            Logger.debug(tag, "开始初始化");
        } else {
            return;
        }

        // 二、初始化内部变量
        appContext = params.getAppContext();
        // 1.初始化Url
        url = params.getUrl();
        // The host URL is persisted in SecureStorage as well as kept in the static field.
        SecureStorage.getInstance(appContext).setHostUrl(url);
        String companyId = params.getCompanyID();
        String userId = params.getUserid();
        String userSig = params.getUsersig();
        // The plain user id is stored encrypted under "user_id". onlineVerify2 and offlineVerify2
        // read this key back to locate the account row.
        SecureStorage.getInstance(appContext).saveEncrypted("user_id", userId);

        // The encrypted user id is the lookup key for queryByUserId2 and for update. The row
        // content is encrypted separately by encryptAccountInfo.
        String userIdTemp = TableDataHandler.AccountInfoHandler.encryptUserId(userId);
        String userIdStr = userIdTemp;

        // 三、数据库的相关操作
        // 1.初始化sqlite数据库
        Logger.debug(tag, "init() ' DatabaseManager.getInstance().initInstance(appContext)' before...");
        // The database must be initialized here, before AccountInfoDbAdapter is used below.
        DatabaseManager.initInstance2(appContext);
        // 2.标记上一次的用户是否属于当前的用户
        AccountInfoDbEntity entity = AccountInfoDbAdapter.getInstance().queryByUserId2(userIdStr);

        // A missing row is created with company id, user id, signature and phone, then encrypted.
        // An existing row is decrypted first, so fields not overwritten here, such as the token
        // time and login token that offlineVerify2 reads, are carried through re-encryption.
        if (null == entity) {// 新增
            entity = new AccountInfoDbEntity();
            entity.setCompanyId(companyId);
            entity.setUserId(userId);
            entity.setUserSignature(userSig);
            entity.setPhoneNumber(params.getMobileNo());

            // 加密
            entity = TableDataHandler.AccountInfoHandler.encryptAccountInfo(entity);

            long rowId = AccountInfoDbAdapter.getInstance().insert(entity);
            Logger.debug(tag, "init() execute executeInsert() rowId:" + rowId);
        } else {// 更新
            // 解密
            entity = TableDataHandler.AccountInfoHandler.decryptAccountInfo(entity);

            entity.setCompanyId(companyId);
            entity.setUserId(userId);
            entity.setUserSignature(userSig);
            entity.setPhoneNumber(params.getMobileNo());

            // 加密
            entity = TableDataHandler.AccountInfoHandler.encryptAccountInfo(entity);

            // The update is keyed by the encrypted user id, matching the query above.
            int numberOfRows = AccountInfoDbAdapter.getInstance().update(userIdStr, entity);
            Logger.debug(tag, "init() execute executeUpdate() numberOfRows:" + numberOfRows);
        }

        // 四、进行安全初始化，获取vckId以及深证状态
        tokenValid = false;
        // Calls gated on isTokenValid fail from here until a verify path succeeds, because
        // tokenValid was just cleared.
        Logger.debug(tag, "init() will initTrustApplication()");
        // Security initialization is asynchronous. Each outcome below either hands off to a verify
        // path or clears initializing itself.
        VckSecurityHelper.getInstance().initialize(appContext, userId, new ResultCallback() {
            @Override
            public void onSuccess() {
                Logger.debug(tag, "init() initTrustApplication() onSuccess()");
                // perm埋点 start
                initAnalytics(InitBusiness.getAppContext(), params,
                    VckSecurityHelper.getInstance().getDeviceId());
                // Location is sent only when latitude times longitude is non-zero. For example,
                // 0.0 and 121.5 give 0.0, so any fix with a zero coordinate is skipped.
                if (0.0 != BleExecutor.getInstance().getLatitude() * BleExecutor.getInstance()
                    .getLongitude()) {
                    AnalyticsOps.setLongitude("" + BleExecutor.getInstance().getLongitude());
                    AnalyticsOps.setLatitude("" + BleExecutor.getInstance().getLatitude());
                }
                // perm埋点 end
                boolean isAvailable = NetworkUtils2.isNetworkAvailable(InitBusiness.getAppContext());
                Logger.debug(tag, "init() initTrustApplication() onSuccess() isAvailable:" + isAvailable);
                // 五、根据vckId以及深证状态请求token从服务器获取token。
                if (isAvailable) {
                    // Network availability decides between requesting a token from the server and
                    // checking the token time stored by an earlier online success.
                    startOnlineVerify(VckSecurityHelper.getInstance(), params, initCallback);
                } else {
                    startOfflineVerify(initCallback);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                Logger.debug(tag, "init() initTrustApplication() onFailure() errorCode:" + errorCode);
                // Security error 1006 is passed through unchanged, 5001 becomes 1001, and every
                // other code becomes 1000.
                switch (errorCode) {
                    case 1006:
                        initCallback.onFailure(new ActivationError(errorCode));
                        break;
                    case 5001:
                        initCallback.onFailure(new ActivationError(1001));
                        break;
                    default:
                        initCallback.onFailure(new ActivationError(1000));
                        break;
                }
                // Clearing the flag after reporting lets the caller retry init2.
                setInitializing(false);
            }
        });
    }

    public static void startOnlineVerify(VckSecurityHelper helper, InitParams params,
        InitCallback initCallback) {
        // Thin wrapper; both verify entry points exist so init2 calls them by purpose rather than
        // directly.
        onlineVerify2(helper, params, initCallback);
    }

    public static void startOfflineVerify(InitCallback initCallback) {
        offlineVerify2(initCallback);
    }

    public static void onlineVerify2(VckSecurityHelper helper, InitParams params,
        final InitCallback initCallback) {
        // params was validated in init2, so its user id and mobile number are non-empty here.
        String userId = params.getUserid();
        String mobileNo = params.getMobileNo();
        String taId = helper.getTaId();
        String taUuid = helper.getTeeId();
        String teeUUID = helper.getDeviceId();
        Logger.debug(tag, "onlineVerify() teeUUID");
        // http 网络请求
        TokenRequest request = new TokenRequest(userId, mobileNo, teeUUID, taId, taUuid);
        // The response body is never read; reaching onSuccess is enough to mark the token valid.
        RequestCenter.requestNotice(request, new ResponseCallback<VersionInfo>() {
            @Override
            public void onSuccess(VersionInfo response) {
                Logger.debug(tag, "onlineVerify() requestTokenData() onSuccess()");
                // tokenValid is set before the caller's onSuccess runs, so gated calls such as key
                // sharing already pass inside that callback.
                setTokenValid(true);
                initCallback.onSuccess();
                setInitializing(false);

                // 设置离线的token时间参数
                String uId = SecureStorage.getInstance(InitBusiness.getContext())
                    .getDecryptedValue("user_id");
                Logger.debug(tag, "onlineVerify() requestTokenData() onSuccess()");
                // The current time is stored as the account's token time, keyed by the encrypted
                // user id. offlineVerify2 measures its 30-day window from this value. If no row
                // exists, one is created holding only the user id and token time.
                if (!StringUtils2.isEmpty(uId)) {
                    String userId = TableDataHandler.AccountInfoHandler.encryptUserId(uId);
                    AccountInfoDbEntity entity = AccountInfoDbAdapter.getInstance()
                        .queryByUserId2(userId);
                    if (null == entity) {// 新增
                        entity = new AccountInfoDbEntity();
                        entity.setUserId(uId);
                        entity.setTokenTime(System.currentTimeMillis());
                        // 加密
                        entity = TableDataHandler.AccountInfoHandler.encryptAccountInfo(entity);

                        long rowId = AccountInfoDbAdapter.getInstance().insert(entity);
                        Logger.debug(tag, "onlineVerify() requestTokenData()"
                            + ".onSuccess(), null == entity,rowId:" + rowId);
                    } else {// 更新
                        // 解密
                        entity = TableDataHandler.AccountInfoHandler.decryptAccountInfo(entity);
                        // The row is decrypted before the time is set and encrypted again, so its
                        // other fields are kept.
                        entity.setTokenTime(System.currentTimeMillis());
                        // 加密
                        entity = TableDataHandler.AccountInfoHandler.encryptAccountInfo(entity);

                        int numberOfRows = AccountInfoDbAdapter.getInstance().update(userId, entity);
                        Logger.debug(tag, "onlineVerify() requestTokenData().onSuccess(), null != entity,"
                            + "numberOfRows:" + numberOfRows);
                    }
                }
            }

            @Override
            public void onFailure(ApiError error) {
                Logger.debug(tag, "onlineVerify() requestTokenData() onFailure(),error.getEcode():"
                    + error.getEcode() + ",error.getEmsg():" + error.getEmsg());
                // Server code 4000 is reported as 1001. Any other server code and message are
                // forwarded unchanged.
                if (4000 == error.getEcode()) {
                    initCallback.onFailure(new ActivationError(1001));
                } else {
                    ActivationError activationError = new ActivationError(
                        error.getEcode(), error.getEmsg());
                    initCallback.onFailure(activationError);
                }
                // Cleared on failure as on success, so init2 can be called again.
                setInitializing(false);
            }
        });
    }

    public static void offlineVerify2(InitCallback initCallback) {
        // startTime stays 0 and token stays null when there is no stored user id or no matching
        // row, which leads to the 1001 failure below.
        long startTime = 0;
        String token = null;
        // 判断是否有共享偏好设置字段
        String userIdTemp = SecureStorage.getInstance(getContext())
            .getDecryptedValue("user_id");
        Logger.debug(tag, "offlineVerify()");
        String userId;
        if (!StringUtils2.isEmpty(userIdTemp)) {
            userId = TableDataHandler.AccountInfoHandler.encryptUserId(userIdTemp);
            if (!TextUtils.isEmpty(userId)) {
                // 从数据库中获取到token时间
                AccountInfoDbEntity entity = AccountInfoDbAdapter.getInstance().queryByUserId2(userId);

                if (null != entity) {
                    // 解密
                    entity = TableDataHandler.AccountInfoHandler.decryptAccountInfo(entity);

                    // The token time and login token are both read from the decrypted row.
                    startTime = entity.getTokenTime();
                    token = entity.getLoginToken();
                }
            }

        }
        Logger.debug(tag, "get offline starTime:" + startTime);
        // 判断token是否有效
        long nowTime = System.currentTimeMillis();
        // 离线使用期限为30天
        long totalMillis = 1000 * 60 * 60 * 24 * 30L;
        // totalMillis is 1000*60*60*24 = 86,400,000 in int arithmetic, then times 30L gives
        // 2,592,000,000 ms as a long. A token time 10 days old passes; one 31 days old fails.
        if (0 != startTime && (nowTime - startTime) <= totalMillis) {
            Logger.debug(tag, "get offline token");
            // A token time within the window is not enough on its own: an empty stored login token
            // still fails with 1001, and only a non-empty one sets tokenValid.
            if (StringUtils2.isEmpty(token)) {
                initCallback.onFailure(new ActivationError(1001));
            } else {
                tokenValid = true;
                initCallback.onSuccess();
            }
            initializing = false;
        } else {
            Logger.debug(tag, "offlineVerify(),(0 == startTime || (nowTime - startTime) > totalMillis),startTime"
                + startTime + ",nowTime:" + nowTime + ",totalMillis:" + totalMillis);
            initCallback.onFailure(new ActivationError(1001));
            initializing = false;
        }
    }

    /**
     * 初始化perm埋点
     * @param appContext
     * @param params
     * @param vckId
     */
    public static void initAnalytics(Context appContext, InitParams params, String vckId) {
        initAnalyticsOpsAndSetArgs2(appContext, params, vckId);
    }

    public static void initAnalyticsOpsAndSetArgs2(Context appContext, InitParams params, String vckId) {
        // 第一步，初始化 AnalyticsOps 组件
        Logger.debug(tag, "initAnalyticsOpsAndSetArgs() before init()...");
        // Called from the security success callback, so vckId is the helper's device id. init must
        // run before the global setters below.
        AnalyticsOps.init(appContext, vckId,
            SdkConfig.debuggable ? 0 : 2);
        Logger.debug(tag, "initAnalyticsOpsAndSetArgs() after init()...");

        // 第二步，设置全局参数
        AnalyticsOps.setMobileNo(params.getMobileNo());
        AnalyticsOps.setUserId(params.getUserid());

        String vckVersion = getSdkVersion();
        AnalyticsOps.setSdkVersion(vckVersion);

        // 第三步，设置数据加密器
        AnalyticsOps.setInterceptor(new JsonInterceptor() {
            @Override
            public String intercept(String s) {
                return AesCipher.create().encrypt(s);
            }
        });

        Logger.debug(tag, "initAnalyticsOpsAndSetArgs() end...，vckVersion:" + vckVersion);
    }

    /**
     * 通知perm，权限错误
     * @param tar 哪些权限不满足的标志
     * @param initCallback
     */
    public static void reportPermissionError(String tar, InitCallback initCallback) {
        // The first four permission entries map in order to 1011, 1012, 1013 and 1014, and any
        // other string maps to 9999. tar must be non-null, since equals is called on it.
        if (tar.equals(PermissionConstants.PERMISSIONS[0])) {
            initCallback.onFailure(new ActivationError(1011));
        } else if (tar.equals(PermissionConstants.PERMISSIONS[1])) {
            initCallback.onFailure(new ActivationError(1012));
        } else if (tar.equals(PermissionConstants.PERMISSIONS[2])) {
            initCallback.onFailure(new ActivationError(1013));
        } else if (tar.equals(PermissionConstants.PERMISSIONS[3])) {
            initCallback.onFailure(new ActivationError(1014));
        } else {
            initCallback.onFailure(new ActivationError(9999));
        }
    }

    /**
     * 设置初始化状态
     */
    public static boolean setInitializing(boolean initializing) {
        // Returns the value it was given, so a caller can assign and test in one step.
        InitBusiness.initializing = initializing;
        return initializing;
    }

    /**
     * 判断tokent是否有效
     */
    public static boolean isTokenValid() {
        return tokenValid;
    }

    /**
     * 设置初始化token状态
     */
    public static boolean setTokenValid(boolean tokenValidState) {
        // Returns the new state; updateTokenValid does the same assignment without a return value.
        tokenValid = tokenValidState;
        return tokenValid;
    }

    public static void logTrustResult() {
        // Only logs the security helper's reset flag and changes no state.
        Logger.debug(tag, "重置TA 安全数据结果为:" + VckSecurityHelper.getInstance().isTeeReset());
    }

    /**
     * 设置token状态
     */
    public static void updateTokenValid(boolean tokenValidState) {
        tokenValid = tokenValidState;
    }
}
