/*
 * Started service that downloads one JSON document from promo_url on a background thread, parses
 * four arrays of app entries into new lists, and assigns each list to Common before stopping
 * itself. Any exception ends the work at that point. Lists assigned before the failure keep their
 * new values and the later ones keep their old values.
 */
package com.zennotor.photoeffects.exit.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zennotor.photoeffects.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/** Fills Common from R.string.promo_url; a failed download changes nothing. */
public class SettingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes bind requests fail; the work starts only through onStartCommand.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(getString(R.string.promo_url));
                    // The \A delimiter matches only at the start of input, so next() returns the
                    // whole body as one token; an empty body throws NoSuchElementException, which
                    // the catch below handles.
                    JSONObject json = new JSONObject(new Scanner(url.openStream())
                            .useDelimiter("\\A").next());
                    Common.allAppsArrayList = read(json, "allApps", url);
                    Common.withBannersArrayList = read(json, "withBanners", url);
                    Common.commonAllAppsArrayList = read(json, "commonAllApps", url);
                    Common.withoutBannersArrayList = read(json, "withoutBanners", url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after both success and failure, so each fetch ends with the service
                // stopping itself.
                stopSelf();
            }
        }).start();
        // The system does not restart the service if its process is killed mid-download.
        return START_NOT_STICKY;
    }

    private static ArrayList<Common.App> read(JSONObject json, String key, URL url) throws
            Exception {
        JSONArray array = json.getJSONArray(key);
        ArrayList<Common.App> apps = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            Common.App app = new Common.App();
            app.name = item.getString("name");
            // Paths resolve against the promo URL, so "banner2.png" beside the promo file becomes
            // a sibling URL; a missing key gives "" and resolves to the promo URL itself.
            app.icon = new URL(url, item.optString("icon")).toString();
            app.banner = new URL(url, item.optString("banner")).toString();
            app.link = item.getString("link");
            apps.add(app);
        }
        return apps;
    }
}
