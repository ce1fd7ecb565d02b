/*
 * Gives the account screens one method per sign-in, sign-up and recovery call. Each method builds
 * a fresh Retrofit Call and hands it to ApiClient.enqueue. Every method returns a new LiveData, so
 * calling one twice sends two requests, and an observer of the first LiveData never sees the
 * second answer.
 */
package com.alrorio.sentryfieldtracking.repository;

import androidx.lifecycle.LiveData;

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

/**
 * Account calls. Each returns a new LiveData that gets the answer, or null when the call failed.
 */
public class LoginRepo {

    /**
     * Taken once per repository from ApiClient's shared service, which the first call to service
     * builds under a lock.
     */
    private final ApiService api = ApiClient.service();

    /**
     * An error status still posts a LoginResponse parsed from the error body, so the caller must
     * check its status code and not only test for null.
     */
    public LiveData<LoginResponse> loginResponse(LoginRequest request) {
        return ApiClient.enqueue(api.login(request), LoginResponse.class);
    }

    public LiveData<RegistrationResponse> registrationResponse(RegistrationRequest request) {
        return ApiClient.enqueue(api.register(request), RegistrationResponse.class);
    }

    public LiveData<ForgetPasswordResponse> forgetPasswordResponse(ForgetPasswordRequest request) {
        return ApiClient.enqueue(api.forgetPassword(request), ForgetPasswordResponse.class);
    }

    /**
     * The answer arrives through postValue, so observers get it on the main thread, after this
     * method has already returned.
     */
    public LiveData<OTPVerifyResponse> otpVerificationResponse(OTPVerifyRequest request) {
        return ApiClient.enqueue(api.verifyOTP(request), OTPVerifyResponse.class);
    }

    /**
     * Like every method here, this sends no Authorization header.
     */
    public LiveData<SendOTPResponse> sendOTPResponse(SendOTPRequest request) {
        return ApiClient.enqueue(api.sendOTP(request), SendOTPResponse.class);
    }

    public LiveData<ResetPasswordResponse> resetPasswordResponse(ResetPasswordRequest request) {
        return ApiClient.enqueue(api.resetPassword(request), ResetPasswordResponse.class);
    }

    public LiveData<ExistUserCheckResponse> existUserCheckResponse(ExistUserCheckRequest request) {
        return ApiClient.enqueue(api.existUserCheck(request), ExistUserCheckResponse.class);
    }
}
