/*
 * Runnable that NativeAdLoader posts after a failed load: it loads the loader's ad again.
 */
package com.transsion.gamead.proguard;

public final class RetryLoadTask implements Runnable {
    public final NativeAdLoader loader;

    public RetryLoadTask(NativeAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        AdLogger.info("GAD_Process", loader.adName + " retry to load ad.");
        loader.loadAd();
    }
}
