/*
 * Home menu fragment that inflates the main layout, finds its views, sizes and places them from
 * the screen width, and loads a smart banner ad. The ad is added to the container only once it has
 * loaded. onCreateView runs FindControls before PlaceControls, because PlaceControls uses the
 * views the first one looks up. Taps on the six menu rows all reach onClick, which picks an action
 * by view id. The actions are: open the gallery, open saved work, show the app-list screen or more
 * apps, show the privacy page, rate the app, or show more apps.
 */
package com.zennotor.photoeffects.Washington;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zennotor.photoeffects.DistrictofColumbia.Boston;
import com.zennotor.photoeffects.DistrictofColumbia.Memphisian;
import com.zennotor.photoeffects.NewYork.Chicago;
import com.zennotor.photoeffects.NewYork.Houston;
import com.zennotor.photoeffects.R;
import com.zennotor.photoeffects.exit.SettingActivity;
import com.zennotor.photoeffects.exit.services.Common;

public class Seattle extends Fragment implements View.OnClickListener {

    ImageView menu_logo, menu_gallery, menu_mywork, menu_ad, menu_privacy, menu_rateus, menu_moreapp;
    int width, displayHeight, displayWidth;
    Display display;
    LinearLayout llfirst, llsecond, llmoreapp, llrateus, llprivacy, llad, llmywork, llgallery;
    /**
     * Static, so it points at the container of the most recently created instance; the ad listener
     * adds the ad there.
     */
    static RelativeLayout adViewContainer;
    static Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // If any view lookup fails, the exception is caught here and PlaceControls is skipped, but
        // mContext is already set, so the ad is still built below.
        try {
            mContext = getActivity();
            FindControls(rootView);
            PlaceControls();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The ad is created outside the try block, so it is built even when view setup failed.
        final AdView adView = new AdView(mContext);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Boston.AM_BANNER_ON_HOME);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(Boston.TestDeviceID).build();

        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    // Clearing first keeps at most one ad view in the container if this callback
                    // fires more than once.
                    adViewContainer.removeAllViews();
                    adViewContainer.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return rootView;
    }

    /**
     * Every id must exist in fragment_main; a missing row gives null and the setOnClickListener
     * call throws, which onCreateView catches.
     */
    private void FindControls(View rootView) {
        menu_logo = rootView.findViewById(R.id.menu_logo);
        menu_gallery = rootView.findViewById(R.id.menu_gallery);
        menu_mywork = rootView.findViewById(R.id.menu_mywork);
        menu_ad = rootView.findViewById(R.id.menu_ad);
        menu_privacy = rootView.findViewById(R.id.menu_privacy);
        menu_rateus = rootView.findViewById(R.id.menu_rateus);
        menu_moreapp = rootView.findViewById(R.id.menu_moreapp);

        llfirst = rootView.findViewById(R.id.llfirst);
        llsecond = rootView.findViewById(R.id.llsecond);
        llmoreapp = rootView.findViewById(R.id.llmoreapp);
        llrateus = rootView.findViewById(R.id.llrateus);
        llprivacy = rootView.findViewById(R.id.llprivacy);
        llad = rootView.findViewById(R.id.llad);
        llmywork = rootView.findViewById(R.id.llmywork);
        llgallery = rootView.findViewById(R.id.llgallery);

        llmoreapp.setOnClickListener(this);
        llrateus.setOnClickListener(this);
        llprivacy.setOnClickListener(this);
        llad.setOnClickListener(this);
        llmywork.setOnClickListener(this);
        llgallery.setOnClickListener(this);

        adViewContainer = rootView.findViewById(R.id.adViewContainer);

    }

    /**
     * Sizes are percentages of the display width using integer division. For example, at width
     * 1080 the logo is 702 px wide and placed at x 194, y 162, each icon is 216 px wide, and the
     * two rows sit at y 540 and 594.
     */
    private void PlaceControls() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        width = display.getWidth();

        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(width * 65 / 100,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        menu_logo.setLayoutParams(p);

        // One LayoutParams object is shared by all six icons, so they all get the same width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width * 20 / 100,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        menu_gallery.setLayoutParams(params);
        menu_mywork.setLayoutParams(params);
        menu_ad.setLayoutParams(params);
        menu_privacy.setLayoutParams(params);
        menu_rateus.setLayoutParams(params);
        menu_moreapp.setLayoutParams(params);

        menu_logo.setX(width * 18 / 100);
        menu_logo.setY(width * 15 / 100);
        llfirst.setY(width * 50 / 100);
        llsecond.setY(width * 55 / 100);
    }

    @Override
    public void onClick(View v) {

        FragmentManager fragmentManager = getFragmentManager();

        switch (v.getId()) {

            case R.id.llgallery:
                Memphisian.loadInterstitialAd();
                // These static fields of Houston are set before pickFromGallery is called, which
                // then runs with these values.
                Houston.Cat = 2;
                Houston.counter = 3;
                Houston.pickFromGallery();
                break;
            case R.id.llmywork:
                Memphisian.loadInterstitialAd();
                startActivity(new Intent(getActivity(), Chicago.class));
                getActivity().overridePendingTransition(R.anim.right_in,
                        R.anim.left_out);
                break;
            // The app-list screen is opened only when at least one of Common's four lists has
            // entries; otherwise the more-apps action is used.
            case R.id.llad:
                //For Inapp Ads
                if (Common.allAppsArrayList.size() == 0 && Common.withBannersArrayList.size() == 0
                        &&
                        Common.commonAllAppsArrayList.size() == 0 && Common.withoutBannersArrayList
                        .size() == 0) {
                    //If no apps are available
                    Boston.moreApps(getActivity());
                } else {
                    getActivity().finish();
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    // SettingActivity reads this extra to show its exit menu and to decide where
                    // the back button goes.
                    intent.putExtra("Exit Dialog", "Exit");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.right_in,
                            R.anim.left_out);
                }

                break;
            case R.id.llprivacy:

                //For Privacy Policy
                ElPaso privacyPolicyFragment = new ElPaso();
                // Added to the back stack, so pressing back returns from the privacy page to this
                // menu.
                fragmentManager.beginTransaction().replace(R.id.MainContainer,
                        privacyPolicyFragment).addToBackStack(null).commit();
                break;
            case R.id.llrateus:
                //Rate us App
                Boston.ratingDialog(getActivity());
                break;
            case R.id.llmoreapp:
                Boston.moreApps(getActivity());

                break;
        }
    }
}
