/*
 * Gson model for a paged reply: the caller's rank, the total record and page counts, and two lists
 * of user entries read from the "data" and "user" arrays.
 */
package com.garterix.scratch.realcashmoneyguru.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardData {

    @Expose
    @SerializedName("rank")
    public int myRank;

    @Expose
    @SerializedName("total_record")
    public int totalUsers;

    @Expose
    @SerializedName("total_page")
    public int totalPage;

    @Expose
    @SerializedName("data")
    public List<RewardUser> users;

    /**
     * Read from the "user" key yet typed as a list. RewardItem maps the same three JSON keys as
     * RewardUser, under other field names.
     */
    @Expose
    @SerializedName("user")
    public List<RewardItem> items;

    public static class RewardItem{

        @Expose
        @SerializedName("profile_picture")
        public String image;

        @Expose
        @SerializedName("user_name")
        public String title;

        @Expose
        @SerializedName("coin")
        public int coins;


    }
    public static class RewardUser{

        @Expose
        @SerializedName("profile_picture")
        public String profilePicture;

        @Expose
        @SerializedName("user_name")
        public String name;

        @Expose
        @SerializedName("coin")
        public int coin;

    }
}
