/*
 * Describes one speed band for a trip report: a range label, a count and its share as a double;
 * SingleTripReport holds a list of these.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class SpeedAnalysis implements Serializable {
    private String speedRange;
    private int speedCount;
    private double speedProportion;

    /**
     * The only constructor takes all three values and checks none of them, so a count of 0 with a
     * nonzero proportion is accepted.
     */
    public SpeedAnalysis(String speedRange, int speedCount, double speedProportion) {
       this.speedRange = speedRange;
       this.speedCount = speedCount;
       this.speedProportion = speedProportion;
    }

    public int getSpeedCount() {
        return speedCount;
    }

    public double getSpeedProportion() {
        return speedProportion;
    }

    public String getSpeedRange() {
        return speedRange;
    }

    public void setSpeedCount(int speedCount) {
        this.speedCount = speedCount;
    }

    public void setSpeedProportion(double speedProportion) {
        this.speedProportion = speedProportion;
    }

    public void setSpeedRange(String speedRange) {
        this.speedRange = speedRange;
    }
}
