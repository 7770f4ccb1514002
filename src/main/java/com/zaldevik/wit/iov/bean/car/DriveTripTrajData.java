/*
 * Represents one point on a trip track: a timestamp, a position, and speed, engine, fuel and
 * address readings, with a toString that prints them all.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class DriveTripTrajData implements Serializable{
    /**
     * Primitive long that stays 0 until setTime is called, since the constructor does not take it.
     */
    private long time;
    private double latitude;
    private double longitude;
    /**
     * Speed and the other readings are stored as unparsed strings; speed comes from the
     * constructor, and the rest stay null until set.
     */
    private String speed;
    private String engineSpeed;
    private String instantFuelCons;
    private String fuelPercentage;
    private String palteNo;
    private String address;

    /**
     * This is the only constructor, so position and speed must be given at creation. For example,
     * (31.2, 121.5, "40") yields time 0 and null engineSpeed, instantFuelCons, fuelPercentage,
     * palteNo and address.
     */
    public DriveTripTrajData(double latitude, double longitude, String speed) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
    }

    public String getAddress() {
        return address;
    }

    public String getEngineSpeed() {
        return engineSpeed;
    }

    public String getFuelPercentage() {
        return fuelPercentage;
    }

    public String getInstantFuelCons() {
        return instantFuelCons;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPalteNo() {
        return palteNo;
    }

    public String getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEngineSpeed(String engineSpeed) {
        this.engineSpeed = engineSpeed;
    }

    public void setFuelPercentage(String fuelPercentage) {
        this.fuelPercentage = fuelPercentage;
    }

    public void setInstantFuelCons(String instantFuelCons) {
        this.instantFuelCons = instantFuelCons;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPalteNo(String palteNo) {
        this.palteNo = palteNo;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // String fields are quoted in the output and a null one prints inside the quotes, so a
        // missing address shows as address='null'.
        return "DriveTripTrajData{" +
                "time=" + time +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", speed='" + speed + '\'' +
                ", engineSpeed='" + engineSpeed + '\'' +
                ", instantFuelCons='" + instantFuelCons + '\'' +
                ", fuelPercentage='" + fuelPercentage + '\'' +
                ", palteNo='" + palteNo + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
