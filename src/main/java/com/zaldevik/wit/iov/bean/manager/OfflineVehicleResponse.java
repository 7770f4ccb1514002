/*
 * Returns a list of offline vehicles together with a total and a vehicle type. The nested
 * OfflineVehicleItem holds each vehicle's plate, vin, days not online, mileage, dateTime, address,
 * coordinates and location status. Both classes are plain mutable beans whose accessors read and
 * write the fields directly.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class OfflineVehicleResponse  implements Serializable {
    /**
     * 车辆总数
     */
    private String total;

    /**
     * 车辆类型
     */
    private int vehicleType;

    /**
     * 离线车辆列表
     */
    private List<OfflineVehicleItem> list;

    /**
     * Returns the stored list reference, which is null until setList is called.
     */
    public List<OfflineVehicleItem> getList() {
        return list;
    }

    /**
     * total is a String set independently of list, so it is not kept equal to list.size().
     */
    public String getTotal() {
        return total;
    }

    /**
     * vehicleType is a primitive int, so an unset response reports 0 rather than null.
     */
    public int getVehicleType() {
        return vehicleType;
    }

    public void setList(List<OfflineVehicleItem> list) {
        this.list = list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Declared as a static nested class, so items can be built without an outer
     * OfflineVehicleResponse instance.
     */
    public static class OfflineVehicleItem  implements Serializable {

        /**
         * 车牌
         */
        private String plate;

        /**
         * vin
         */
        private String vin;

        /**
         * 未上线天数
         */
        private String notOnlineDay;

        /**
         * 里程
         */
        private double mileage;

        /**
         * dateTime
         */
        private String dateTime;

        /**
         * 地址
         */
        private String address;

        /**
         * 经度
         */
        private String longitude;

        /**
         * 纬度
         */
        private String latitude;

        /**
         * 定位状态
         */
        private String locationStatus;

        /**
         * 地址
         */
        public String getAddress() {
            return address;
        }

        /**
         * dateTime
         */
        public String getDateTime() {
            return dateTime;
        }

        /**
         * 纬度
         */
        public String getLatitude() {
            return latitude;
        }

        /**
         * 定位状态
         */
        public String getLocationStatus() {
            // locationStatus is free text; this class defines no set of allowed values.
            return locationStatus;
        }

        /**
         * 经度
         */
        public String getLongitude() {
            // Coordinates are Strings with no range or format check, so any text is stored as
            // given.
            return longitude;
        }

        /**
         * 里程
         */
        public double getMileage() {
            // mileage is a primitive double that defaults to 0.0, so an unset mileage cannot be
            // told apart from a real zero.
            return mileage;
        }

        /**
         * 未上线天数
         */
        public String getNotOnlineDay() {
            // notOnlineDay is a String, so comparing day counts numerically needs parsing; as
            // text, "10" sorts before "9".
            return notOnlineDay;
        }

        /**
         * 车牌
         */
        public String getPlate() {
            return plate;
        }

        /**
         * vin
         */
        public String getVin() {
            return vin;
        }

        /**
         * 地址
         */
        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * dateTime
         */
        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        /**
         * 纬度
         */
        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        /**
         * 定位状态
         */
        public void setLocationStatus(String locationStatus) {
            this.locationStatus = locationStatus;
        }

        /**
         * 经度
         */
        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        /**
         * 里程
         */
        public void setMileage(double mileage) {
            this.mileage = mileage;
        }

        /**
         * 未上线天数
         */
        public void setNotOnlineDay(String notOnlineDay) {
            this.notOnlineDay = notOnlineDay;
        }

        /**
         * 车牌
         */
        public void setPlate(String plate) {
            this.plate = plate;
        }

        /**
         * vin
         */
        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
