/*
 * Callback that receives the response string from AresNative.native_execute.
 */
package com.quariria.ares.natives;

public interface OnResponseListener {

    void onResponse(String responseString);

}
