/*
 * Converts sensitive string fields of the personalized-setting and account entities between
 * plaintext and AesCipher text. Each entity method changes the object it is given in place and
 * returns that same object, returns null for null, and skips fields that are null or empty.
 * Single-value helpers apply the same conversion to a bare vin or userId, and return null or empty
 * input unchanged. Since nothing is copied, encrypting one entity twice, or decrypting plaintext,
 * runs the cipher on already converted text, so encrypt and decrypt calls must alternate for each
 * object.
 */
package app.evreza.storage;

import android.text.TextUtils;

import app.db.entity.AccountInfoDbEntity;
import app.db.entity.PersonalizedSettingDbEntity;

import vck.sdk.AesCipher;
import vck.sdk.Logger;
import vck.sdk.StringUtils2;

public class TableDataHandler {

    public static final String TAG = "TableDataHandler";

    /**
     * 个性化设置
     */
    public static class PersonalizedSettingHandler {

        /**
         * 解密敏感字段
         * @param personalizedSetting 个性化设置
         * @return 明文传出
         */
        public static PersonalizedSettingDbEntity decryptPersonalizedSetting(PersonalizedSettingDbEntity personalizedSetting) {
            if (null == personalizedSetting) {
                Logger.log(TAG, "$PersonalizedSetting.executeDecrypt() null == input,return null...");
                return null;
            }
            // Only attributeValue and vin are converted, and every other field passes through
            // unchanged.
            String attributeValue = personalizedSetting.getAttributeValue();
            String vin = personalizedSetting.getVin();

            // Null or empty fields are left as they are instead of being passed to the cipher.
            if (!TextUtils.isEmpty(attributeValue)) {
                personalizedSetting.setAttributeValue(AesCipher.create().decrypt(attributeValue));
            }
            if (!TextUtils.isEmpty(vin)) {
                personalizedSetting.setVin(AesCipher.create().decrypt(vin));
            }
            return personalizedSetting;
        }

        /**
         * 加密敏感字段
         * @param personalizedSetting 个性化设置实体（明文）
         * @return 密文传出
         */
        public static PersonalizedSettingDbEntity encryptPersonalizedSetting(PersonalizedSettingDbEntity personalizedSetting) {
            if (null == personalizedSetting) {
                Logger.log(TAG, "$PersonalizedSetting.executeEncrypt() null == input,return null...");
                return null;
            }
            // After this call, the caller's own reference holds ciphertext, not a copy. To use the
            // object as plaintext again, call decryptPersonalizedSetting on it.
            String attributeValue = personalizedSetting.getAttributeValue();
            String vin = personalizedSetting.getVin();

            if (!TextUtils.isEmpty(attributeValue)) {
                personalizedSetting.setAttributeValue(AesCipher.create().encrypt(attributeValue));
            }
            if (!TextUtils.isEmpty(vin)) {
                personalizedSetting.setVin(AesCipher.create().encrypt(vin));
            }
            return personalizedSetting;
        }

        /**
         * 加密vin
         * @param vin vin
         * @return vin
         */
        public static String encryptByVin(String vin) {
            // The input is returned unchanged when null or empty, so null stays null and the
            // cipher sees only non-empty text.
            if (TextUtils.isEmpty(vin)) {
                Logger.log(TAG, "$PersonalizedSetting.encryptByVin() vin is null or empty ");
                return vin;
            }
            return AesCipher.create().encrypt(vin);
        }

        /**
         * 解密vin
         * @param vin vin
         * @return vin
         */
        public static String decryptByVin(String vin) {
            // This mirrors encryptByVin, so a value encrypted there can be turned back into the
            // same vin here.
            if (TextUtils.isEmpty(vin)) {
                Logger.log(TAG, "$PersonalizedSetting.decryptByVin() vin is null or empty ");
                return vin;
            }
            return AesCipher.create().decrypt(vin);
        }
    }

    /**
     * 账号表信息
     */
    public static class AccountInfoHandler {
        /**
         * 加密UserID，为空时原样返回
         */
        public static String encryptUserId(String userId) {
            // The emptiness check uses StringUtils2 here, while decryptUserId uses TextUtils.
            if (StringUtils2.isEmpty(userId)) {
                Logger.log(TAG, "$AccountInfo.encryptByUserId() userId is null or empty,return userId:" + userId);
                return userId;
            }
            return AesCipher.create().encrypt(userId);
        }

        /**
         * 解密UserID，为空时原样返回
         */
        public static String decryptUserId(String userId) {
            if (TextUtils.isEmpty(userId)) {
                Logger.log(TAG, "$AccountInfo.decryptByUserId() userId is null or empty,return userId:" + userId);
                return userId;
            }
            return AesCipher.create().decrypt(userId);
        }

        /**
         * 解密敏感字段
         * @param accountInfo 账号表信息
         * @return 明文传出
         */
        public static AccountInfoDbEntity decryptAccountInfo(AccountInfoDbEntity accountInfo) {
            if (null == accountInfo) {
                Logger.log(TAG, "$AccountInfo.executeDecrypt() null == input,return...");
                return null;
            }
            // All five fields are read before any setter runs, and each field is converted on its
            // own.
            String companyId = accountInfo.getCompanyId();
            String loginToken = accountInfo.getLoginToken();
            String phoneNumber = accountInfo.getPhoneNumber();
            String userId = accountInfo.getUserId();
            String userSignature = accountInfo.getUserSignature();

            // Each field is guarded separately, so a null or empty field stays as it is while the
            // others are still decrypted.
            if (!TextUtils.isEmpty(companyId)) {
                accountInfo.setCompanyId(AesCipher.create().decrypt(companyId));
            }
            if (!TextUtils.isEmpty(loginToken)) {
                accountInfo.setLoginToken(AesCipher.create().decrypt(loginToken));
            }
            if (!TextUtils.isEmpty(phoneNumber)) {
                accountInfo.setPhoneNumber(AesCipher.create().decrypt(phoneNumber));
            }
            if (!TextUtils.isEmpty(userId)) {
                accountInfo.setUserId(AesCipher.create().decrypt(userId));
            }
            if (!TextUtils.isEmpty(userSignature)) {
                accountInfo.setUserSignature(AesCipher.create().decrypt(userSignature));
            }
            return accountInfo;
        }

        /**
         * 加密敏感字段
         * @param accountInfo 账号表信息（明文）
         * @return 密文传出
         */
        public static AccountInfoDbEntity encryptAccountInfo(AccountInfoDbEntity accountInfo) {
            if (null == accountInfo) {
                Logger.log(TAG, "$AccountInfo.executeEncrypt() null == input,return null...");
                return null;
            }
            // The same five fields are encrypted as decryptAccountInfo decrypts, which lets the
            // two calls reverse each other on one object.
            String companyId = accountInfo.getCompanyId();
            String loginToken = accountInfo.getLoginToken();
            String phoneNumber = accountInfo.getPhoneNumber();
            String userId = accountInfo.getUserId();
            String userSignature = accountInfo.getUserSignature();

            // A field is encrypted only if it has text, so null or empty values are stored as they
            // are and pass unchanged through a later decrypt.
            if (!TextUtils.isEmpty(companyId)) {
                accountInfo.setCompanyId(AesCipher.create().encrypt(companyId));
            }
            if (!TextUtils.isEmpty(loginToken)) {
                accountInfo.setLoginToken(AesCipher.create().encrypt(loginToken));
            }
            if (!TextUtils.isEmpty(phoneNumber)) {
                accountInfo.setPhoneNumber(AesCipher.create().encrypt(phoneNumber));
            }
            if (!TextUtils.isEmpty(userId)) {
                accountInfo.setUserId(AesCipher.create().encrypt(userId));
            }
            if (!TextUtils.isEmpty(userSignature)) {
                accountInfo.setUserSignature(AesCipher.create().encrypt(userSignature));
            }
            return accountInfo;
        }

    }

}
