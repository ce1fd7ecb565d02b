/*
 * Body of the register call, with one JSON key per field under the snake_case names shown. Gson
 * leaves out any field whose setter was never called, so the server sees that key missing rather
 * than null.
 */
package com.alrorio.sentryfieldtracking.model;

import com.google.gson.annotations.SerializedName;

public class RegistrationRequest {
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    /**
     * Sent as "verification_code", a different key from the "otp" that the verify and reset bodies
     * use.
     */
    @SerializedName("verification_code")
    private String verificationCode;

    public void setFirstName(String firstName) { this.firstName = firstName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setEmail(String email) { this.email = email; }
    public void setPassword(String password) { this.password = password; }
    public void setVerificationCode(String verificationCode) { this.verificationCode = verificationCode; }
}
