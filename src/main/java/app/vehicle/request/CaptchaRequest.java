/*
 * Assembles the operation "34" message for a mobile number and captcha code. The constructor
 * serializes both into JSON, encrypts it with AesCipher and keeps only the ciphertext in
 * parameters. toString emits operation and parameters as quoted JSON strings, so only the
 * operation code is readable.
 */
package app.vehicle.request;

import vck.sdk.AesCipher;

public class CaptchaRequest {
    public String operation;
    public String parameters;

    /**
     * 模块名称:指令 34
     */
    public CaptchaRequest(String mobileNo,String captchaNo) {
        operation = "34";
        MobileCaptchaData mobileCaptchaData = new MobileCaptchaData(mobileNo,captchaNo);

        this.parameters = mobileCaptchaData.toString();
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * toString inserts this value verbatim between quotes and applies no encryption of its own.
     */
    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    @Override
    public String toString() {
        return "{"
                + "\"operation\":" + "\"" + operation + "\","
                + "\"parameters\":" + "\"" + parameters + "\""
                + "}";
    }

    public static class MobileCaptchaData {
        public String mobileNo;
        public String captchaNo;

        public MobileCaptchaData(String mobileNo, String captchaNo) {
            this.mobileNo = mobileNo;
            this.captchaNo = captchaNo;
        }

        public void setCaptchaNo(String captchaNo) {
            this.captchaNo = captchaNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        @Override
        public String toString() {
            // Values are concatenated as-is, so a null field becomes quoted text: mobileNo null
            // gives {"mobileNo":"null",...} before encryption.
            String result = "{"
                    + "\"mobileNo\":" + "\"" + mobileNo + "\","
                    + "\"captchaNo\":" + "\"" + captchaNo + "\""
                    + "}";
            return AesCipher.create().encrypt(result);
        }
    }
}
