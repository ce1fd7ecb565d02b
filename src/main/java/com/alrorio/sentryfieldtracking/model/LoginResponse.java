/*
 * Answer of the login call. On success getData carries the session: the token, which TaskRepo's
 * calls turn into the header "Token <token>", plus the user's id, names and email. A missing
 * "status_code" reads as 0.
 */
package com.alrorio.sentryfieldtracking.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Data data;

    public int getStatusCode() { return statusCode; }
    public String getMessage() { return message; }
    /**
     * Null when the sign-in was refused.
     */
    public Data getData() { return data; }

    /**
     * "id" is the same number that a task carries as assigned_to.id for this user.
     */
    public static class Data {
        /**
         * Holds only the bare token; ApiClient.auth adds the "Token " prefix when each call is
         * made.
         */
        @SerializedName("token")
        private String token;
        @SerializedName("id")
        private int id;
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        @SerializedName("email")
        private String email;

        public String getToken() { return token; }
        public int getId() { return id; }
        public String getFirstName() { return firstName; }
        public String getLastName() { return lastName; }
        public String getEmail() { return email; }
    }
}
