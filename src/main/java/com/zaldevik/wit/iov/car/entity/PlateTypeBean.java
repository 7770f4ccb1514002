/*
 * Plain holder pairing a plate type's display text with a key and an integer index, with no checks
 * or derived state.
 */
package com.zaldevik.wit.iov.car.entity;

/**
 * 车牌类型
 */
public class PlateTypeBean {

    private String plateStr;
    private String plateKey;
    private int plateIndex;

    public PlateTypeBean() {

    }

    /**
     * The key and index arguments fill plateKey and plateIndex; the no-argument constructor leaves
     * both strings null and the index 0.
     */
    public PlateTypeBean(String plateStr, String key, int index) {
        this.plateStr = plateStr;
        plateKey = key;
        plateIndex = index;
    }

    public int getPlateIndex() {
        return plateIndex;
    }

    public String getPlateKey() {
        return plateKey;
    }

    public String getPlateStr() {
        return plateStr;
    }

    public void setPlateIndex(int plateIndex) {
        this.plateIndex = plateIndex;
    }

    public void setPlateKey(String plateKey) {
        this.plateKey = plateKey;
    }

    public void setPlateStr(String plateStr) {
        this.plateStr = plateStr;
    }
}
