/*
 * Base of the Hisavana and TopOn banners. show keeps the activity, container, unit id and listener,
 * registers a BannerNetworkChangeReceiver and loads. loadBanner replaces the banner view with a new one
 * from the subclass. A failed load retries through BannerRetryTask, at most RETRY_LIMIT times,
 * each after a longer delay; after that the listener is told. When the network comes back, a
 * banner whose load failed is reloaded. A closed banner is destroyed and loads no more.
 */
package com.transsion.gamead.proguard;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.transsion.game.analytics.GameAnalytics;
import com.transsion.gamead.GameAdBannerListener;
import com.transsion.gamead.GameAdLoadListener;

public abstract class BannerAd {
    /**
     * Example: with 3, the first three failures after show retry after 5 s, 10 s and 15 s, and the
     * fourth failure goes to the listener.
     */
    public static final int RETRY_LIMIT = 3;
    /**
     * This handler carries only this banner's retry tasks, so removeCallbacksAndMessages(null)
     * cancels every pending retry and nothing else.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ViewGroup container;
    public String adUnitId;
    public GameAdBannerListener bannerListener;
    public AdEventBuilder events;
    public boolean loading;
    public boolean loaded;
    public boolean destroyed;
    /**
     * retryCount is the current retry budget and is reset by a network reload. failCount is reset
     * only by show, so retry delays keep growing across network reloads.
     */
    public int retryCount;
    public int failCount;
    public Activity activity;
    public int bannerType;
    /**
     * The receiver is registered at most once, on the application context, and is unregistered
     * when the banner is closed.
     */
    public BannerNetworkChangeReceiver networkReceiver;

    public abstract String getPlatformName();

    public abstract void removeListener();

    public abstract void reload();

    public abstract void destroyBanner();

    public abstract ViewGroup getBannerView();

    public abstract void loadBanner(Activity activity, int bannerType);

    /**
     * Calling show again restarts the banner. Its counters and flags are reset, it gets a new
     * event builder and pending retries are cancelled, so a closed banner can be shown again.
     */
    public void show(Activity activity, ViewGroup container, String adUnitId, GameAdBannerListener listener) {
        AdLogger.debug("GAD_Banner", "Show banner by " + getPlatformName());
        this.activity = activity;
        this.container = container;
        this.adUnitId = adUnitId;
        this.bannerListener = listener;
        events = new AdFormatEvent("banner", adUnitId);
        destroyed = false;
        loaded = false;
        retryCount = 0;
        failCount = 0;
        handler.removeCallbacksAndMessages(null);
        // The null check keeps a repeated show from registering a second receiver. The application
        // context, rather than the activity, is used to register it.
        if (networkReceiver == null) {
            networkReceiver = new BannerNetworkChangeReceiver(this);
            activity.getApplicationContext().registerReceiver(networkReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        loadBanner();
    }

    /**
     * clearBanner runs first so the previous view is detached, unhooked and destroyed before the
     * subclass builds a new one.
     */
    public final void loadBanner() {
        clearBanner();
        loading = true;
        loadBanner(activity, bannerType);
    }

    /**
     * Subclasses call this on a failed load. When SdkFlags.config is enabled, the listener hears
     * only after the retry budget is spent.
     */
    public void onLoadFailed(int code, String message) {
        AdLogger.error("GAD_Banner", "On " + getPlatformName() + " banner fail to load , the code = " + code + ",the message = " + message);
        loading = false;
        loaded = false;
        if (SdkFlags.config.enabled) {
            retryLoad(code, message, bannerListener);
        } else if (bannerListener != null) {
            bannerListener.onAdFailedToLoad(code, message);
        }
    }

    public final void retryLoad(int code, String message, GameAdLoadListener listener) {
        // failCount is bumped before the budget check, so it also counts the final failure that
        // goes to the listener.
        failCount++;
        if (retryCount < RETRY_LIMIT) {
            retryCount++;
            AdLogger.debug("GAD_Banner", "Retry load banner by " + getPlatformName() + " after " + 5 * failCount + "s.");
            // Example: a third failure since show gives a delay of 5000 × 3 = 15000 ms.
            handler.postDelayed(new BannerRetryTask(this), 5000L * failCount);
        } else if (listener != null) {
            listener.onAdFailedToLoad(code, message);
        }
    }

    /**
     * destroyed is set first, which blocks onNetworkChanged from reloading. The retries cancelled
     * next can no longer load either.
     */
    public final void onBannerClosed() {
        AdLogger.debug("GAD_Banner", "On banner closed by " + getPlatformName());
        destroyed = true;
        loading = false;
        loaded = false;
        handler.removeCallbacksAndMessages(null);
        clearBanner();
        if (networkReceiver != null) {
            // The activity kept by show supplies the same application context the receiver was
            // registered on.
            activity.getApplicationContext().unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        GameAnalytics.tracker(events.markClosed().params);
        if (bannerListener != null) {
            bannerListener.onAdClosed();
        }
    }

    /**
     * Called when connectivity changes. It reloads only a banner that has a view, is not loading,
     * has not loaded and has not been closed.
     */
    public static void onNetworkChanged(BannerAd bannerAd) {
        if (bannerAd.loaded || bannerAd.loading || bannerAd.destroyed || bannerAd.getBannerView() == null) {
            return;
        }
        AdLogger.debug("GAD_Banner", "Network is back, reload banner by " + bannerAd.getPlatformName());
        // The pending retry is dropped: this reload takes its place, with a fresh retry budget.
        bannerAd.handler.removeCallbacksAndMessages(null);
        bannerAd.retryCount = 0;
        bannerAd.loading = true;
        // The reload goes through the subclass's reload rather than loadBanner, so clearBanner
        // does not run here.
        bannerAd.reload();
    }

    /**
     * The view is taken out of the container before its listener is removed and the banner is
     * destroyed. When either the view or the container is null, only the last two steps run.
     */
    private void clearBanner() {
        ViewGroup view = getBannerView();
        if (view != null && container != null) {
            container.removeView(view);
        }
        removeListener();
        destroyBanner();
    }
}
