/*
 * An empty interface with no methods, so implementing it adds no obligations.
 */
package com.zaldevik.wit.iov.car.view;

public interface BaseVehicleMarkerView {

}
