/*
 * Callback given to AresNative.native_init that receives a module-type string.
 */
package com.quariria.ares.natives;

public interface OnSyncCompleteListener {
    void onSyncComplete(String moduleType);
}
