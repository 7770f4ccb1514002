/*
 * Holds one dated entry of a driving-score series: a date label and total, safety and economic
 * scores, all Strings stored and returned unchanged.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class DrivingRatingMouthItemBean implements Serializable {
    /**
     * Free text; nothing here parses or validates it, so ordering entries by date depends on the
     * format the filler used.
     */
    private String statDate;
    private String totalScore;
    private String safetyScore;
    private String economicScore;

    public String getEconomicScore() {
        return economicScore;
    }

    public String getSafetyScore() {
        return safetyScore;
    }

    public String getStatDate() {
        return statDate;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setEconomicScore(String economicScore) {
        this.economicScore = economicScore;
    }

    public void setSafetyScore(String safetyScore) {
        this.safetyScore = safetyScore;
    }

    public void setStatDate(String statDate) {
        this.statDate = statDate;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }
}
