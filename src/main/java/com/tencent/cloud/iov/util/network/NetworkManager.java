/*
 * Keeps a cached snapshot of the active network and publishes changes in availability as Boolean
 * events. The lazily created singleton reads the snapshot and registers itself for the
 * connectivity broadcast when constructed. Each broadcast refreshes the snapshot and emits only
 * when availability flips. destroy unregisters it and drops the instance, so a later getInstance
 * builds a new one with a new subject. isAvailable and isTypeMobile read the snapshot, not a live
 * query.
 */
package com.tencent.cloud.iov.util.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.cloud.iov.util.UtilServices;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public final class NetworkManager extends BroadcastReceiver {

    /**
     * volatile so double-checked locking in getInstance and destroy never exposes a half-built
     * instance.
     */
    private static volatile NetworkManager sInstance;
    private Context mContext;
    /**
     * A PublishSubject replays nothing, so new subscribers should read isAvailable for the current
     * state.
     */
    private PublishSubject<Boolean> mNetworkChangeSubject;
    private NetworkInfo mNetworkInfo;

    private NetworkManager() {
        mContext = UtilServices.getContext();
        mNetworkChangeSubject = PublishSubject.create();
        // The snapshot is read before registering, so the first broadcast compares against the
        // real starting state.
        updateNetworkInfo();
        registerConnectivityReceiver();
    }

    public static void destroy() {
        if (sInstance != null) {
            synchronized (NetworkManager.class) {
                if (sInstance != null) {
                    sInstance.onDestroy();
                    sInstance = null;
                }
            }
        }
    }

    public static NetworkManager getInstance() {
        if (sInstance == null) {
            synchronized (NetworkManager.class) {
                if (sInstance == null) {
                    sInstance = new NetworkManager();
                }
            }
        }
        return sInstance;
    }

    private void notifyNetworkChanged() {
        mNetworkChangeSubject.onNext(isAvailable());
    }

    private void onDestroy() {
        unregisterConnectivityReceiver();
        // After this, getNetworkChangeObservable on the old instance returns null, and its
        // subscribers get no more events.
        mNetworkChangeSubject = null;
        mContext = null;
    }

    private void registerConnectivityReceiver() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(this, intentFilter);
    }

    private void unregisterConnectivityReceiver() {
        mContext.unregisterReceiver(this);
    }

    private void updateNetworkInfo() {
        if (mContext == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager)mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager or no active network leaves a null snapshot, which reads as
        // unavailable and not mobile.
        if ((cm != null) && (cm.getActiveNetworkInfo() != null)) {
            mNetworkInfo = cm.getActiveNetworkInfo();
        } else {
            mNetworkInfo = null;
        }
    }

    public Observable<Boolean> getNetworkChangeObservable() {
        return mNetworkChangeSubject;
    }

    public boolean isAvailable() {
        return (mNetworkInfo != null) && mNetworkInfo.isAvailable();
    }

    public boolean isTypeMobile() {
        return (mNetworkInfo != null) && (mNetworkInfo.getType() == ConnectivityManager
                .TYPE_MOBILE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            boolean beforeConnected = isAvailable();
            updateNetworkInfo();
            // If the network was available and the active network then goes null, false is
            // emitted. A switch from Wi-Fi to mobile where both are available emits nothing, even
            // though isTypeMobile changes.
            if (beforeConnected != isAvailable()) {
                notifyNetworkChanged();
            }
        }
    }

}
