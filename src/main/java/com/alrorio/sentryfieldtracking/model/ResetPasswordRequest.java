/*
 * Body of the reset-password call: the email, the code under "otp" and the new password under
 * "new_password"; Gson leaves out unset fields.
 */
package com.alrorio.sentryfieldtracking.model;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {
    @SerializedName("email")
    private String email;
    @SerializedName("otp")
    private String otp;
    @SerializedName("new_password")
    private String newPassword;

    public void setEmail(String email) { this.email = email; }
    public void setOtp(String otp) { this.otp = otp; }
    public void setNewPassword(String newPassword) { this.newPassword = newPassword; }
}
