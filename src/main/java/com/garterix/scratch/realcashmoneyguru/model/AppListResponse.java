/*
 * Gson model for a JSON reply whose "data" array lists installable apps. Each app has a package
 * name, an app name, an icon URL and a point value kept as a string.
 */
package com.garterix.scratch.realcashmoneyguru.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppListResponse {

    /**
     * Starts as an empty list, so it stays non-null when the reply has no "data" key.
     */
    @Expose
    @SerializedName("data")
    public List<AppInstallItem> apps = new ArrayList<>();

    public static class AppInstallItem {

        @Expose
        @SerializedName("package_name")
        public String packageName;

        @Expose
        @SerializedName("app_name")
        public String appName;

        @Expose
        @SerializedName("app_thumburl")
        public String iconUrl;

        @Expose
        @SerializedName("point")
        public String coins ;


    }

}
