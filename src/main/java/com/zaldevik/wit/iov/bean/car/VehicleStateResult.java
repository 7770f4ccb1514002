/*
 * Serializable wrapper holding one VehicleStateBean result, which stays null until it is set.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class VehicleStateResult implements Serializable {
     public VehicleStateBean result;

    public VehicleStateBean getResult() {
        return result;
    }

    public void setResult(VehicleStateBean result) {
        this.result = result;
    }
}
