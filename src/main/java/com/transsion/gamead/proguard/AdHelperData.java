/*
 * The ad objects AdHelper has created, one per format, kept for the life of the process in
 * AdHolder.helper. A field stays null until its format is first used.
 */
package com.transsion.gamead.proguard;

public final class AdHelperData {
    public BaseOpenAd openAppAd;
    public TopOnInterstitialAd interstitialAd;
    public AdmobRewardInterstitialAd rewardInterstitialAd;
    public RewardAd rewardAd;
    public BannerAdController bannerController;
    public BannerAd bannerAd;
    public FallbackNativeAd nativeAd;
    public FloatBallController floatBall;
}
