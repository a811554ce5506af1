/*
 * Keeps a locally delivered ad-source strategy. saveLocalAdConfig stores the newest config JSON in
 * EncryptSP under "LocalAdConfigInfo" and checks it. It then draws a random percentage and matches
 * the app key and SIM country, and writes under "HitLocalAdConfig" either a Gson-serialized
 * LocalAdHitConfigBean or an empty string. updateLocalHitConfig, which the constructor calls,
 * reads that entry back and sets adSourceType only when its network condition ("ALL", "Y" or "N")
 * fits the current connectivity. The two methods share state only through EncryptSP, so a hit
 * saved now reaches adSourceType only when updateLocalHitConfig next runs.
 */
package com.transsion.gamead.proguard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.transsion.gamead.bean.LocalAdHitConfigBean;
import com.transsion.gamecore.GameCoreInitializer;
import com.transsion.gamecore.util.EncryptSP;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LocalAdConfigCache {
    /**
     * Accepted upper-case values of the "nets" field. saveLocalAdConfig upper-cases the field
     * before looking it up here, so "y" passes as "Y" while any other word is rejected.
     */
    public ArrayList networkTypes;
    /**
     * Stays null until updateLocalHitConfig finds a stored hit whose network condition matches
     * now; this class never sets it back to null.
     */
    public Integer adSourceType = null;

    public LocalAdConfigCache() {
        // The list is filled first so a later saveLocalAdConfig can check "nets". Any hit stored
        // by an earlier save is then applied straight away.
        initNetworkTypes();
        updateLocalHitConfig();
    }

    /**
     * 初始化允许填充的网络类型
     */
    public final void initNetworkTypes() {
        networkTypes = new ArrayList();
        networkTypes.add("Y");
        networkTypes.add("N");
        networkTypes.add("ALL");
    }

    /**
     * 保存远程配置中的本地配置信息
     * @param localConfig JSONObject对象
     */
    public final synchronized void saveLocalAdConfig(JSONObject localConfig) {
        String message = "Parse local ad config = " + localConfig;
        if (AdLogger.logEnabled) {
            Log.println(Log.INFO, "GAD_Info", message);
        }
        try {
            // A missing "version" reads as -1.
            int version = localConfig.optInt("version", -1);
            String localConfigInfoJsonStr = EncryptSP.getString("LocalAdConfigInfo", "");
            // With nothing cached yet, the incoming config is stored whatever its version.
            if (!TextUtils.isEmpty(localConfigInfoJsonStr)) {
                JSONObject localConfigInfo = new JSONObject(localConfigInfoJsonStr);
                // Only a strictly newer version replaces the cache. For example, cached 3 and
                // incoming 4 replaces it, while cached 3 and incoming 3, or both missing (-1 and
                // -1), keep the old one.
                int cacheVersion = localConfigInfo.optInt("version", -1);
                //当前版本大于本地缓存版本则更新cache
                if(cacheVersion < version) {
                    EncryptSP.putString("LocalAdConfigInfo", localConfig.toString());
                }
            } else {
                EncryptSP.putString("LocalAdConfigInfo", localConfig.toString());
            }

            // Re-reads the store so the checks run on whichever config won. An older incoming
            // config is ignored, but the cached one is still checked and re-rolled.
            String configInfoJsonStr = EncryptSP.getString("LocalAdConfigInfo", "");
            if (TextUtils.isEmpty(configInfoJsonStr)) {
                // clear local hit config
                AdLogger.error("GAD_Info", "Had no local ad config info.");
                EncryptSP.putString("HitLocalAdConfig", "");
            } else {
                JSONObject storedConfig = new JSONObject(configInfoJsonStr);
                // 获取广告源
                int adSource = storedConfig.optInt("adSource", -1);
                // adSource must be 0 to 3 inclusive, and a missing value (-1) fails. Every failed
                // check clears "HitLocalAdConfig" so an earlier hit does not outlive an invalid
                // config.
                if (adSource > 3 || adSource < 0) {
                    AdLogger.error("GAD_Info", "Can not get ad source param.");
                    EncryptSP.putString("HitLocalAdConfig", "");
                    return;
                }
                // 获取appKey
                JSONArray appKeys = storedConfig.optJSONArray("appkey");
                if (null == appKeys || appKeys.length() == 0) {
                    AdLogger.error("GAD_Info", "Can not get appKey param.");
                    EncryptSP.putString("HitLocalAdConfig", "");
                    return;
                }
                // 获取国家
                JSONArray country = storedConfig.optJSONArray("country");
                if (null == country || country.length() == 0) {
                    AdLogger.error("GAD_Info", "Can not get country param.");
                    EncryptSP.putString("HitLocalAdConfig", "");
                    return;
                }
                // 获取命中比例
                int hit = storedConfig.optInt("hit", -1);
                // hit is a percentage from 0 to 100.
                if (hit < 0 || hit > 100) {
                    AdLogger.error("GAD_Info", "Can not get hit param.");
                    EncryptSP.putString("HitLocalAdConfig", "");
                    return;
                }
                // 获取网络类型
                String nets = storedConfig.optString("nets");
                if (TextUtils.isEmpty(nets)) {
                    AdLogger.error("GAD_Info", "Can not get nets param.");
                    EncryptSP.putString("HitLocalAdConfig", "");
                    return;
                }
                String upperNets = nets.toUpperCase();
                if (!networkTypes.contains(upperNets)) {
                    AdLogger.error("GAD_Info", "Nets param is illegal.");
                    EncryptSP.putString("HitLocalAdConfig", "");
                    return;
                }

                Random random = new Random();
                // nextInt(100) gives 0..99, so randomInt < hit succeeds with chance hit/100. hit 0
                // never succeeds, hit 100 always does, and hit 30 succeeds for draws 0..29. Each
                // save rolls again, so results can differ between calls.
                int randomInt = random.nextInt(100);
                if(randomInt < hit) {
                    // 命中策略,但同时命中了当前app
                    String appKey = GameCoreInitializer.get().appKey;
                    boolean matchedAppKey = false;
                    // An empty app key never matches, and the comparison ignores case.
                    if(!TextUtils.isEmpty(appKey)) {
                        for(int i = 0 ; i < appKeys.length() ; i++) {
                            String configAppKey = appKeys.optString(i, "");
                            if(appKey.equalsIgnoreCase(configAppKey)) {
                                matchedAppKey = true;
                                break;
                            }
                        }
                    }

                    boolean matchedCountry = false;
                    // Only the first entry is tested for "all". An "all" in a later position is
                    // compared as a country code instead.
                    String curCountry = country.optString(0);
                    if("all".equalsIgnoreCase(curCountry)) {
                        matchedCountry = true;
                    } else {
                        String simCountry = "";
                        Context context = GameCoreInitializer.getApp();
                        try {
                            TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                            // A null or empty ISO, or any exception such as a missing service,
                            // leaves simCountry empty, and an empty country matches nothing.
                            simCountry = telMgr.getSimCountryIso();
                            if (!TextUtils.isEmpty(simCountry)) {
                                simCountry = simCountry.toUpperCase();
                            } else {
                                simCountry = "";
                            }
                        } catch (Exception e) {
                            simCountry = "";
                        }
                        if(!TextUtils.isEmpty(simCountry)) {
                            for(int i = 0 ; i < country.length() ; i++) {
                                curCountry = country.optString(i, "");
                                if(simCountry.equalsIgnoreCase(curCountry)) {
                                    matchedCountry = true;
                                    break;
                                }
                            }
                        }
                    }

                    if(matchedAppKey && matchedCountry) {
                        AdLogger.debug("GAD_Interstitial", "Config local ad source config ,ad source = " + adSource + ",net = " + nets);
                        Gson gson = new Gson();
                        // The bean keeps nets in its original case; updateLocalHitConfig compares
                        // it ignoring case.
                        String localHitConfigJson = gson.toJson(new LocalAdHitConfigBean(adSource,
                                nets));
                        EncryptSP.putString("HitLocalAdConfig", localHitConfigJson);
                    } else {
                        AdLogger.info("GAD_Info", "Unable to match current application configuration.");
                        EncryptSP.putString("HitLocalAdConfig", "");
                    }
                } else {
                    //未命中策略,清楚许命中信息
                    EncryptSP.putString("HitLocalAdConfig", "");
                    AdLogger.info("GAD_Info", "Unable to hit configuration.");
                }
            }
        } catch (Exception e) {
            // A JSON or other exception is only logged. Unlike the failed checks, it leaves
            // "HitLocalAdConfig" as it was.
            AdLogger.error("GAD_Info", "Can not parse local ad config cache info. Error message = " + e.getMessage());
        }
    }

    /**
     * 更新本地配置命中信息
     */
    public final void updateLocalHitConfig() {
        AdLogger.info("GAD_Process", "Update local ad config.");
        // An empty entry means no earlier save produced a hit.
        String localHitAdConfig = EncryptSP.getString("HitLocalAdConfig", "");
        if(!TextUtils.isEmpty(localHitAdConfig)) {
            try {
                AdLogger.info("GAD_Info", "Parse local ad config.");
                Gson gson = new Gson();
                LocalAdHitConfigBean hitConfig = gson.fromJson(localHitAdConfig, LocalAdHitConfigBean.class);
                String netType = hitConfig.networkType;
                int source = hitConfig.adSourceType;
                // "All" (any case) matches the "ALL" accepted at save time and applies whatever
                // the connectivity.
                if("All".equalsIgnoreCase(netType)) {
                    adSourceType = source;
                    AdLogger.debug("GAD_Interstitial", "Hit local advertising configuration strategy = " + adSourceType);
                } else {
                    Context context = GameCoreInitializer.getApp();
                    //判断当前是否联网
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                    boolean isNetConn = false;
                    if (activeNetInfo != null && activeNetInfo.isConnected()) {
                        isNetConn = true;
                    } else {
                        isNetConn = false;
                    }

                    // "Y" needs a connected active network now and "N" needs none. Any other case
                    // leaves adSourceType unchanged.
                    if((isNetConn && "Y".equalsIgnoreCase(netType))
                            || (!isNetConn && "N".equalsIgnoreCase(netType))) {
                        adSourceType = source;
                        AdLogger.debug("GAD_Interstitial", "Hit local advertising configuration strategy = " + adSourceType);
                    } else {
                        AdLogger.debug("GAD_Interstitial", "The current state does not meet the hit criteria.");
                    }
                }
            } catch (Exception e) {
                // An entry that fails to parse or apply is cleared so it is not tried again on the
                // next update.
                EncryptSP.putString("HitLocalAdConfig", "");
            }
        } else {
            AdLogger.info("GAD_Process", "Had not hit local config.");
        }
    }
}
