/*
 * Carries a mobile number in a plain, unencrypted publicData object and has no parameters field.
 * The operation code is not fixed here and has to be supplied with setOperation before toString;
 * otherwise it is written as the quoted text "null".
 */
package app.vehicle.request;

public class MobileNoPublicRequest {
    public String operation;
    public MobileNoData publicData;

    public MobileNoPublicRequest() {
    }

    public void setPublicData(MobileNoData publicData) {
        this.publicData = publicData;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    @Override
    public String toString() {
        return "{"
                + "\"operation\":" + "\"" + operation + "\","
                + "\"publicData\":" + publicData
                + "}";
    }

    public static class MobileNoData {
        public String mobileNo;

        public MobileNoData() {

        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        @Override
        public String toString() {
            return "{"
                    + "\"mobileNo\":" + "\"" + mobileNo + "\""
                    + "}";
        }
    }
}
