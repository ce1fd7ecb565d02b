/*
 * Answer of the exist-user call; a body without "exist" reads as false and one without
 * "status_code" reads as 0, since both are primitives.
 */
package com.alrorio.sentryfieldtracking.model;

import com.google.gson.annotations.SerializedName;

public class ExistUserCheckResponse {
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("exist")
    private boolean exist;

    public int getStatusCode() { return statusCode; }
    public String getMessage() { return message; }
    public boolean isExist() { return exist; }
}
