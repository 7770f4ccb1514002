package com.gto.tee.agentlibrary.proxy;

/**
 * Stand-in for the TEE agent's install progress (the TEE SDK is served by no registry).
 */
public class ProgressState {
    private final int percent;

    public ProgressState(int percent) {
        this.percent = percent;
    }

    @Override
    public String toString() {
        return "ProgressState{" + percent + "%}";
    }
}
