/*
 * A hit of the local ad-source strategy, stored as JSON by LocalAdConfigCache: the ad source to
 * use and the network condition ("ALL", "Y" or "N") under which it applies.
 */
package com.transsion.gamead.bean;

public final class LocalAdHitConfigBean {
    public int adSourceType;
    public String networkType;

    public LocalAdHitConfigBean(int adSourceType, String networkType) {
        this.adSourceType = adSourceType;
        this.networkType = networkType;
    }
}
