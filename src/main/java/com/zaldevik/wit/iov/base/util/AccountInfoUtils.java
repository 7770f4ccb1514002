/*
 * Keeps the signed-in user's AccountInfo in a static field and in shared preferences as JSON,
 * under a key tied to the current API environment. Reads prefer the field, then the environment
 * key, then an older fixed key, and finally fall back to an empty AccountInfo. Saves and partial
 * updates write back to the environment key. Menu lookups walk the stored menu tree. A separate
 * pair of preference values tracks an SMS countdown across app restarts.
 */
package com.zaldevik.wit.iov.base.util;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.EncryptUtils;
import com.tencent.cloud.iov.util.GsonHelper;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.storage.TXSharedPreferencesUtils;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.kernel.util.CookieUtils;
import com.zaldevik.wit.iov.bean.account.AccountInfo;
import com.zaldevik.wit.iov.bean.account.AccountMenuBean;

import java.util.List;

public class AccountInfoUtils {

    /**
     * Older fixed key; it is still read as a fallback and removed on clear, but nothing here
     * writes to it any more.
     */
    private static final String PERSONAL_INFO_CACHE_KEY = "personal_info_cache";
    /**
     * In-memory copy; it counts as valid only while its userId is non-empty.
     */
    private static AccountInfo mAccountInfo;

    /**
     * Returns false when there is no menu list; getAccountInfo never returns null, so only a null
     * menu list reaches that case.
     */
    public static boolean searchMenu(String menuId) {
        List<AccountMenuBean> beans = getAccountMenu();
        if (beans != null) {
            return searchMenu(beans, menuId);
        }
        return false;
    }

    /**
     * Depth-first search that compares menuId with each label and then recurses into the children;
     * menuId must not be null, because equals is called on it.
     */
    public static boolean searchMenu(@NonNull List<AccountMenuBean> beans, String menuId) {
        for (AccountMenuBean bean : beans) {
            if (menuId.equals(bean.getLabel())) {
                return true;
            }
            if (bean.getChildren() != null) {
                if (searchMenu(bean.getChildren(), menuId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes both the old and the environment-specific entries, so neither can be read back by
     * getAccountInfo.
     */
    public static void clear() {
        //删除老key
        TXSharedPreferencesUtils.remove(PERSONAL_INFO_CACHE_KEY);
        TXSharedPreferencesUtils.remove(getCacheKey());
        mAccountInfo = null;
    }

    /**
     * Info parsed from preferences is returned without being stored in the field, so each call
     * reads preferences again until saveAccountInfo or updateAccountInfo sets it.
     */
    public static AccountInfo getAccountInfo() {
        if (mAccountInfo != null && !TextUtils.isEmpty(mAccountInfo.getUserId())) {
            return mAccountInfo;
        }
        //新key优先
        String json = TXSharedPreferencesUtils.getValue(getCacheKey());
        // A parse failure is logged and falls through to the empty AccountInfo below, the same as
        // when nothing is stored.
        try {
            if (!TextUtils.isEmpty(json)) {
                AccountInfo accountInfo = GsonHelper.jsonToBean(json, AccountInfo.class);
                if (accountInfo != null && !TextUtils.isEmpty(accountInfo.getUserId())) {
                    return accountInfo;
                }
            }
            //检查老key
            json = TXSharedPreferencesUtils.getValue(PERSONAL_INFO_CACHE_KEY);
            if (!TextUtils.isEmpty(json)) {
                AccountInfo accountInfo = GsonHelper.jsonToBean(json, AccountInfo.class);
                if (accountInfo != null && !TextUtils.isEmpty(accountInfo.getUserId())) {
                    return accountInfo;
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

        // This empty object has no userId, so the field check above fails on the next call and
        // preferences are tried again.
        mAccountInfo = new AccountInfo();
        return mAccountInfo;
    }

    /**
     * Returns the menu list of the current info, which can itself be null.
     */
    public static List<AccountMenuBean> getAccountMenu() {
        return getAccountInfo() != null ? getAccountInfo().getMenuBeansAll() : null;
    }

    public static String getAccountPhone() {
        return getAccountInfo() != null ? getAccountInfo().getPhone() : "";
    }

    /**
     * Falls back to the userId of the OAuth token when the account info has none, and to an empty
     * string when there is no token.
     */
    public static String getAccountUid() {
        String userId = getAccountInfo().getUserId();
        if (!TextUtils.isEmpty(userId)) {
            return userId;
        }
        else if (CookieUtils.getOauthToken() != null) {
            return CookieUtils.getOauthToken().getUserId();
        }
        else {
            return "";
        }
    }

    /**
     * The key is the MD5 of the base key plus the base URL, so each API environment keeps its own
     * stored user.
     */
    private static String getCacheKey() {
        String env = ApiConst.getBaseUrl();
        //不同环境登录的用户信息储存不同
        return EncryptUtils.encryptMD5ToString(PERSONAL_INFO_CACHE_KEY + env);
    }

    private final static String TIME_COUNT_DOWN_KEY = "phone_sms_count_down_key";
    private final static String TIME_COUNT_DOWN_EXPIRED_KEY = "phone_sms_count_down_expired_key";

    /**
     * Example: saveCountDown(60), then 25,400 ms later diff is 25400, which is within 60000, so
     * this returns 60 - 25 = 35; after 60,000 ms it returns 0.
     */
    public static int getCachedCountDown() {
        // 获取上次保存的时候时间戳
        long cachedTimestamp = TXSharedPreferencesUtils.getLongValue(TIME_COUNT_DOWN_EXPIRED_KEY);
        int cachedCountDown = TXSharedPreferencesUtils.getIntValue(TIME_COUNT_DOWN_KEY);
        long diff = System.currentTimeMillis() - cachedTimestamp;
        Log.d("get_TimeCountDown", "diff = " + diff + "ms, normal " + cachedCountDown * 1000 + "ms");

        // The multiplication uses a long literal so the millisecond limit is computed as a long.
        if (diff <= cachedCountDown * 1000L) {
            // 剩余的倒计时时间 = 缓存的倒计时时间 - 上次保存的时间戳到现在的时间差
            return Math.max(0, cachedCountDown - (int)(diff / 1000));
        }

        return 0;
    }

    /**
     * A null argument works like clear(): both keys are removed and the field is reset.
     */
    public static void saveAccountInfo(AccountInfo accountInfo) {
        if (accountInfo != null) {
            TXSharedPreferencesUtils.setValue(getCacheKey(), GsonHelper.jsonString(accountInfo));
            mAccountInfo = accountInfo;
        } else {
            mAccountInfo = null;
            //删除老key
            TXSharedPreferencesUtils.remove(PERSONAL_INFO_CACHE_KEY);
            TXSharedPreferencesUtils.remove(getCacheKey());
        }
    }

    /**
     * Saves the countdown in seconds together with the current time, which getCachedCountDown
     * subtracts to find what remains.
     */
    public static void saveCountDown(int countDown) {
        TXSharedPreferencesUtils.setIntValue(TIME_COUNT_DOWN_KEY, countDown);
        TXSharedPreferencesUtils.setLongValue(TIME_COUNT_DOWN_EXPIRED_KEY, System.currentTimeMillis());
    }

    // 只更新对象内部有的更改的方法
    public static void updateAccountInfo(AccountInfo newInfo) {
        // Merges only the fields that are set: empty strings, a birthday of 0 or less, and a null
        // menu list leave the stored values unchanged.
        if (newInfo == null) {
            return;
        }
        // Works on whatever getAccountInfo returns, so with nothing stored the merge starts from
        // an empty AccountInfo.
        AccountInfo accountInfo = getAccountInfo();
        if (!TextUtils.isEmpty(newInfo.getAccount())) {
            accountInfo.setAccount(newInfo.getAccount());
        }
        if (!TextUtils.isEmpty(newInfo.getUserId())) {
            accountInfo.setUserId(newInfo.getUserId());
        }
        if (!TextUtils.isEmpty(newInfo.getPhone())) {
            accountInfo.setPhone(newInfo.getPhone());
        }
        if (newInfo.getBirthday() > 0) {
            accountInfo.setBirthday(newInfo.getBirthday());
        }
        if (!TextUtils.isEmpty(newInfo.getEmail())) {
            accountInfo.setEmail(newInfo.getEmail());
        }
        if (!TextUtils.isEmpty(newInfo.getNickname())) {
            accountInfo.setNickname(newInfo.getNickname());
        }
        if (!TextUtils.isEmpty(newInfo.getSignature())) {
            accountInfo.setSignature(newInfo.getSignature());
        }
        if (!TextUtils.isEmpty(newInfo.getHeadUrl())) {
            accountInfo.setHeadUrl(newInfo.getHeadUrl());
        }
        if (!TextUtils.isEmpty(newInfo.getOrgCode())) {
            accountInfo.setOrgCode(newInfo.getOrgCode());
        }
        if (!TextUtils.isEmpty(newInfo.getOrgId())) {
            accountInfo.setOrgId(newInfo.getOrgId());
        }
        if (!TextUtils.isEmpty(newInfo.getRCode())) {
            accountInfo.setRCode(newInfo.getRCode());
        }
        if (newInfo.getMenuBeansAll() != null) {
            accountInfo.setMenuBeansAll(newInfo.getMenuBeansAll());
        }

        // Persists the merged object under the environment key and makes it the in-memory copy.
        saveAccountInfo(accountInfo);
    }
}
