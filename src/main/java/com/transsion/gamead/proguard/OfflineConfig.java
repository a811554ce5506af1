/*
 * The one LocalAdConfigCache of the process. Created when first read (by updateLocalAdConfig or a
 * config answer), which is after init has set up EncryptSP and GameCoreInitializer that its
 * constructor reads.
 */
package com.transsion.gamead.proguard;

public final class OfflineConfig {
    public static final LocalAdConfigCache INSTANCE = new LocalAdConfigCache();

    private OfflineConfig() {
    }
}
