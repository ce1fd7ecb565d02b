/*
 * Body of the change-password call; Gson writes the two fields as old_password and new_password,
 * and leaves out a field that was never set.
 */
package com.alrorio.sentryfieldtracking.model;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {
    @SerializedName("old_password")
    private String oldPassword;
    @SerializedName("new_password")
    private String newPassword;

    public void setOldPassword(String oldPassword) { this.oldPassword = oldPassword; }
    public void setNewPassword(String newPassword) { this.newPassword = newPassword; }
}
