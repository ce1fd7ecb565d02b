/*
 * Body of the verify-OTP call, pairing the account email with the code under the "otp" key.
 */
package com.alrorio.sentryfieldtracking.model;

import com.google.gson.annotations.SerializedName;

public class OTPVerifyRequest {
    @SerializedName("email")
    private String email;
    @SerializedName("otp")
    private String otp;

    public void setEmail(String email) { this.email = email; }
    public void setOtp(String otp) { this.otp = otp; }
}
