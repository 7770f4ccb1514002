/*
 * Groups the temperature samples for one plate into a single list.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class ColdChainTempReportResponse implements Serializable {
    /**
     * The top-level plate is not checked against the plate inside each sample in dataList.
     */
    private String plate;
    private List<ColdChainTempReportBean> dataList;

    public List<ColdChainTempReportBean> getDataList() {
        return dataList;
    }

    public String getPlate() {
        return plate;
    }

    public void setDataList(List<ColdChainTempReportBean> dataList) {
        this.dataList = dataList;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }
}
