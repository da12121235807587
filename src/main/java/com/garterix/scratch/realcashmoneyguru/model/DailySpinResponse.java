/*
 * Gson model of a daily spin reply: the JSON "success" code and an "increase_spin" integer amount.
 */
package com.garterix.scratch.realcashmoneyguru.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DailySpinResponse {

    @Expose
    @SerializedName("success")
    public int status;

    @Expose
    @SerializedName("increase_spin")
    public int amount;
}
