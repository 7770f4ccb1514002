/*
 * Holds an advice string and an int percentage field for each of the economic and safety scores,
 * with plain accessors. The constructor fills in both advice strings, so a new bean returns empty
 * text instead of null.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class DrivingRatingAdviseBean implements Serializable {
    private String economicScoreAdvise;
    private int economicScorePer;
    private String safetyScoreAdvise;
    private int safetyScorePer;

    /**
     * The two int fields are not set here; as primitives they are already 0. A setter can still
     * store null in either advice string later.
     */
    public DrivingRatingAdviseBean() {
        this.economicScoreAdvise = "";
        this.safetyScoreAdvise = "";
    }

    public String getEconomicScoreAdvise() {
        return economicScoreAdvise;
    }

    public int getEconomicScorePer() {
        return economicScorePer;
    }

    public String getSafetyScoreAdvise() {
        return safetyScoreAdvise;
    }

    public int getSafetyScorePer() {
        return safetyScorePer;
    }

    public void setEconomicScoreAdvise(String economicScoreAdvise) {
        this.economicScoreAdvise = economicScoreAdvise;
    }

    public void setEconomicScorePer(int economicScorePer) {
        this.economicScorePer = economicScorePer;
    }

    public void setSafetyScoreAdvise(String safetyScoreAdvise) {
        this.safetyScoreAdvise = safetyScoreAdvise;
    }

    public void setSafetyScorePer(int safetyScorePer) {
        this.safetyScorePer = safetyScorePer;
    }
}
