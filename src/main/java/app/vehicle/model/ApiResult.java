/*
 * Mutable result object holding a success flag, a code, a message, a description and an arbitrary
 * payload for one operation. Each mark method sets several fields at once and returns this for
 * chaining. markSuccess and markSuccessWithData use code 200, markFailure uses 500 with a fixed
 * message, and markError sets only the flag and the code. toString renders all five fields as
 * JSON-shaped text.
 */
package app.vehicle.model;

public class ApiResult {

    public boolean success;
    public int errorCode;
    public String errorMsg;

    public String description;

    public Object resData;

    /**
     * Leaves errorMsg, description and resData untouched, so a reused instance keeps its earlier
     * text.
     */
    public ApiResult markError(int errorCode) {
        this.success = false;
        this.errorCode = errorCode;
        return this;
    }

    /**
     * Always sets code 500 and a fixed message; the caller's text goes only into description.
     */
    public ApiResult markFailure(String description) {
        this.success = false;
        this.errorCode = 500;
        this.errorMsg = "操作异常";
        this.description = description;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Object getResData() {
        return resData;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResData(Object resData) {
        this.resData = resData;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Clears neither resData nor description. A result given data earlier and then marked success
     * still carries that data.
     */
    public ApiResult markSuccess() {
        this.success = true;
        this.errorCode = 200;
        this.errorMsg = "successful !";
        return this;
    }

    public ApiResult markSuccessWithData(Object resData) {
        this.success = true;
        this.errorCode = 200;
        this.errorMsg = "successful !";
        this.resData = resData;
        return this;
    }

    @Override
    public String toString() {
        // Strings are wrapped in quotes as they are, and resData is inserted unquoted through its
        // own toString. A fresh instance after markSuccess() prints "description":"null" and
        // "resData":null.
        return "{\"isSuccess\":" + success +
                ",\"errorCode\":" + errorCode +
                ",\"errorMsg\":\"" + errorMsg + "\"" +
                ",\"description\":\"" + description + "\"" +
                ",\"resData\":" + resData +
                "}";
    }
}
