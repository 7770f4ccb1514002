/*
 * Shares a vehicle key with another mobile number until an end time, as operation "10". The
 * constructor places VIN, receiver number, kpre, end date and parking coordinates into a
 * KeyShareDetails and encrypts its JSON into parameters. It also builds a KeyShareEnd with VIN,
 * receiver number and end date, which toString writes in plain as publicData. kpre and the parking
 * position are therefore sent only in encrypted form.
 */
package app.vehicle.request;

import vck.sdk.AesCipher;

public class KeyShareRequest {

    public static final String requestName = "KeyShareRequest";

    public String operation;
    public String parameters;
    /**
     * Embedded as an unquoted JSON object; setting it to null makes toString write the literal
     * null.
     */
    public KeyShareEnd publicData;

    /**
     * 模块名称: 指令10
     */
    public KeyShareRequest(String vin, String recMobileNo, String kpre,
                           long endDate, String parkingLat, String parkingLng) {
        operation = "10";
        // endDate goes unchanged to both objects, so the encrypted and plain copies agree.
        KeyShareDetails keyShareDetails = new KeyShareDetails(vin, recMobileNo,
                kpre, endDate, parkingLat, parkingLng);
        this.parameters = keyShareDetails.toString();

        publicData = new KeyShareEnd(vin,recMobileNo,endDate);
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public void setPublicData(KeyShareEnd publicData) {
        this.publicData = publicData;
    }

    @Override
    public String toString() {
        return "{"
                + "\"operation\":" + "\"" + operation + "\","
                + "\"parameters\":" + "\"" + parameters + "\","
                + "\"publicData\":" + publicData
                + "}";
    }

    public static class KeyShareDetails {
        public String vin;
        public String recMobileNo;
        public String kpre;
        /**
         * The constructor does not set this, so it serializes as 0. setStartDate only has an
         * effect if toString is called afterwards, and the outer constructor calls toString at
         * once.
         */
        public long startDate;
        public long endDate;
        public String parkingLat;
        public String parkingLng;

        public KeyShareDetails(String vin, String recMobileNo, String kpre,
                               long endDate, String parkingLat, String parkingLng) {
            this.vin = vin;
            this.recMobileNo = recMobileNo;
            this.kpre = kpre;
            this.endDate = endDate;
            this.parkingLat = parkingLat;
            this.parkingLng = parkingLng;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public void setKpre(String kpre) {
            this.kpre = kpre;
        }

        public void setParkingLat(String parkingLat) {
            this.parkingLat = parkingLat;
        }

        public void setParkingLng(String parkingLng) {
            this.parkingLng = parkingLng;
        }

        public void setRecMobileNo(String recMobileNo) {
            this.recMobileNo = recMobileNo;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        @Override
        public String toString() {
            // Both dates are written as bare JSON numbers. parkingLat and parkingLng are inserted
            // without quotes, so their text becomes the JSON token itself: "31.23" gives
            // "parkingLat":31.23, and null gives "parkingLat":null. They need to hold numeric text
            // for the result to parse as JSON.
            String result = "{"
                    + "\"vin\":" + "\"" + vin + "\","
                    + "\"recMobileNo\":" + "\"" + recMobileNo + "\","
                    + "\"kpre\":" + "\"" + kpre + "\","
                    + "\"startDate\":" + startDate + ","
                    + "\"endDate\":" + endDate + ","
                    + "\"parkingLat\":" + parkingLat + ","
                    + "\"parkingLng\":" + parkingLng
                    + "}";
            return AesCipher.create().encrypt(result);
        }
    }

    public static class KeyShareEnd {
        public String vin;
        public String recMobileNo;
        public long endDate;

        public KeyShareEnd(String vin,String recMobileNo,long endDate) {
            this.vin = vin;
            this.recMobileNo = recMobileNo;
            this.endDate = endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public void setRecMobileNo(String recMobileNo) {
            this.recMobileNo = recMobileNo;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        @Override
        public String toString() {
            // Unencrypted JSON in which endDate is a bare number, for example 5 gives "endDate":5.
            return "{"
                    + "\"vin\":" + "\"" + vin + "\","
                    + "\"recMobileNo\":" + "\"" + recMobileNo + "\","
                    + "\"endDate\":" + endDate
                    + "}";
        }
    }
}
