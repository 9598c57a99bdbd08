package com.lanravio.gummy_bear.talking_gummy;

/**
 * Ad settings shared by every screen. Spash fills them from the settings server; until then, or
 * when that fetch fails, these defaults keep ads off.
 */
public class AdConfig {
    public static String adsStatus = "off";
    public static String adNetwork = "";
    public static String admobAppOpenAdUnitId = "";
    public static String admobBannerId = "";
    public static String admobInterstitialId = "";
    public static String admobNativeUnitId = "";
    public static String applovinBannerId = "";
    public static String applovinInterstitialId = "";
    public static String applovinNativeId = "";
    public static String startappAppId = "";
    public static String unityGameId = "";
    public static String unityBannerPlacementId = "";
    public static String unityInterstitialPlacementId = "";
    public static String fanBannerId = "";
    public static String fanInterstitialId = "";
    public static String fanNativeId = "";
    public static String fanNativeBannerId = "";
    /** Show an interstitial on every adClick-th ready call. */
    public static int adClick = 3;
    /** The "ads enabled" flags the screens pass to AdsManager. */
    public static boolean adUnit = true;
    public static boolean showAds = true;
    public static boolean adCounter = true;
}
