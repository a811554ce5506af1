/*
 * Body of the ad config request that AdConfigRequestTask fills and Gson serialises: the app key,
 * app and device details, locale, advertising id, SDK version and the stored offline config
 * version (-1 when none).
 */
package com.transsion.gamead.bean;

public final class AdConfigRequest {
    public String app_key;
    public String model;
    public String brand;
    public String app_ver;
    public String app_pkg;
    public String android_ver;
    public String mcc;
    public String lang;
    public String version_name;
    public String country_code;
    public String gaid;
    public int version_type;
    public int offVersion;
}
