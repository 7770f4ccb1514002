/*
 * Announces a vehicle connection-state change as a broadcast carrying the vin, the new state, the
 * previous state and a disconnect reason. notifyConnectionState passes -1 as the reason.
 */
package app.business;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import vck.sdk.Logger;

public class VehicleConnectNotifier {

    public static void notifyConnectionState(Context context, String vin, int newState, int oldState) {
        sendConnectionBroadcast(context, vin, newState, oldState, -1);
    }

    public static void sendConnectionBroadcast(Context context, String vin, int newState, int oldState, int reason) {
        Logger.i("VehicleConnectNotifier", "收到车辆连接状态变化，准备发广播");
        // Nothing is sent without a context or with an empty vin.
        if (null == context) {
            return;
        }
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        final Intent intent = new Intent("com.lanrifen.vck.business.action.CONNECTION_STATE_CHANGED");
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(context.getPackageName());
        intent.putExtra("com.lanrifen.vck.business.extra.EXTRA_CONNECTION_VIN", vin);
        intent.putExtra("com.lanrifen.vck.business.extra.EXTRA_CONNECTION_STATE", newState);
        intent.putExtra("com.lanrifen.vck.business.extra.EXTRA_PREVIOUS_CONNECTION_STATE", oldState);
        intent.putExtra("com.lanrifen.vck.business.extra.EXTRA_DISCONNECT_REASON_FLAG", reason);
        context.sendBroadcast(intent);
        Logger.i("VehicleConnectNotifier", "收到车辆连接状态变化，发广播出去");
    }
}
