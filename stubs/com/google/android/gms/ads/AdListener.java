package com.google.android.gms.ads;

/** Stand-in for the ads SDK's listener: only onAdLoaded is reported. */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
