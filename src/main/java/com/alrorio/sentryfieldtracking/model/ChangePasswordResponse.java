package com.alrorio.sentryfieldtracking.model;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordResponse {
    /**
     * Boxed, so a body without "status_code" reads as null.
     */
    @SerializedName("status_code")
    private Integer statusCode;
    @SerializedName("message")
    private String message;

    public Integer getStatusCode() { return statusCode; }
    public String getMessage() { return message; }
}
