/*
 * Describes one engine-speed band: its range label, a count, its share as a float, and an int flag
 * named for economic speed.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class RevsAnalysis implements Serializable {

    private String revsRange;
    /**
     * Neither constructor sets revsCount, so it reads 0 until setRevsCount is called.
     */
    private int revsCount;
    private float revsProportion;
    private int isEconomicSpeed;

    public RevsAnalysis(int maxEconomicsSpeedValue, int minEconomicsSpeedValue) {

        this.revsProportion = maxEconomicsSpeedValue;
        this.isEconomicSpeed = minEconomicsSpeedValue;
    }

    /**
     * Stores the proportion as given, with no range check, and keeps isEconomicSpeed as a plain
     * int, so callers must agree on which values mean yes.
     */
    public RevsAnalysis(String revsRange, float revsProportion, int isEconomicSpeed) {
        this.revsRange = revsRange;
        this.revsProportion = revsProportion;
        this.isEconomicSpeed = isEconomicSpeed;
    }

    public int getIsEconomicSpeed() {
        return isEconomicSpeed;
    }

    public int getRevsCount() {
        return revsCount;
    }

    public float getRevsProportion() {
        return revsProportion;
    }

    public String getRevsRange() {
        return revsRange;
    }


    public void setIsEconomicSpeed(int isEconomicSpeed) {
        this.isEconomicSpeed = isEconomicSpeed;
    }

    public void setRevsCount(int revsCount) {
        this.revsCount = revsCount;
    }

    public void setRevsProportion(float revsProportion) {
        this.revsProportion = revsProportion;
    }

    public void setRevsRange(String revsRange) {
        this.revsRange = revsRange;
    }
    

}
