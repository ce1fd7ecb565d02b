package com.alrorio.sentryfieldtracking.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user ID is the account's email or phone number.
 */
public class LoginRequest {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("password")
    private String password;

    public void setUserId(String userId) { this.userId = userId; }
    public void setPassword(String password) { this.password = password; }
}
