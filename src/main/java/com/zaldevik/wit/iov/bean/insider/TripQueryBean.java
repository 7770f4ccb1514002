/*
 * Holds one trip summary for a VIN: begin and end address with coordinates, formatted start and
 * end times, mileage, average speed and duration. Like the other trip beans it only stores values,
 * with one accessor pair per field and no conversion.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class TripQueryBean implements Serializable {

    /**
     * Stored as text in km/h, so parse it before comparing speeds, because string order puts "9"
     * after "80".
     */
    private String avgSpeed;//平均车速(km/h)
    private String beginAddress;//起点地址
    /**
     * A boxed Double, null until set; unboxing a null into double throws NullPointerException.
     */
    private Double beginLatitude;//起点纬度
    private Double beginLongitude;//起点经度
    private String endAddress;//终点地址
    private Double endLatitude;//终点纬度
    private Double endLongitude;//终点经度
    private String mileage;
    /**
     * The duration in seconds as a boxed Double; for example, 5400.0 is 90 minutes after dividing
     * by 60. Check for null before unboxing.
     */
    private Double travelTime;//行程时长(s)
    /**
     * Already formatted text; this bean keeps no raw timestamps, so sorting by start time means
     * parsing this string.
     */
    private String tripBeginTimeCov;//	行程开始时间
    private String tripEndTimeCov;//行程结束时间
    private String vin;

    public String getAvgSpeed() {
        return avgSpeed;
    }

    public String getBeginAddress() {
        return beginAddress;
    }

    public Double getBeginLatitude() {
        return beginLatitude;
    }

    public Double getBeginLongitude() {
        return beginLongitude;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public Double getEndLatitude() {
        return endLatitude;
    }

    public Double getEndLongitude() {
        return endLongitude;
    }

    public String getMileage() {
        return mileage;
    }

    public Double getTravelTime() {
        return travelTime;
    }

    public String getTripBeginTimeCov() {
        return tripBeginTimeCov;
    }

    public String getTripEndTimeCov() {
        return tripEndTimeCov;
    }

    public String getVin() {
        return vin;
    }

    public void setAvgSpeed(String avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public void setBeginAddress(String beginAddress) {
        this.beginAddress = beginAddress;
    }

    public void setBeginLatitude(Double beginLatitude) {
        this.beginLatitude = beginLatitude;
    }

    public void setBeginLongitude(Double beginLongitude) {
        this.beginLongitude = beginLongitude;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndLatitude(Double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLongitude(Double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setTravelTime(Double travelTime) {
        this.travelTime = travelTime;
    }

    public void setTripBeginTimeCov(String tripBeginTimeCov) {
        this.tripBeginTimeCov = tripBeginTimeCov;
    }

    public void setTripEndTimeCov(String tripEndTimeCov) {
        this.tripEndTimeCov = tripEndTimeCov;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
