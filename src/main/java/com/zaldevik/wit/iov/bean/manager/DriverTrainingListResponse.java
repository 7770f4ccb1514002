/*
 * Carries the records list of DriverTrainingItem rows; the list is null until set and is returned
 * as the same reference.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class DriverTrainingListResponse implements Serializable {
    private List<DriverTrainingItem> records;

    public List<DriverTrainingItem> getRecords() {
        return records;
    }

    public void setRecords(List<DriverTrainingItem> records) {
        this.records = records;
    }
}
