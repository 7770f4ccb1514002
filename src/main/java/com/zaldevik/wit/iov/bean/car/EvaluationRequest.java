/*
 * Carries an evaluation tied to a repairId: a list of labels, a time and a level, all stored as
 * set.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;
import java.util.List;

public class EvaluationRequest implements Serializable {
    private List<String> evaluationLabel;
    /**
     * These are primitives, so evaluationTime and level read 0 until set; evaluationLabel is
     * stored and returned by reference.
     */
    private long evaluationTime;
    private int level;

    public List<String> getEvaluationLabel() {
        return evaluationLabel;
    }

    public long getEvaluationTime() {
        return evaluationTime;
    }

    public int getLevel() {
        return level;
    }

    public String getRepairId() {
        return repairId;
    }

    public void setEvaluationLabel(List<String> evaluationLabel) {
        this.evaluationLabel = evaluationLabel;
    }

    public void setEvaluationTime(long evaluationTime) {
        this.evaluationTime = evaluationTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    /**
     * Declared after the methods, but field position has no effect on the accessors above.
     */
    private String repairId;
}
