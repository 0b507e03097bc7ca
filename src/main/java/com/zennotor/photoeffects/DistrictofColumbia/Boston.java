/*
 * Sends the user to store pages: every path ends in openLink, which starts an ACTION_VIEW intent
 * for a market URI, either at once, from a view's click listener, or from the confirm button of a
 * rating dialog.
 */
package com.zennotor.photoeffects.DistrictofColumbia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class Boston {
    public static final String AM_BANNER_ON_HOME = "banner_home";
    public static final String TestDeviceID = "EMULATOR";

    /**
     * Starts the activity immediately; if no installed app handles the URI, startActivity throws
     * ActivityNotFoundException.
     */
    public static void openLink(Context context, String link) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    public static View.OnClickListener storePage(final String link) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the context from the clicked view, so the listener keeps only the link.
                openLink(v.getContext(), link);
            }
        };
    }

    public static void moreApps(Activity activity) {
        openLink(activity, "market://search?q=pub:Zennotor");
    }

    public static void ratingDialog(final Activity activity) {
        new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE).setTitleText("Rate us")
                .setContentText("Enjoying the app?").setConfirmText("Rate now")
                .setCancelText("Later").showCancelButton(true).setConfirmClickListener(new
                SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
                // The details page is built from the running package name, so it points at this
                // app.
                openLink(activity, "market://details?id=" + activity.getPackageName());
            }
        }).show();
    }
}
