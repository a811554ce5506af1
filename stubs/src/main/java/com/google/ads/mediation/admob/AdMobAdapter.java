/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the AdMob adapter class,
 * which keys the network extras of an AdRequest.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
