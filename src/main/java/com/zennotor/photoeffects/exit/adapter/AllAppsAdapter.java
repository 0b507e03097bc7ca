/*
 * RecyclerView adapter for promoted apps. Each row inflates item_app, shows the app's name, loads
 * its icon URL through Picasso, and opens the app's store link on tap. The list is held by
 * reference, so later changes to it show only after the adapter is notified.
 */
package com.zennotor.photoeffects.exit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zennotor.photoeffects.DistrictofColumbia.Boston;
import com.zennotor.photoeffects.R;
import com.zennotor.photoeffects.exit.services.Common;

import java.util.ArrayList;

public class AllAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<Common.App> apps;
    private final Context context;

    public AllAppsAdapter(ArrayList<Common.App> apps, Context context) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass is required because RecyclerView.ViewHolder is abstract;
        // child views are looked up again on every bind rather than cached.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app,
                parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Common.App app = apps.get(position);
        ((TextView) holder.itemView.findViewById(R.id.app_name)).setText(app.name);
        Picasso.with(context).load(app.icon).into((ImageView) holder.itemView.findViewById(R.id
                .app_icon));
        // A new listener is set on every bind, replacing the previous item's listener when a row
        // is recycled.
        holder.itemView.setOnClickListener(Boston.storePage(app.link));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
