/*
 * Gives the UI LiveData access to sign-in, registration, forgotten and reset password, OTP send
 * and verify, and the existing-user check. Each method hands its request object straight to one
 * shared LoginRepo and returns whatever LiveData that repo method gives back. Nothing is cached or
 * transformed here, and the caller must observe the returned LiveData to receive the response.
 */
package com.alrorio.sentryfieldtracking.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.sentryfieldtracking.model.ExistUserCheckRequest;
import com.alrorio.sentryfieldtracking.model.ExistUserCheckResponse;
import com.alrorio.sentryfieldtracking.model.ForgetPasswordRequest;
import com.alrorio.sentryfieldtracking.model.ForgetPasswordResponse;
import com.alrorio.sentryfieldtracking.model.LoginRequest;
import com.alrorio.sentryfieldtracking.model.LoginResponse;
import com.alrorio.sentryfieldtracking.model.OTPVerifyRequest;
import com.alrorio.sentryfieldtracking.model.OTPVerifyResponse;
import com.alrorio.sentryfieldtracking.model.RegistrationRequest;
import com.alrorio.sentryfieldtracking.model.RegistrationResponse;
import com.alrorio.sentryfieldtracking.model.ResetPasswordRequest;
import com.alrorio.sentryfieldtracking.model.ResetPasswordResponse;
import com.alrorio.sentryfieldtracking.model.SendOTPRequest;
import com.alrorio.sentryfieldtracking.model.SendOTPResponse;
import com.alrorio.sentryfieldtracking.repository.LoginRepo;

public class LoginViewModel extends ViewModel {
    /**
     * Created once per ViewModel instance, so all seven methods share this repo. It lives as long
     * as the ViewModel, which the Android lifecycle keeps across configuration changes.
     */
    private final LoginRepo repo = new LoginRepo();



    public LiveData<LoginResponse> loginResponse(LoginRequest request) {
        return repo.loginResponse(request);
    }

    public LiveData<RegistrationResponse> registrationResponse(RegistrationRequest request) {
        return repo.registrationResponse(request);
    }

    public LiveData<ForgetPasswordResponse> forgetPasswordResponse(ForgetPasswordRequest request) {
        return repo.forgetPasswordResponse(request);
    }
    /**
     * Maps onto the repo's otpVerificationResponse method, whose name differs from this one, so a
     * search for the repo method should use that name.
     */
    public LiveData<OTPVerifyResponse> otpVerifyResponse(OTPVerifyRequest request) {
        return repo.otpVerificationResponse(request);
    }

    public LiveData<SendOTPResponse> sendOTPResponse(SendOTPRequest request) {
        return repo.sendOTPResponse(request);
    }

    public LiveData<ResetPasswordResponse> resetPasswordResponse(ResetPasswordRequest request) {
        return repo.resetPasswordResponse(request);
    }

    public LiveData<ExistUserCheckResponse> existUserCheckResponse(ExistUserCheckRequest request) {
        return repo.existUserCheckResponse(request);
    }

}
