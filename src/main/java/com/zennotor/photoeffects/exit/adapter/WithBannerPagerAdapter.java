/*
 * ViewPager adapter with one page per app. Each page is an ImageView that Picasso fills from the
 * app's banner URL and that opens the app's store link on tap. Because pages are plain views, the
 * view itself serves as the page key.
 */
package com.zennotor.photoeffects.exit.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zennotor.photoeffects.DistrictofColumbia.Boston;
import com.zennotor.photoeffects.exit.services.Common;

import java.util.ArrayList;

public class WithBannerPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<Common.App> apps;

    public WithBannerPagerAdapter(Context context, ArrayList<Common.App> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the added view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Common.App app = apps.get(position);
        ImageView image = new ImageView(context);
        Picasso.with(context).load(app.banner).into(image);
        image.setOnClickListener(Boston.storePage(app.link));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view added in instantiateItem when the pager drops a page outside its
        // offscreen window.
        container.removeView((View) object);
    }
}
