/*
 * Holds chart data for comparing fuel use: a list of x-axis date labels and a list of y points.
 * Each point pairs a fleet-average figure with a vehicle per-100 km figure. Nothing here ties the
 * two lists' lengths together, so any index pairing is kept by whoever fills them.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class EnergyCompareChatVO implements Serializable {

    private List<String> xdate;

    private List<EnergyCompareYData> ydata;

    public List<String> getXdate() {
        return xdate;
    }

    public List<EnergyCompareYData> getYdata() {
        return ydata;
    }

    public void setXdate(List<String> xdate) {
        this.xdate = xdate;
    }

    public void setYdata(List<EnergyCompareYData> ydata) {
        this.ydata = ydata;
    }

    /**
     * Static nested, so points are created without an outer instance; it declares Serializable
     * itself because a nested class does not inherit that from its enclosing class.
     */
    public static class EnergyCompareYData implements Serializable {
        //车队平均100km油耗
        private Double fleetAvgFuel100Km;

        //车辆100km油耗
        private Double vehicleFuel100Km;

        public Double getFleetAvgFuel100Km() {
            return fleetAvgFuel100Km;
        }

        public Double getVehicleFuel100Km() {
            return vehicleFuel100Km;
        }

        public void setFleetAvgFuel100Km(Double fleetAvgFuel100Km) {
            this.fleetAvgFuel100Km = fleetAvgFuel100Km;
        }

        public void setVehicleFuel100Km(Double vehicleFuel100Km) {
            this.vehicleFuel100Km = vehicleFuel100Km;
        }
    }
}
