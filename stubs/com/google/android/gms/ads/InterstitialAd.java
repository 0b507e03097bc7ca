package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the ads SDK's interstitial: an AdView in a plain dialog. */
public class InterstitialAd {
    private final AdView view;

    public InterstitialAd(Context context) {
        view = new AdView(context);
    }

    public void setAdListener(AdListener listener) {
        view.setAdListener(listener);
    }

    public void loadAd(AdRequest request) {
        view.loadAd(request);
    }

    public void show() {
        new AlertDialog.Builder(view.getContext()).setView(view).show();
    }
}
