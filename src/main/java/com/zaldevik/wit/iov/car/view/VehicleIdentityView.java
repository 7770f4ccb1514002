/*
 * A view contract that receives a plate number and VIN information as separate strings.
 */
package com.zaldevik.wit.iov.car.view;

public interface VehicleIdentityView {

    void setPlateNo(String plateNo);

    void setVinInfo(String plateNo);
}
