/*
 * Wraps the session-bound endpoints. Each method turns the raw token into the header value with
 * ApiClient.auth, builds the Call and returns the LiveData from ApiClient.enqueue. The repository
 * holds no token itself, so every call uses whatever token the caller passes.
 */
package com.alrorio.sentryfieldtracking.repository;

import androidx.lifecycle.LiveData;

import com.alrorio.sentryfieldtracking.model.ChangePasswordRequest;
import com.alrorio.sentryfieldtracking.model.ChangePasswordResponse;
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

/**
 * Task, weather and profile calls for the signed-in user, whose token each call takes.
 */
public class TaskRepo {

    private final ApiService api = ApiClient.service();

    /**
     * A token "abc" goes out as Authorization: Token abc, and an empty token still sends "Token "
     * with nothing after it.
     */
    public LiveData<TaskListResponse> taskListDataResponse(String auth_token) {
        return ApiClient.enqueue(api.taskList(ApiClient.auth(auth_token)), TaskListResponse.class);
    }

    /**
     * History and current tasks share TaskListResponse, so both answers parse the same way.
     */
    public LiveData<TaskListResponse> taskListHistoryDataResponse(String auth_token) {
        return ApiClient.enqueue(api.taskHistory(ApiClient.auth(auth_token)), TaskListResponse.class);
    }

    public LiveData<TaskDetailsResponse> taskDetailsResponse(String auth_token, int task_id) {
        return ApiClient.enqueue(api.taskDetails(ApiClient.auth(auth_token), task_id), TaskDetailsResponse.class);
    }

    /**
     * Passes the fields map and all three file arguments through unchanged; a null filePart_1 or
     * filePart_2 is left out of the multipart request.
     */
    public LiveData<TaskUpdateResponse> taskUpdateResponse(String auth_token, int task_id, Map<String, RequestBody> stringHashMap, MultipartBody.Part filePart_1, MultipartBody.Part filePart_2, List<MultipartBody.Part> pdfFile) {
        return ApiClient.enqueue(api.taskUpdate(ApiClient.auth(auth_token), task_id, stringHashMap, filePart_1, filePart_2, pdfFile), TaskUpdateResponse.class);
    }

    /**
     * A null posted value means the call failed or its error body could not be read, and
     * ToolbarHeader.showWeather then leaves the header unchanged.
     */
    public LiveData<WeatherInfoResponse> getWeatherInfo(String auth_token) {
        return ApiClient.enqueue(api.weather(ApiClient.auth(auth_token)), WeatherInfoResponse.class);
    }

    public LiveData<UserProfileDataResponse> userUpdate(String auth_token, UserProfileUpdateRequest request) {
        return ApiClient.enqueue(api.updateProfile(ApiClient.auth(auth_token), request), UserProfileDataResponse.class);
    }

    public LiveData<ChangePasswordResponse> changePasswordResponse(String auth_token, ChangePasswordRequest request) {
        return ApiClient.enqueue(api.changePassword(ApiClient.auth(auth_token), request), ChangePasswordResponse.class);
    }
}
