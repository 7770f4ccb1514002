/*
 * Serializable record of a single point: four boxed Float readings, a Long time value and a String
 * location, each with a plain getter and setter. Because every field is a wrapper type, a value
 * that was never set reads back as null rather than zero.
 */
package com.zaldevik.wit.iov.bean.track;

import java.io.Serializable;

public class TracePointBean implements Serializable {
    /**
     * Boxed Float fields allow null. Unboxing an unset one into a float, for example `float a =
     * getAccuracy();`, throws NullPointerException.
     */
    private Float accuracy;
    private Float direction;
    private Float height;
    private Long locatetime;
    private String location;
    private Float speed;

    public Float getAccuracy() {
        return accuracy;
    }

    public Float getDirection() {
        return direction;
    }

    public Float getHeight() {
        return height;
    }

    /**
     * Returns a boxed Long. Assigning it to a primitive long while the field is unset throws
     * NullPointerException.
     */
    public Long getLocatetime() {
        return locatetime;
    }

    public String getLocation() {
        return location;
    }

    public Float getSpeed() {
        return speed;
    }

    public void setAccuracy(Float accuracy) {
        this.accuracy = accuracy;
    }

    public void setDirection(Float direction) {
        this.direction = direction;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public void setLocatetime(Long locatetime) {
        this.locatetime = locatetime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }
}
