/*
 * Sends a support message from the help screen. onCreate binds the fields, sets the title, and
 * builds the API service from the base URL stored in prefs. The submit button calls sendIssue,
 * which validates locally and then posts the email, message, device id and user id through
 * Retrofit. A progress dialog covers the call, and the screen closes only when the server reports
 * success.
 */
package com.garterix.scratch.realcashmoneyguru.ui;

import android.os.Bundle;
import android.provider.Settings;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garterix.scratch.realcashmoneyguru.BaseActivity;
import com.garterix.scratch.realcashmoneyguru.R;
import com.garterix.scratch.realcashmoneyguru.model.ApiResponse;
import com.garterix.scratch.realcashmoneyguru.network.ApiClient;
import com.garterix.scratch.realcashmoneyguru.network.ApiService;
import com.garterix.scratch.realcashmoneyguru.utils.AppConstants;
import com.garterix.scratch.realcashmoneyguru.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportActivity_sb extends BaseActivity {

    private EditText etEmail, etMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView txtTitle = findViewById(R.id.txt_title);
        etEmail = findViewById(R.id.et_email);
        etMessage = findViewById(R.id.et_message);
        TextView txtSubmit = findViewById(R.id.txt_submit);

        txtTitle.setText(getString(R.string.help));
        // The stored base URL is copied into AppConstants before ApiClient.getClient() is called
        // on the next line.
        AppConstants.baseUrl = prefs.getString("baseurl");
        apiService = ApiClient.getClient().create(ApiService.class);
        ivBack.setOnClickListener(v -> onBackPressed());
        txtSubmit.setOnClickListener(v -> sendIssue());
    }

    private void sendIssue() {
        String email = etEmail.getText().toString().trim();
        String message = etMessage.getText().toString().trim();
        if (email.isEmpty()) {
            Toast.makeText(this, getString(R.string.email_enter), Toast.LENGTH_SHORT).show();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(this, getString(R.string.entervalidemail), Toast.LENGTH_SHORT).show();
        } else if (message.isEmpty()) {
            Toast.makeText(this, "Please enter your message", Toast.LENGTH_SHORT).show();
        } else if (!networkChecker.isConnected()) {
            ToastUtils.makeErrorToast(this, getString(R.string.connection_title), Toast.LENGTH_SHORT, false).show();
        } else {
            // ANDROID_ID is sent as the device identifier alongside the user id.
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            // When no user record is loaded, the user id is sent as an empty string. Otherwise it
            // is the first entry of the record's data list.
            String userId = AppConstants.userDetails != null ? AppConstants.userDetails.data.get(0).userId : "";
            // The progress dialog opens before enqueue, and each of the two callbacks hides it.
            showProgress();
            apiService.sendIssue(email, message, deviceId, userId).enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    hideProgress();
                    // Success needs all three of these: an HTTP success code, a non-null body, and
                    // success == 1. Any other value, for example success == 0, shows the retry
                    // toast and leaves the screen open with the input kept.
                    if (response.isSuccessful() && response.body() != null && response.body().success == 1) {
                        ToastUtils.makeSuccessToast(SupportActivity_sb.this, "Your message has been sent", Toast.LENGTH_SHORT, false).show();
                        // Only a successful send closes the screen. On failure it stays open so
                        // the user can tap submit again.
                        finish();
                    } else {
                        ToastUtils.makeErrorToast(SupportActivity_sb.this, getString(R.string.please_try_again), Toast.LENGTH_SHORT, false).show();
                    }
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    // A transport failure, such as a refused connection, ends the same way as a
                    // rejected send.
                    hideProgress();
                    ToastUtils.makeErrorToast(SupportActivity_sb.this, getString(R.string.please_try_again), Toast.LENGTH_SHORT, false).show();
                }
            });
        }
    }
}
