/*
 * Delayed runnable that reloads the banner through loadBanner, unless the banner has been marked
 * destroyed by the time the runnable runs.
 */
package com.transsion.gamead.proguard;

public final class BannerRetryTask implements Runnable {
    public BannerRetryTask(BannerAd bannerAd) {
        super();
        this.bannerAd = bannerAd;
    }

    @Override
    public final void run() {
        if (!bannerAd.destroyed) {
            AdLogger.debug("GAD_Banner", "Call to retry load banner.");
            bannerAd.loadBanner();
        }
    }

    public final BannerAd bannerAd;
}
