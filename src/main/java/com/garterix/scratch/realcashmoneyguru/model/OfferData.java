/*
 * Gson model for a JSON reply whose "data" array holds purchase offers. Every offer field,
 * including count, coins and price, is read as a string, so callers must parse them before any
 * arithmetic.
 */
package com.garterix.scratch.realcashmoneyguru.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferData {

    /**
     * Has no initializer, so it is null when the reply omits "data".
     */
    @Expose
    @SerializedName("data")
    public List<OfferItem> data;

    public static class  OfferItem{

        @Expose
        @SerializedName("purchase_type")
        public String paymentType;

        @Expose
        @SerializedName("count")
        public String count;

        @Expose
        @SerializedName("purchase_image")
        public String imageUrl;

        @Expose
        @SerializedName("coin")
        public String coins;

        @Expose
        @SerializedName("type")
        public String type;

        @Expose
        @SerializedName("purchase_money_amount")
        public String price;
    }
}
