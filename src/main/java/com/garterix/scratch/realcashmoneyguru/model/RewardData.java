package com.garterix.scratch.realcashmoneyguru.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardData {

    @Expose
    @SerializedName("rank")
    public int rank;

    @Expose
    @SerializedName("total_record")
    public int totalRecord;

    @Expose
    @SerializedName("total_page")
    public int totalPage;

    @Expose
    @SerializedName("data")
    public List<RewardUser> data;

    @Expose
    @SerializedName("user")
    public List<RewardRank> user;

    public static class RewardRank{

        @Expose
        @SerializedName("profile_picture")
        public String profilePicture;

        @Expose
        @SerializedName("user_name")
        public String userName;

        @Expose
        @SerializedName("coin")
        public int coin;


    }
    public static class RewardUser{

        @Expose
        @SerializedName("profile_picture")
        public String profilePicture;

        @Expose
        @SerializedName("user_name")
        public String userName;

        @Expose
        @SerializedName("coin")
        public int coin;

    }
}
