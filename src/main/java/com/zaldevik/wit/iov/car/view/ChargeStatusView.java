/*
 * A view contract for charging screens: it receives the charging state as preformatted strings, a
 * request to refresh the record, and the record list itself as separate calls.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.VehicleChargeTspVo;

import java.util.List;

public interface ChargeStatusView {

    void setChargeStatus(boolean isCharging, String remainingTime, String targetPower, String currentCapacity, String currentRange);

    void refreshChargingRecord();

    void setChargingRecord(List<VehicleChargeTspVo> content);
}
