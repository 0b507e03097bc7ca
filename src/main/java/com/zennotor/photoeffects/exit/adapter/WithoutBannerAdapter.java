/*
 * Same rows and clicks as AllAppsAdapter; the subclass adds only a distinct type.
 */
package com.zennotor.photoeffects.exit.adapter;

import android.content.Context;

import com.zennotor.photoeffects.exit.services.Common;

import java.util.ArrayList;

public class WithoutBannerAdapter extends AllAppsAdapter {
    public WithoutBannerAdapter(ArrayList<Common.App> apps, Context context) {
        super(apps, context);
    }
}
