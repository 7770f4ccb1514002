/*
 * Carries an evaluation as a list of label strings plus an integer level, with an agency ID that
 * only its setter fills; the third constructor copies labels and level out of an
 * EvaluationRequest.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;
import java.util.List;

public class RescueEvaluateBean implements Serializable {
    private String agencyID;
    private List<String> labels;
    private int level;

    public RescueEvaluateBean() {
    }

    public RescueEvaluateBean(List<String> labels, int level) {
        this.labels = labels;
        this.level = level;
    }

    /**
     * Leaves agencyID null, and a null evaluationRequest throws NullPointerException on the first
     * getter call.
     */
    public RescueEvaluateBean(EvaluationRequest evaluationRequest) {
        this.labels = evaluationRequest.getEvaluationLabel();
        this.level = evaluationRequest.getLevel();
    }

    public String getAgencyID() {
        return agencyID;
    }

    public List<String> getLabels() {
        return labels;
    }

    public int getLevel() {
        return level;
    }

    public void setAgencyID(String agencyID) {
        this.agencyID = agencyID;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
