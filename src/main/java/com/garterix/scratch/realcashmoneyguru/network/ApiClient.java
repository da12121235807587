/*
 * Gives the app one shared Retrofit instance. It is built on the first call, with the base URL
 * from AppConstants and Gson for JSON bodies, and later calls reuse it.
 */
package com.garterix.scratch.realcashmoneyguru.network;

import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Stays null until getClient first runs, which fills it.
     */
    public static Retrofit retrofit = null;

    public static Retrofit getClient() {

        // The builder runs only when no instance exists yet, so the base URL and converter are
        // fixed by the first call.
        if (retrofit == null) {

            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConstants.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
