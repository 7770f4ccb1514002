/*
 * Serializable record of one driving-behaviour event with its event id, name, vehicle vin, start
 * and end times, and start and end positions. Data lives in public fields with plain getters and
 * setters. No method validates or derives a value, so whatever is written is returned unchanged.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * @ 描述   驾驶行为列表响应类
 */
public class DriveBehaviorResponse implements Serializable {

    /**
     * The event start and end as long values, kept apart from the String beginTime and endTime;
     * nothing in the class keeps the two forms in agreement.
     */
    public long eventBeginTime;
    public long eventEndTime;
    public int eventId;
    public String eventName;
    public String vin;
    /**
     * Each coordinate is held twice, as a long and as a double with the Cov suffix; each setter
     * changes only its own field, so updating one form does not update the other.
     */
    public long beginLatitude;
    public double beginLatitudeCov;
    public long beginLongitude;
    public double beginLongitudeCov;
    public String beginTime;
    public long endLatitude;
    public double endLatitudeCov;
    public long endLongitude;
    public double endLongitudeCov;
    public String endTime;

    /**
     * The only constructor, so Java adds no no-arg one; it fills just the id and the two end Cov
     * coordinates, leaving for example beginLatitudeCov at 0.0 and vin at null until they are set.
     */
    public DriveBehaviorResponse(int eventId,double endLatitudeCov,double endLongitudeCov){
        this.eventId=eventId;
        this.endLatitudeCov=endLatitudeCov;
        this.endLongitudeCov=endLongitudeCov;
    }

    public long getBeginLatitude() {
        return beginLatitude;
    }

    public double getBeginLatitudeCov() {
        return beginLatitudeCov;
    }

    public long getBeginLongitude() {
        return beginLongitude;
    }

    public double getBeginLongitudeCov() {
        return beginLongitudeCov;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public long getEndLatitude() {
        return endLatitude;
    }

    public double getEndLatitudeCov() {
        return endLatitudeCov;
    }

    public long getEndLongitude() {
        return endLongitude;
    }

    public double getEndLongitudeCov() {
        return endLongitudeCov;
    }

    public String getEndTime() {
        return endTime;
    }

    public long getEventBeginTime() {
        return eventBeginTime;
    }

    public long getEventEndTime() {
        return eventEndTime;
    }

    public int getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getVin() {
        return vin;
    }

    public void setBeginLatitude(long beginLatitude) {
        this.beginLatitude = beginLatitude;
    }

    public void setBeginLatitudeCov(double beginLatitudeCov) {
        this.beginLatitudeCov = beginLatitudeCov;
    }

    public void setBeginLongitude(long beginLongitude) {
        this.beginLongitude = beginLongitude;
    }

    public void setBeginLongitudeCov(double beginLongitudeCov) {
        this.beginLongitudeCov = beginLongitudeCov;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndLatitude(long endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLatitudeCov(double endLatitudeCov) {
        this.endLatitudeCov = endLatitudeCov;
    }

    public void setEndLongitude(long endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setEndLongitudeCov(double endLongitudeCov) {
        this.endLongitudeCov = endLongitudeCov;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEventBeginTime(long eventBeginTime) {
        this.eventBeginTime = eventBeginTime;
    }

    public void setEventEndTime(long eventEndTime) {
        this.eventEndTime = eventEndTime;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
