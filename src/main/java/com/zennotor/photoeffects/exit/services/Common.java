/*
 * Shared static lists of promoted apps, each replaced as a whole list by SettingService and read
 * by the UI; volatile makes each newly assigned list visible to other threads.
 */
package com.zennotor.photoeffects.exit.services;

import java.util.ArrayList;

public class Common {
    public static volatile ArrayList<App> allAppsArrayList = new ArrayList<>();
    public static volatile ArrayList<App> withBannersArrayList = new ArrayList<>();
    public static volatile ArrayList<App> commonAllAppsArrayList = new ArrayList<>();
    public static volatile ArrayList<App> withoutBannersArrayList = new ArrayList<>();

    public static class App {
        public String name, icon, banner, link;
    }
}
