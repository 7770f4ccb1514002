/*
 * Holds per-category counts of bad driving behavior as a list of codeMsg-value pairs, and one
 * SingleMessage with summary figures over those counts. The outer class has plain getters and
 * setters, while SingleMessage exposes getters only.
 */
package com.zaldevik.wit.iov.bean.manager.lzqResponse;

import com.zaldevik.wit.iov.bean.manager.lzqBean.vehicleFeetCenterMeeagesBean;
import java.io.Serializable;
import java.util.List;

/**
 * 车队不良行为按类统计
 */
public class BehaviorKindResponse implements Serializable {

    private List<vehicleFeetCenterMeeagesBean> vehicleFeetCenterMeeages;
    /**
     * Either part may be null when not supplied, so a caller should check both before use.
     */
    private SingleMessage vehicleFeetCenterSingleMessage;

    public List<vehicleFeetCenterMeeagesBean> getVehicleFeetCenterMeeages() {
        return vehicleFeetCenterMeeages;
    }

    public void setVehicleFeetCenterMeeages(List<vehicleFeetCenterMeeagesBean> vehicleFeetCenterMeeages) {
        this.vehicleFeetCenterMeeages = vehicleFeetCenterMeeages;
    }

    public SingleMessage getVehicleFeetCenterSingleMessage() {
        return vehicleFeetCenterSingleMessage;
    }

    public void setVehicleFeetCenterSingleMessage(SingleMessage vehicleFeetCenterSingleMessage) {
        this.vehicleFeetCenterSingleMessage = vehicleFeetCenterSingleMessage;
    }

    /** 不良行为车辆数的最大、平均、最小值。 */
    public static class SingleMessage implements Serializable {

        /**
         * Boxed Doubles with no setters, so they can only be set by reflection and stay null when
         * absent.
         */
        private Double maxValue;
        private Double avgValue;
        private Double minValue;

        public Double getMaxValue() {
            return maxValue;
        }

        public Double getAvgValue() {
            return avgValue;
        }

        public Double getMinValue() {
            return minValue;
        }
    }
}
