/*
 * Gson model of a user and settings reply: an integer success code and new-user flag, plus lists
 * of default settings, user records, rate entries and reward entries. In the nested classes, every
 * value except UserRecord.coin arrives as a string, so callers must parse limits and coin counts
 * before doing arithmetic. The list fields have no initializer and are null when their key is
 * absent.
 */
package com.garterix.scratch.realcashmoneyguru.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RewardResponse {

    @Expose
    @SerializedName("success")
    public int status;

    /**
     * Integer flag read from "is_new"; it is 0 when the key is absent, since int fields default to
     * zero.
     */
    @Expose
    @SerializedName("is_new")
    public int newUser;

    /**
     * Gson matches this key exactly as spelled, so changing the string stops the defaults from
     * being read.
     */
    @Expose
    @SerializedName("deafult_data")
    public List<DefaultPayItem> settings;

    @Expose
    @SerializedName("data")
    public List<UserRecord> data;

    @Expose
    @SerializedName("rates")
    public List<Rate> rates;

    @Expose
    @SerializedName("rewards")
    public List<Reward> rewards;

    /**
     * Default values and limits sent in the reply; each is a string, so numeric use needs parsing
     * and handling of null or non-numeric text.
     */
    public static class DefaultPayItem {

        @Expose
        @SerializedName("coin_limit")
        public String tokenLimit;

        @Expose
        @SerializedName("video_earn")
        public String videoEarnLimit;

        @Expose
        @SerializedName("get_daily_reward_spin")
        public String dailyReward;

        @Expose
        @SerializedName("coin_earn_rs")
        public String tokenValue;

        @Expose
        @SerializedName("default_pay_install")
        public String defaultPayInstall;

        @Expose
        @SerializedName("spin_limit")
        public String spinLimit;

        @Expose
        @SerializedName("scratchcard_limit")
        public String scratchCardLimit;

        @Expose
        @SerializedName("number_play_limit")
        public String numberPlayLimit;

        @Expose
        @SerializedName("reward_tokens")
        public String rewardTokens;
    }

    /**
     * One user's account state; the *_mainactivity fields carry per-feature limit values under
     * keys separate from those in DefaultPayItem.
     */
    public static class UserRecord {

        @Expose
        @SerializedName("user_id")
        public String userId;

        @Expose
        @SerializedName("unique_code")
        public String referralCode;

        @Expose
        @SerializedName("user_name")
        public String userName;

        @Expose
        @SerializedName("profile_picture")
        public String profileImage;

        /**
         * Read as a long, so coin totals above the int range still fit.
         */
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

        @Expose
        @SerializedName("block_status")
        public String blockStatus;

        @Expose
        @SerializedName("reward_status")
        public String rewardStatus;
    }

    public static class Rate {

        @Expose
        @SerializedName("coins")
        public String coins;

        @Expose
        @SerializedName("rupees")
        public String rupees;

        @Expose
        @SerializedName("amount")
        public String amount;
    }

    public static class Reward {

        @Expose
        @SerializedName("amount")
        public String amount;

        @Expose
        @SerializedName("coins")
        public String coins;
    }
}
