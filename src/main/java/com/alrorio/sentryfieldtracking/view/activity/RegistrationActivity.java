/*
 * Runs a sign-up screen in two network steps. sendOTP checks the form fields in a fixed order and
 * stores their text in fields, and existUserCheck then asks LoginViewModel to send a one-time code
 * to the phone and email. On status 200 a dialog opens with six digit fields and a 60-second
 * countdown that hides the resend link, and registration then submits the stored form values with
 * the joined code. On a 200 reply the app moves to LoginActivity. The form values and the shared
 * CountDownTimer live in fields that several methods read, so the order is always validate,
 * request the code, show the dialog, then register.
 */
package com.alrorio.sentryfieldtracking.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.databinding.ActivityRegistrationBinding;
import com.alrorio.sentryfieldtracking.model.RegistrationRequest;
import com.alrorio.sentryfieldtracking.model.SendOTPRequest;
import com.alrorio.sentryfieldtracking.utils.NetWorkChecking;
import com.alrorio.sentryfieldtracking.viewModel.LoginViewModel;
import com.hbb20.CountryCodePicker;

import java.util.Locale;

public class RegistrationActivity extends AppCompatActivity {

    private ActivityRegistrationBinding binding;
    /**
     * These views exist only inside the code dialog and are assigned in showOtpVerificationDialog;
     * startTimer, setUpOtpInputs and the continue handler read them, so they must not run before
     * that method assigns them.
     */
    private AppCompatEditText edtNumberOne, edtNumberTwo, edtNumberThree, edtNumberFour, edtNumberFive, edtNumberSix;
    private TextView txtResendOTP, txtTimer;
    private LoginViewModel loginViewModel;
    private CountryCodePicker countryCode;
    /**
     * Set from regex matches in sendOTP and read only there.
     */
    boolean resultFirstName, resultLastName;

    /**
     * Sixty seconds of countdown; with the 1000 ms tick in startTimer the timer text counts down
     * from about "01 : 00" or "00 : 59".
     */
    private static final long START_TIME_IN_MILLIS = 60000;
    private CountDownTimer mCountDownTimer;

    /**
     * sendOTP fills the user values from the form, and registration reuses them instead of reading
     * the form again. email is a second copy of the email text taken in existUserCheck and reused
     * by resendOTP; only email starts as "", and the others are null until sendOTP runs.
     */
    private String userFirstName, userLastName, userEmail, userPassword, userConfirmPassword, userPhone, email = "";
    /**
     * Written on each tick and read only by updateCountDownText.
     */
    private long mTimeLeftInMillis = START_TIME_IN_MILLIS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Pads the root by the system bar insets so that, with edge-to-edge drawing on, the form
        // is not drawn under the status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.background1));

        // The ViewModel is scoped to this activity, so it is kept across configuration changes
        // while the activity's requests are observed.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        countryCode = findViewById(R.id.countryCode);
        // Linking the picker to the phone field lets it combine the chosen country code with the
        // typed number.
        countryCode.registerCarrierNumberEditText(binding.edtUserPhone);

        // The button only starts validation; the account is created later, after the code is
        // entered.
        binding.btnRegister.setOnClickListener(v -> sendOTP());

        // finish removes this screen, so pressing back from the login screen does not return here.
        binding.txtLogin.setOnClickListener(v -> {
            startActivity(new Intent(RegistrationActivity.this, LoginActivity.class));
            finish();
        });

    }

    /**
     * Each failing check focuses its field, shows an error or toast, and hides the spinner. Only
     * when every check passes and the device reports Wi-Fi or mobile data does it move on to
     * existUserCheck.
     */
    private void sendOTP() {
        // The spinner is shown before validation, so each branch below must hide it again unless a
        // request is made.
        binding.loadingProgress.setVisibility(View.VISIBLE);
        userFirstName = binding.edtUserFirstName.getText().toString();
        userLastName = binding.edtUserLastName.getText().toString();
        userPhone = binding.edtUserPhone.getText().toString();
        userEmail = binding.edtUserEmail.getText().toString();
        userPassword = binding.edtPassword.getText().toString();
        userConfirmPassword = binding.edtConfirmPassword.getText().toString();
        // Accepts only ASCII letters, spaces and periods: "Mary Ann" and "J. Doe" match, while
        // "O'Neil" or "Anna2" do not. The empty case is caught by the isEmpty check first.
        resultFirstName = userFirstName.matches("[a-zA-Z .]+");
        resultLastName = userLastName.matches("[a-zA-Z .]+");

        String error_txt = "Required!!";
        if (userFirstName.isEmpty()) {
            binding.edtUserFirstName.requestFocus();
            binding.edtUserFirstName.setError(error_txt);
            binding.loadingProgress.setVisibility(View.GONE);
        } else if (!resultFirstName) {
            binding.edtUserFirstName.requestFocus();
            binding.edtUserFirstName.setError("Input Valid First Name!");
            binding.loadingProgress.setVisibility(View.GONE);
        } else if (userLastName.isEmpty()) {
            binding.edtUserLastName.requestFocus();
            binding.edtUserLastName.setError(error_txt);
            binding.loadingProgress.setVisibility(View.GONE);
        } else if (!resultLastName) {
            binding.edtUserLastName.requestFocus();
            binding.edtUserLastName.setError("Input Valid Last Name!");
            binding.loadingProgress.setVisibility(View.GONE);
        } else if (userPhone.isEmpty()) {
            binding.edtUserPhone.requestFocus();
            binding.edtUserPhone.setError(error_txt);
            binding.loadingProgress.setVisibility(View.GONE);
        } else if (!userPhone.matches("^[+]?[0-9]{10,15}$")) {
            binding.edtUserPhone.requestFocus();
            binding.edtUserPhone.setError("Input valid phone number!");
            binding.loadingProgress.setVisibility(View.GONE);
        } else if (userEmail.isEmpty()) {
            binding.edtUserEmail.requestFocus();
            binding.edtUserEmail.setError(error_txt);
            binding.loadingProgress.setVisibility(View.GONE);
        } else if (!isEmail(binding.edtUserEmail)) {
            binding.edtUserEmail.requestFocus();
            binding.edtUserEmail.setError("Email is not valid!!");
            binding.loadingProgress.setVisibility(View.GONE);
        } else if (userPassword.isEmpty()) {
            binding.edtPassword.requestFocus();
            binding.edtPassword.setError(error_txt);
            binding.loadingProgress.setVisibility(View.GONE);
        } else if (userPassword.length() < 4 && userConfirmPassword.length() < 4) {
            Toast.makeText(this, "Password length minimum 4 digit!", Toast.LENGTH_SHORT).show();
            binding.loadingProgress.setVisibility(View.GONE);
        } else if (!userPassword.equals(userConfirmPassword)) {
            Toast.makeText(this, "Password don't match", Toast.LENGTH_SHORT).show();
            binding.loadingProgress.setVisibility(View.GONE);
        } else {
            // Only these two exact status strings count as online. Any other value hides the
            // spinner and sends nothing, with no message.
            if (NetWorkChecking.getConnectivityStatusString(this).equals("Wifi enabled") || NetWorkChecking.getConnectivityStatusString(this).equals("Mobile data enabled")) {
                existUserCheck();
            } else {
                binding.loadingProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the code request with the stored phone and the email read again from the form. Status
     * 200 opens the code dialog, and any other status shows the server's message.
     */
    private void existUserCheck() {
        email = binding.edtUserEmail.getText().toString();

        SendOTPRequest sendOTPRequest = new SendOTPRequest();
        sendOTPRequest.setPhone(userPhone);
        sendOTPRequest.setEmail(email);

        // The observer is tied to this activity's lifecycle, so the callback runs on the main
        // thread only while the screen is active. A null response is treated as failure.
        loginViewModel.sendOTPResponse(sendOTPRequest).observe(RegistrationActivity.this, sendOTPResponse -> {
            if (sendOTPResponse != null) {
                if (sendOTPResponse.getStatusCode() == 200) {
                    showOtpVerificationDialog();
                    Toast.makeText(this, sendOTPResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    binding.loadingProgress.setVisibility(View.GONE);
                } else {
                    Toast.makeText(this, sendOTPResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    binding.loadingProgress.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(this, "Failed!!!", Toast.LENGTH_SHORT).show();
                binding.loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds the code-entry dialog, starts its countdown, wires the resend link and digit focus
     * chain, then shows it. Continue collects the digits and calls registration.
     */
    private void showOtpVerificationDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The view is inflated with no parent because the dialog supplies its own container.
        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_otp_verification, null);

        edtNumberOne = itemView.findViewById(R.id.edtNumberOne);
        edtNumberTwo = itemView.findViewById(R.id.edtNumberTwo);
        edtNumberThree = itemView.findViewById(R.id.edtNumberThree);
        edtNumberFour = itemView.findViewById(R.id.edtNumberFour);
        edtNumberFive = itemView.findViewById(R.id.edtNumberFive);
        edtNumberSix = itemView.findViewById(R.id.edtNumberSix);
        txtResendOTP = itemView.findViewById(R.id.txtResendOTP);
        txtTimer = itemView.findViewById(R.id.txtTimer);
        
        // The countdown starts before the dialog appears, and its first tick hides the resend
        // link.
        startTimer();

        txtResendOTP.setOnClickListener(view -> {
            resendOTP();
        });
        setUpOtpInputs();

        AppCompatButton btnContinue = itemView.findViewById(R.id.btnContinue);
        ImageView imgBack = itemView.findViewById(R.id.imgBack);
        builder.setView(itemView);

        AlertDialog dialog = builder.create();
        // Taps outside the dialog do not close it; the back image closes it.
        dialog.setCanceledOnTouchOutside(false);
        // A fully transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();

        // Closing here does not stop the countdown; the next startTimer or onDestroy cancels it.
        imgBack.setOnClickListener(v -> {
            dialog.dismiss();
        });

        btnContinue.setOnClickListener(v -> {
            dialog.show();

            // The code is rejected here only when all six fields are empty. If any field has text,
            // the trimmed pieces are joined, so fields holding "1", "2" and four empty strings
            // give "12".
            if (TextUtils.isEmpty(edtNumberOne.getText().toString()) &&
                    TextUtils.isEmpty(edtNumberTwo.getText().toString()) &&
                    TextUtils.isEmpty(edtNumberThree.getText().toString()) &&
                    TextUtils.isEmpty(edtNumberFour.getText().toString()) &&
                    TextUtils.isEmpty(edtNumberFive.getText().toString()) &&
                    TextUtils.isEmpty(edtNumberSix.getText().toString())) {
                Toast.makeText(this, "OTP is not valid!!!", Toast.LENGTH_SHORT).show();
            } else {
                // The digits are joined in field order: entries 4, 8, 1, 0, 2, 7 give "481027".
                String code = edtNumberOne.getText().toString().trim() + edtNumberTwo.getText().toString().trim() +
                        edtNumberThree.getText().toString().trim() + edtNumberFour.getText().toString().trim() +
                        edtNumberFive.getText().toString().trim() + edtNumberSix.getText().toString().trim();
                // The dialog closes before the request, so the result of registration is reported
                // by toast and spinner on the form screen.
                dialog.dismiss();
                registration(code);
            }
        });
    }

    /**
     * Sends the values stored by sendOTP together with the entered code. Status 200 shows the
     * server message and moves to LoginActivity; any other status or a null response shows a
     * message and stays here.
     */
    private void registration(String code) {
        binding.loadingProgress.setVisibility(View.VISIBLE);
        // The same connectivity check as sendOTP is made again because time has passed while the
        // dialog was open. When offline, only the spinner is hidden.
        if (NetWorkChecking.getConnectivityStatusString(this).equals("Wifi enabled") || NetWorkChecking.getConnectivityStatusString(this).equals("Mobile data enabled")) {
            RegistrationRequest registrationRequest = new RegistrationRequest();
            registrationRequest.setFirstName(userFirstName);
            registrationRequest.setLastName(userLastName);
            registrationRequest.setPhone(userPhone);
            registrationRequest.setEmail(userEmail);
            registrationRequest.setPassword(userPassword);
            registrationRequest.setVerificationCode(code);

            loginViewModel.registrationResponse(registrationRequest).observe(RegistrationActivity.this, registrationResponse -> {
                if (registrationResponse != null) {
                    if (registrationResponse.getStatusCode() == 200) {
                        Toast.makeText(this, registrationResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        binding.loadingProgress.setVisibility(View.GONE);
                        startActivity(new Intent(RegistrationActivity.this, LoginActivity.class));
                        // Finishing keeps the registration screen off the back stack once the
                        // account is created.
                        finish();
                    } else {
                        Toast.makeText(this, registrationResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        binding.loadingProgress.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(this, "Registration Failed!!", Toast.LENGTH_SHORT).show();
                    binding.loadingProgress.setVisibility(View.GONE);
                }
            });
        } else {
            binding.loadingProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Repeats the code request with the stored phone and email. On status 200 the countdown
     * restarts, which hides the resend link again for another sixty seconds.
     */
    private void resendOTP() {
        binding.loadingProgress.setVisibility(View.VISIBLE);
        // Like the first request, this one sends the typed phone and the email, which
        // registration submits with the code.
        SendOTPRequest sendOTPRequest = new SendOTPRequest();
        sendOTPRequest.setPhone(userPhone);
        sendOTPRequest.setEmail(email);
        loginViewModel.sendOTPResponse(sendOTPRequest).observe(RegistrationActivity.this, sendOTPResponse -> {
            if (sendOTPResponse != null) {
                if (sendOTPResponse.getStatusCode() == 200) {
                    startTimer();
                    Toast.makeText(this, sendOTPResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    binding.loadingProgress.setVisibility(View.GONE);
                } else {
                    Toast.makeText(this, sendOTPResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    binding.loadingProgress.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(this, "Failed!!!", Toast.LENGTH_SHORT).show();
                binding.loadingProgress.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps ticks from updating the dialog's views after the activity
        // is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    // Hides the resend link while counting down and shows it again when the time is up. A
    // countdown left from an earlier dialog is stopped first.
    private void startTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // A fresh timer always starts at the full sixty seconds; mTimeLeftInMillis is not used as
        // the start value.
        mCountDownTimer = new CountDownTimer(START_TIME_IN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
                // INVISIBLE rather than GONE keeps the link's space in the layout, so the timer
                // text does not shift while counting.
                txtResendOTP.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFinish() {
                // onFinish does not update the timer text, so it keeps whatever the last tick
                // wrote.
                txtResendOTP.setVisibility(View.VISIBLE);
            }
        };
        mCountDownTimer.start();
    }

    private void updateCountDownText() {
        // Integer division drops the milliseconds: 45300 ms gives 45 seconds, so 0 minutes and 45
        // seconds; 60000 gives "01 : 00".
        int minutes = (int) (mTimeLeftInMillis / 1000) / 60;
        int seconds = (int) (mTimeLeftInMillis / 1000) % 60;

        // Formats the time with the device locale, so the digits follow that locale's number
        // formatting.
        String timeLeftFormatted = String.format(Locale.getDefault(), "%02d : %02d", minutes, seconds);

        txtTimer.setText(timeLeftFormatted);
    }

    // Moves focus to the next OTP digit field once a digit is entered
    private void setUpOtpInputs() {
        // Each field's watcher moves focus one field forward; the sixth has no watcher, so focus
        // stays there after the last digit. Deleting text does not move focus back.
        edtNumberOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means a typed space alone does not advance focus.
                if (!s.toString().trim().isEmpty()) {
                    edtNumberTwo.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtNumberTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().trim().isEmpty()) {
                    edtNumberThree.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtNumberThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().trim().isEmpty()) {
                    edtNumberFour.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtNumberFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().trim().isEmpty()) {
                    edtNumberFive.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtNumberFive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().trim().isEmpty()) {
                    edtNumberSix.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public static boolean isEmail(EditText editText) {
        CharSequence email = editText.getText().toString();
        return (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }
}
