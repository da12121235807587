/*
 * Gson model that holds only the integer "success" field of a JSON reply.
 */
package com.garterix.scratch.realcashmoneyguru.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @Expose
    @SerializedName("success")
    public int success;
}
