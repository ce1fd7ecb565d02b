/*
 * Checks the sign-in fields and, when the device reports Wi-Fi or mobile data, sends them through
 * LoginViewModel; a reply with status 200 and data writes six session values to PreferenceHelper,
 * then MainActivity replaces this screen. Password reset is a chain of dialogs, and each step
 * opens the next only after a 200: the email dialog calls sendResetCode, which opens the code
 * dialog, and its verified code opens the new-password dialog, which calls resetPassword. The
 * email and the verified code are passed down the chain as arguments because the last request
 * sends all three values. The login, send-code and reset calls show loadingProgress while waiting
 * and hide it when their observer fires.
 */
package com.alrorio.sentryfieldtracking.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.databinding.ActivityLoginBinding;
import com.alrorio.sentryfieldtracking.model.ForgetPasswordRequest;
import com.alrorio.sentryfieldtracking.model.LoginRequest;
import com.alrorio.sentryfieldtracking.model.OTPVerifyRequest;
import com.alrorio.sentryfieldtracking.model.ResetPasswordRequest;
import com.alrorio.sentryfieldtracking.utils.NetWorkChecking;
import com.alrorio.sentryfieldtracking.utils.PreferenceHelper;
import com.alrorio.sentryfieldtracking.viewModel.LoginViewModel;

/**
 * Sign-in screen and launcher. A successful sign-in stores the session under the keys the other
 * screens read and ProfileFragment.logOut removes, then opens MainActivity. It also runs the
 * forgot-password steps: email, emailed code, new password.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Set in onCreate and used afterwards by every handler to reach the form fields and
     * loadingProgress.
     */
    private ActivityLoginBinding binding;
    /**
     * Scoped to this activity through ViewModelProvider, so it survives rotation. All four network
     * calls go through it, and each result is observed with this activity as lifecycle owner.
     */
    private LoginViewModel loginViewModel;

    /**
     * Ids of the six single-digit boxes in layout_otp_verification, in reading order. The code
     * sent to the server is their texts joined in this order, so reordering the array reorders the
     * digits.
     */
    private static final int[] OTP_FIELDS = {R.id.edtNumberOne, R.id.edtNumberTwo, R.id.edtNumberThree,
            R.id.edtNumberFour, R.id.edtNumberFive, R.id.edtNumberSix};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge lets the layout draw behind the system bars. The insets listener below pads
        // R.id.main by the bar sizes; without that padding the form would sit under the status and
        // navigation bars.
        EdgeToEdge.enable(this);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Tints the status bar with background1, the same colour that MapViewActivity and
        // HomeFragment set.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.background1));

        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        binding.btnLoginIn.setOnClickListener(v -> login());
        binding.txtRegister.setOnClickListener(v -> startActivity(new Intent(LoginActivity.this, RegistrationActivity.class)));
        binding.txtForgetPassword.setOnClickListener(v -> showForgetPasswordDialog());
    }

    /**
     * Only the two exact strings from NetWorkChecking count as online. Any other status text,
     * including a changed wording there, counts as offline and blocks the request.
     */
    private boolean isOnline() {
        String status = NetWorkChecking.getConnectivityStatusString(this);
        return status.equals("Wifi enabled") || status.equals("Mobile data enabled");
    }

    private void login() {
        // The user id is trimmed, but the password is taken exactly as typed, so leading or
        // trailing spaces stay part of it.
        String userId = binding.edtUserID.getText().toString().trim();
        String password = binding.edtPassword.getText().toString();

        // Checks run in order and stop at the first failure: an empty id is reported before an
        // empty password, and focus moves to the field that carries the error.
        if (userId.isEmpty()) {
            binding.edtUserID.requestFocus();
            binding.edtUserID.setError("Required");
        } else if (password.isEmpty()) {
            binding.edtPassword.requestFocus();
            binding.edtPassword.setError("Required");
        } else if (isOnline()) {
            binding.loadingProgress.setVisibility(View.VISIBLE);
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.setUserId(userId);
            loginRequest.setPassword(password);

            // The observer hides the progress first, so it clears on every outcome. A null reply
            // counts as failure, only statusCode 200 with non-null data signs in, and anything
            // else shows the server's message.
            loginViewModel.loginResponse(loginRequest).observe(LoginActivity.this, loginResponse -> {
                binding.loadingProgress.setVisibility(View.GONE);
                if (loginResponse == null) {
                    Toast.makeText(this, "Login Failed!!", Toast.LENGTH_SHORT).show();
                } else if (loginResponse.getStatusCode() == 200 && loginResponse.getData() != null) {
                    // These six keys hold the session for the rest of the app. userID is stored as
                    // text, and userName joins the first and last names with one space, e.g. first
                    // "X" and last "Y" give "X Y".
                    PreferenceHelper.insertData(this, "userID", String.valueOf(loginResponse.getData().getId()));
                    PreferenceHelper.insertData(this, "userToken", loginResponse.getData().getToken());
                    PreferenceHelper.insertData(this, "userName", loginResponse.getData().getFirstName() + " " + loginResponse.getData().getLastName());
                    PreferenceHelper.insertData(this, "userEmail", loginResponse.getData().getEmail());
                    PreferenceHelper.insertData(this, "userFullName", loginResponse.getData().getFirstName());
                    PreferenceHelper.insertData(this, "userLastName", loginResponse.getData().getLastName());
                    Toast.makeText(this, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    // finish() takes the sign-in screen off the back stack, so Back from
                    // MainActivity does not return here.
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                } else {
                    Toast.makeText(this, loginResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    // Step 1: the account's email, to which the server sends a code
    private void showForgetPasswordDialog() {
        // A bare EditText built in code is the dialog's only view. The email is trimmed when Send
        // code is pressed and passed with openCodeDialog true, so a success moves on to step 2.
        EditText edtEmail = new EditText(this);
        edtEmail.setHint("Email");
        edtEmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        new AlertDialog.Builder(this)
                .setTitle("Forgot password")
                .setView(edtEmail)
                .setPositiveButton("Send code", (d, which) -> sendResetCode(edtEmail.getText().toString().trim(), true))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * openCodeDialog tells a first send, which opens the code dialog on a 200, from a resend
     * inside that dialog. A resend passes false, so a second code dialog is not stacked on the
     * open one.
     */
    private void sendResetCode(String email, boolean openCodeDialog) {
        // An empty email and an offline device both stop here with the same toast, before any
        // progress is shown.
        if (email.isEmpty() || !isOnline()) {
            Toast.makeText(this, "Email is not valid!!", Toast.LENGTH_SHORT).show();
            return;
        }
        binding.loadingProgress.setVisibility(View.VISIBLE);
        ForgetPasswordRequest request = new ForgetPasswordRequest();
        request.setEmail(email);
        loginViewModel.forgetPasswordResponse(request).observe(this, response -> {
            binding.loadingProgress.setVisibility(View.GONE);
            if (response == null) {
                Toast.makeText(this, "Failed!!!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Any non-null reply shows its message whatever the status, so a failed send still
            // tells the user why; only a 200 moves on.
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            if (response.getStatusCode() == 200 && openCodeDialog) {
                showResetCodeDialog(email);
            }
        });
    }

    // Step 2: the six-digit code, in the same dialog layout that registration uses
    private void showResetCodeDialog(String email) {
        // The countdown text from the shared layout is hidden here. Resend calls sendResetCode
        // with false, which asks for a fresh code without opening another dialog.
        View itemView = LayoutInflater.from(this).inflate(R.layout.layout_otp_verification, null);
        itemView.findViewById(R.id.txtTimer).setVisibility(View.GONE);
        TextView txtResendOTP = itemView.findViewById(R.id.txtResendOTP);
        txtResendOTP.setOnClickListener(v -> sendResetCode(email, false));

        AlertDialog dialog = new AlertDialog.Builder(this).setView(itemView).create();
        // Touches outside the dialog do not close it, so typed digits are not lost by a stray tap;
        // imgBack dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        // Colour 0 is fully transparent ARGB, so only the inflated layout's own background shows
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();

        itemView.findViewById(R.id.imgBack).setOnClickListener(v -> dialog.dismiss());
        itemView.findViewById(R.id.btnContinue).setOnClickListener(v -> {
            // Joins the six boxes in OTP_FIELDS order, each one trimmed; e.g. boxes 1,2,3,4,5,6
            // give "123456". Only an all-empty result is refused here, and any other text, even
            // one shorter than six digits, is left to the server to judge.
            StringBuilder code = new StringBuilder();
            for (int id : OTP_FIELDS) {
                code.append(((TextView) itemView.findViewById(id)).getText().toString().trim());
            }
            if (code.length() == 0) {
                Toast.makeText(this, "OTP is not valid!!!", Toast.LENGTH_SHORT).show();
                return;
            }
            OTPVerifyRequest request = new OTPVerifyRequest();
            request.setEmail(email);
            request.setOtp(code.toString());
            // No progress bar is shown for this call. On a 200 the code dialog closes and the same
            // email and code move on, because the reset request sends the verified code again.
            loginViewModel.otpVerifyResponse(request).observe(this, response -> {
                if (response == null) {
                    Toast.makeText(this, "Failed!!!", Toast.LENGTH_SHORT).show();
                } else if (response.getStatusCode() == 200) {
                    dialog.dismiss();
                    showNewPasswordDialog(email, code.toString());
                } else {
                    Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    // Step 3: the new password, twice
    private void showNewPasswordDialog(String email, String code) {
        // Two fields built in code are stacked in a vertical LinearLayout, and the loop gives both
        // the same password input type.
        EditText edtNewPassword = new EditText(this);
        edtNewPassword.setHint("New password");
        EditText edtConfirmPassword = new EditText(this);
        edtConfirmPassword.setHint("Confirm password");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (EditText editText : new EditText[]{edtNewPassword, edtConfirmPassword}) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            layout.addView(editText);
        }
        new AlertDialog.Builder(this)
                .setTitle("New password")
                .setView(layout)
                .setPositiveButton("Reset", (d, which) -> {
                    // The checks run inside the button handler, and AlertDialog closes after any
                    // positive click. A too-short or mismatched password therefore closes the
                    // dialog with only a toast, and since nothing here reopens it, another try
                    // starts again from the email step.
                    String newPassword = edtNewPassword.getText().toString();
                    // The minimum is 4 characters: e.g. "abc" is refused, while "abcd" passes if
                    // the confirm field matches it exactly, untrimmed.
                    if (newPassword.length() < 4) {
                        Toast.makeText(this, "Password length minimum 4 digit!", Toast.LENGTH_SHORT).show();
                    } else if (!newPassword.equals(edtConfirmPassword.getText().toString())) {
                        Toast.makeText(this, "Password don't match", Toast.LENGTH_SHORT).show();
                    } else {
                        resetPassword(email, code, newPassword);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Sends the email, the verified code and the new password together. The result is reported
     * only by a toast, with null shown as a failure, and the sign-in form stays as it was for the
     * user to sign in.
     */
    private void resetPassword(String email, String code, String newPassword) {
        binding.loadingProgress.setVisibility(View.VISIBLE);
        ResetPasswordRequest request = new ResetPasswordRequest();
        request.setEmail(email);
        request.setOtp(code);
        request.setNewPassword(newPassword);
        loginViewModel.resetPasswordResponse(request).observe(this, response -> {
            binding.loadingProgress.setVisibility(View.GONE);
            Toast.makeText(this, response == null ? "Failed!!!" : response.getMessage(), Toast.LENGTH_SHORT).show();
        });
    }
}
