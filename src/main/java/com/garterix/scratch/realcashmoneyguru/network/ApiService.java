/*
 * Declares the server endpoints as Retrofit calls, one method per PHP script, each returning a
 * Call that is parsed into a model class through the Gson converter. Every endpoint is a POST.
 * Endpoints that take arguments are form-encoded, and each parameter is sent under the field name
 * given in its @Field annotation. Numeric values such as coins, spins, amounts and page numbers
 * are passed as strings.
 */
package com.garterix.scratch.realcashmoneyguru.network;

import com.garterix.scratch.realcashmoneyguru.model.ApiResponse;
import com.garterix.scratch.realcashmoneyguru.model.DailySpinResponse;
import com.garterix.scratch.realcashmoneyguru.model.AppListResponse;
import com.garterix.scratch.realcashmoneyguru.model.InstallCheckResponse;
import com.garterix.scratch.realcashmoneyguru.model.OfferData;
import com.garterix.scratch.realcashmoneyguru.model.RewardData;
import com.garterix.scratch.realcashmoneyguru.model.RewardResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * Takes no arguments, so the POST carries no form body.
     */
    @POST("purchase_more.php")
    Call<OfferData> getOffers();

    /**
     * Sends the user id and the referral code as two form fields and returns a RewardResponse.
     */
    @FormUrlEncoded
    @POST("check_referral_code.php")
    Call<RewardResponse> applyReferral(@Field("user_id") String userId, @Field("referral_code") String code);

    /**
     * Like getOffers, this posts with no form fields.
     */
    @POST("moreapp.php")
    Call<AppListResponse> getAppList();

    @FormUrlEncoded
    @POST("get_daily_spin.php")
    Call<DailySpinResponse> claimDailyReward(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("moreapp_userinstall_api.php")
    Call<InstallCheckResponse> checkAppInstall(@Field("user_id") String userId, @Field("package_name") String packageName);

    /**
     * Registers or logs in a user with profile and device details. Every value is sent as a string
     * form field.
     */
    @FormUrlEncoded
    @POST("user_registration.php")
    Call<RewardResponse> login(
            @Field("user_name") String userName,
            @Field("email") String email,
            @Field("profile_picture") String profilePic,
            @Field("type") String type,
            @Field("device_id") String deviceId,
            @Field("install_new_app") String installApp
    );

    @FormUrlEncoded
    @POST("checkexisting_of_user.php")
    Call<RewardResponse> getUserDetails(@Field("user_id") String userId);

    /**
     * Sends the spin and coin values as strings, together with a flag and a less_string field, in
     * one form post.
     */
    @FormUrlEncoded
    @POST("update_coin.php")
    Call<RewardResponse> updateCoin(
            @Field("user_id") String userId,
            @Field("spin") String spin,
            @Field("coin") String coin,
            @Field("flag") String flag,
            @Field("less_string") String lessString
    );

    /**
     * Sends the payment type, amount, contact details and requested coins for the user as form
     * fields.
     */
    @FormUrlEncoded
    @POST("payment.php")
    Call<RewardResponse> redeem(
            @Field("user_id") String userId,
            @Field("payment_type") String paymentType,
            @Field("payment_amount") String paymentAmount,
            @Field("mobile_number") String mobileNumber,
            @Field("email") String email,
            @Field("requested_coin") String requestedCoin
    );

    /**
     * Sends the purchase type, a cut_coin value and an add_spin value for the user.
     */
    @FormUrlEncoded
    @POST("purchase_and_get.php")
    Call<RewardResponse> redeemOffer(
            @Field("user_id") String userId,
            @Field("purchase_type") String purchaseType,
            @Field("cut_coin") String cutCoin,
            @Field("add_spin") String addSpin
    );

    /**
     * The page argument is a string form field, so callers convert page numbers before calling.
     */
    @FormUrlEncoded
    @POST("max_coin_user1.php")
    Call<RewardData> getRewardData(
            @Field("user_id") String userId,
            @Field("page") String page
    );

    /**
     * Sends the issue text with the user's email, device id and user id, and parses the reply as
     * an ApiResponse.
     */
    @FormUrlEncoded
    @POST("user_issue_api.php")
    Call<ApiResponse> sendIssue(
            @Field("user_email") String email,
            @Field("user_issue_message") String message,
            @Field("user_device_id") String deviceId,
            @Field("user_id") String userId

    );
}
