package com.app.common.vehicle.order.view;

/**
 * The vehicle purchase page; its tabs do the work.
 */
public interface PurchaseCarContract {
}
