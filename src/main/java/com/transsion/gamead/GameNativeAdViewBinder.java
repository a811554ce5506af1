/*
 * Tells the SDK which views of a GameNativeAdView show the native ad's parts.
 */
package com.transsion.gamead;

public final class GameNativeAdViewBinder {
}
