/*
 * Holds one speed-band row for the speed list: an icon resource id, a speed label and a
 * percentage. All fields are public and mutable, and CarSpeedAdapter reads them through the
 * getters when it binds a row.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class CarSpeedEntity implements Serializable {

    /**
     * The adapter unboxes this with intValue, so a null id throws a NullPointerException when the
     * row is bound.
     */
    public Integer drResourceId;
    public String speed;
    public Float percent;

    public CarSpeedEntity(Integer drResourceId, String speed, Float percent) {
        this.drResourceId = drResourceId;
        this.speed = speed;
        this.percent = percent;
    }

    public Integer getDrResourceId() {
        return drResourceId;
    }

    public Float getPercent() {
        return percent;
    }


    public String getSpeed() {
        return speed;
    }

    public void setDrResourceId(Integer drResourceId) {
        this.drResourceId = drResourceId;
    }

    public void setPercent(Float percent) {
        this.percent = percent;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
