/*
 * Holds one ranked entry of an operation report: plate and vin for the vehicle, a numeric data
 * value and its rank.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class OperateBottomBean  implements Serializable {

    /**
     * plateNo
     */
    private String plateNo;

    /**
     * 数据明细
     */
    private double data;

    /**
     * 排名
     */
    private int rank;

    /**
     * vin
     */
    private String vin;

    public double getData() {
        return data;
    }

    public String getPlateNo() {
        return plateNo;
    }

    /**
     * rank and data are primitives that default to 0 and 0.0, and rank is stored as given rather
     * than computed from data.
     */
    public int getRank() {
        return rank;
    }

    public String getVin() {
        return vin;
    }

    public void setData(double data) {
        this.data = data;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
