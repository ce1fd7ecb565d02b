/*
 * Body of the forget-password call, sent as a single email key.
 */
package com.alrorio.sentryfieldtracking.model;

import com.google.gson.annotations.SerializedName;

public class ForgetPasswordRequest {
    @SerializedName("email")
    private String email;

    public void setEmail(String email) { this.email = email; }
}
