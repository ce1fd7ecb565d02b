/*
 * Body of the send-OTP call, with phone and email; Gson drops a field left unset from the JSON.
 */
package com.alrorio.sentryfieldtracking.model;

import com.google.gson.annotations.SerializedName;

public class SendOTPRequest {
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;

    public void setPhone(String phone) { this.phone = phone; }
    public void setEmail(String email) { this.email = email; }
}
