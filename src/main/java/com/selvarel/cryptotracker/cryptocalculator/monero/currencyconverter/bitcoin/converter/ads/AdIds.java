/*
 * Keeps the AdMob ad unit IDs as private constants and hands the banner, interstitial and app-open
 * ones to callers through static getters.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads;

public class AdIds {

        private static final  String Admob_Banner_Test="ca-app-pub-3940256099942544/6300978111";
        private static final  String Admob_Banner="ca-app-pub-0000000000000000/0000000001";
        private static final String Admob_Interstitial_Test="ca-app-pub-3940256099942544/1033173712";
        private static final String Admob_Interstitial="ca-app-pub-0000000000000000/0000000002";

private static final String Admob_AppOpen =  "ca-app-pub-0000000000000000/0000000003";

    private static final String Admob_AppOpen_Test = "/6499/example/app-open";



    /**
     * AdsManager.LoadAdmobBanner sets this as the AdView's unit ID.
     */
    public static String AdmobBannerId() {
        return Admob_Banner;
    }

    /**
     * AdsManager.LoadAdmobInterstitial passes this to InterstitialAd.load.
     */
    public static String AdmobInterstitialId() {
        return Admob_Interstitial;
    }

    public static String AdmobAppOpenId(){
        return Admob_AppOpen;
    }
}
