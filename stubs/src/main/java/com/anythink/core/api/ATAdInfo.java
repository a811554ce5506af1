/*
 * Stand-in for the TopOn (AnyThink) SDK (an ad service, not rebuilt): the network that filled an
 * ad.
 */
package com.anythink.core.api;

public class ATAdInfo {
    private final int networkFirmId;

    public ATAdInfo(int networkFirmId) {
        this.networkFirmId = networkFirmId;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }
}
