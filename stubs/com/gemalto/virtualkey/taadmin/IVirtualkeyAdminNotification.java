package com.gemalto.virtualkey.taadmin;

import com.gto.tee.agentlibrary.proxy.ProgressState;

/**
 * Stand-in for the TEE SDK's install listener (the TEE SDK is served by no registry).
 */
public interface IVirtualkeyAdminNotification {
    void notifyEnd(int error);

    void notifyProgress(ProgressState progress);
}
