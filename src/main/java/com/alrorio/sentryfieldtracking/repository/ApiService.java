/*
 * Declares every backend endpoint as a Retrofit method. ApiClient builds the one implementation,
 * and the repositories call it and hand each Call to ApiClient.enqueue. Paths are relative to
 * ApiClient.BASE_URL, so a path starting with a slash would drop any path part of that URL. The
 * seven account calls before taskList send JSON bodies with no session header; every later call
 * takes the header value built by ApiClient.auth.
 */
package com.alrorio.sentryfieldtracking.repository;

import com.alrorio.sentryfieldtracking.model.ChangePasswordRequest;
import com.alrorio.sentryfieldtracking.model.ChangePasswordResponse;
import com.alrorio.sentryfieldtracking.model.ExistUserCheckRequest;
import com.alrorio.sentryfieldtracking.model.ExistUserCheckResponse;
import com.alrorio.sentryfieldtracking.model.ForgetPasswordRequest;
import com.alrorio.sentryfieldtracking.model.ForgetPasswordResponse;
import com.alrorio.sentryfieldtracking.model.LoginRequest;
import com.alrorio.sentryfieldtracking.model.LoginResponse;
import com.alrorio.sentryfieldtracking.model.OTPVerifyRequest;
import com.alrorio.sentryfieldtracking.model.OTPVerifyResponse;
import com.alrorio.sentryfieldtracking.model.RegistrationRequest;
import com.alrorio.sentryfieldtracking.model.RegistrationResponse;
import com.alrorio.sentryfieldtracking.model.ResetPasswordRequest;
import com.alrorio.sentryfieldtracking.model.ResetPasswordResponse;
import com.alrorio.sentryfieldtracking.model.SendOTPRequest;
import com.alrorio.sentryfieldtracking.model.SendOTPResponse;
import com.alrorio.sentryfieldtracking.model.TaskDetailsResponse;
import com.alrorio.sentryfieldtracking.model.TaskListResponse;
import com.alrorio.sentryfieldtracking.model.TaskUpdateResponse;
import com.alrorio.sentryfieldtracking.model.UserProfileDataResponse;
import com.alrorio.sentryfieldtracking.model.UserProfileUpdateRequest;
import com.alrorio.sentryfieldtracking.model.WeatherInfoResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

/**
 * The backend's calls. Calls that need a session take "Token <token>" as the Authorization header.
 */
public interface ApiService {

    /**
     * Its answer carries the token that the session-bound calls below need.
     */
    @POST("api/login/")
    Call<LoginResponse> login(@Body LoginRequest request);

    @POST("api/send-otp/")
    Call<SendOTPResponse> sendOTP(@Body SendOTPRequest request);

    /**
     * One body carries the profile fields, the password and the verification code together.
     */
    @POST("api/register/")
    Call<RegistrationResponse> register(@Body RegistrationRequest request);

    /**
     * Answers with the exist flag for one email.
     */
    @POST("api/exist-user/")
    Call<ExistUserCheckResponse> existUserCheck(@Body ExistUserCheckRequest request);

    /**
     * Takes only the email.
     */
    @POST("api/forget-password/")
    Call<ForgetPasswordResponse> forgetPassword(@Body ForgetPasswordRequest request);

    /**
     * Shares the "otp" key with reset-password, whose body sends the code again along with the new
     * password.
     */
    @POST("api/verify-otp/")
    Call<OTPVerifyResponse> verifyOTP(@Body OTPVerifyRequest request);

    @POST("api/reset-password/")
    Call<ResetPasswordResponse> resetPassword(@Body ResetPasswordRequest request);

    @GET("api/tasks/")
    Call<TaskListResponse> taskList(@Header("Authorization") String auth);

    /**
     * Uses the same answer type as taskList, so both lists parse the same way.
     */
    @GET("api/tasks/history/")
    Call<TaskListResponse> taskHistory(@Header("Authorization") String auth);

    /**
     * The task id replaces {id}; for id 42 the request goes to api/tasks/42/ on the base URL, the
     * same path the multipart update patches.
     */
    @GET("api/tasks/{id}/")
    Call<TaskDetailsResponse> taskDetails(@Header("Authorization") String auth, @Path("id") int taskId);

    /**
     * Null file parts are left out of the request.
     */
    @Multipart
    @PATCH("api/tasks/{id}/")
    Call<TaskUpdateResponse> taskUpdate(@Header("Authorization") String auth, @Path("id") int taskId,
                                        @PartMap Map<String, RequestBody> fields,
                                        @Part MultipartBody.Part documentPhoto,
                                        @Part MultipartBody.Part documentPhoto2,
                                        @Part List<MultipartBody.Part> files);

    /**
     * Takes no location parameter; the request carries only the session header.
     */
    @GET("api/weather/")
    Call<WeatherInfoResponse> weather(@Header("Authorization") String auth);

    /**
     * A PUT with a JSON body; the answer holds only a status code and a message.
     */
    @PUT("api/profile/")
    Call<UserProfileDataResponse> updateProfile(@Header("Authorization") String auth, @Body UserProfileUpdateRequest request);

    /**
     * Needs both the session header and the old password in the body.
     */
    @POST("api/change-password/")
    Call<ChangePasswordResponse> changePassword(@Header("Authorization") String auth, @Body ChangePasswordRequest request);
}
