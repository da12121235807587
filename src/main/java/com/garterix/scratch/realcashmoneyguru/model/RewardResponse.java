package com.garterix.scratch.realcashmoneyguru.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardResponse {

    @Expose
    @SerializedName("success")
    public int success;

    @Expose
    @SerializedName("is_new")
    public int isNew;

    @Expose
    @SerializedName("deafult_data")
    public List<DefaultPayItem> defaultData;

    @Expose
    @SerializedName("data")
    public List<UserRecord> data;

    public static class DefaultPayItem {

        @Expose
        @SerializedName("coin_limit")
        public String coinLimit;

        @Expose
        @SerializedName("video_earn")
        public String videoEarn;

        @Expose
        @SerializedName("get_daily_reward_spin")
        public String getDailyRewardSpin;

        @Expose
        @SerializedName("coin_earn_rs")
        public String coinEarnRs;

        @Expose
        @SerializedName("default_pay_install")
        public String defaultPayInstall;
    }

    public static class UserRecord {

        @Expose
        @SerializedName("user_id")
        public String userId;

        @Expose
        @SerializedName("unique_code")
        public String uniqueCode;

        @Expose
        @SerializedName("user_name")
        public String userName;

        @Expose
        @SerializedName("profile_picture")
        public String profilePicture;

        @Expose
        @SerializedName("coin")
        public long coin;

        @Expose
        @SerializedName("active")
        public String active;

        @Expose
        @SerializedName("spin_limit_mainactivity")
        public String spinLimitMainActivity;

        @Expose
        @SerializedName("video_earn_limit_mainactivity")
        public String videoEarnLimitMainActivity;

        @Expose
        @SerializedName("scratchcard_limit_mainactivity")
        public String scratchcardLimitMainActivity;

        @Expose
        @SerializedName("number_play_limit_mainactivity")
        public String numberPlayLimitMainActivity;

        @Expose
        @SerializedName("is_first_pay")
        public String isFirstPay;
    }
}
