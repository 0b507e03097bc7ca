/*
 * Builds a new interstitial on the activity stored in Houston.activity for every call, requests it
 * with the emulator test-device tag, and shows it as soon as the listener reports it loaded, so
 * Houston must have been created first.
 */
package com.zennotor.photoeffects.DistrictofColumbia;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zennotor.photoeffects.NewYork.Houston;

public class Memphisian {
    public static void loadInterstitialAd() {
        final InterstitialAd interstitialAd = new InterstitialAd(Houston.activity);
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(Boston.TestDeviceID).build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
    }
}
