/*
 * Gson model that carries only the integer "success" code of an install-check reply.
 */
package com.garterix.scratch.realcashmoneyguru.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstallCheckResponse {

    @Expose
    @SerializedName("success")
    public int status;
}
