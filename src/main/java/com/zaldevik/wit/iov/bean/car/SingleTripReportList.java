/*
 * Serializable report of one trip: id, vin, start and end times and addresses as strings, plus
 * distance, duration, score, consumption, average speed and average consumption as doubles. The
 * public fields are read and set directly or through plain accessors, and toString gives a short
 * summary for logs.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * @ 描述	单次行程报告
 */
public class SingleTripReportList implements Serializable {

    /**
     * id : d9c39a5faaa1f321369c9a87039f48c4
     * vin : 23131212312312312
     * tripStartTime : 2019-05-31 09:14:00
     * tripEndTime : 2019-05-31 09:18:04
     * totalMile : 24739
     * totalTime : 244
     * score : 75
     * consume : 1.1
     * averageSpeed : 9.0
     * averageConsume : 1.2
     */

    public String id;
    public String vin;
    /**
     * Times are kept as formatted strings, as in the sample above; nothing here parses or compares
     * them.
     */
    public String tripStartTime;
    public String tripEndTime;
    public String tripStartAddress;
    /**
     * Spelled triEndAddress in the field and in its getter and setter, so any lookup by field name
     * must use this exact spelling.
     */
    public String triEndAddress;
    /**
     * Values the sample shows as whole numbers, such as a score of 75, are still held as doubles,
     * so printing them directly gives 75.0.
     */
    public double totalMile;
    public double totalTime;
    public double score;
    public double consume;
    public double averageSpeed;
    public double averageConsume;

    public double getAverageConsume() {
        return averageConsume;
    }

    public double getAverageSpeed() {
        return averageSpeed;
    }

    public double getConsume() {
        return consume;
    }

    public String getId() {
        return id;
    }

    public double getScore() {
        return score;
    }

    public double getTotalMile() {
        return totalMile;
    }

    public double getTotalTime() {
        return totalTime;
    }

    public String getTriEndAddress() {
        return triEndAddress;
    }

    public String getTripEndTime() {
        return tripEndTime;
    }

    public String getTripStartAddress() {
        return tripStartAddress;
    }

    public String getTripStartTime() {
        return tripStartTime;
    }

    public String getVin() {
        return vin;
    }

    public void setAverageConsume(double averageConsume) {
        this.averageConsume = averageConsume;
    }

    public void setAverageSpeed(double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setConsume(double consume) {
        this.consume = consume;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setTotalMile(double totalMile) {
        this.totalMile = totalMile;
    }

    public void setTotalTime(double totalTime) {
        this.totalTime = totalTime;
    }

    public void setTriEndAddress(String triEndAddress) {
        this.triEndAddress = triEndAddress;
    }

    public void setTripEndTime(String tripEndTime) {
        this.tripEndTime = tripEndTime;
    }

    public void setTripStartAddress(String tripStartAddress) {
        this.tripStartAddress = tripStartAddress;
    }

    public void setTripStartTime(String tripStartTime) {
        this.tripStartTime = tripStartTime;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        // Includes score but none of the other five numeric fields; with a score of 75 it prints
        // score=75.0.
        return "SingleTripReportList{" +
                "id='" + id + '\'' +
                ", vin='" + vin + '\'' +
                ", tripStartTime='" + tripStartTime + '\'' +
                ", tripEndTime='" + tripEndTime + '\'' +
                ", tripStartAddress='" + tripStartAddress + '\'' +
                ", triEndAddress='" + triEndAddress + '\'' +
                ", score=" + score +
                '}';
    }
}
