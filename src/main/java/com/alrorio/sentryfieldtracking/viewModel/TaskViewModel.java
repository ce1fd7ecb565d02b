/*
 * Gives screens LiveData access to token-authenticated task and account operations: task list and
 * history, one task's details, task update with uploaded files, weather info, profile update and
 * password change. Every method passes its arguments in the same order to one TaskRepo and returns
 * that repo's LiveData. No token or other state is held here, so the caller supplies the auth
 * token on each call.
 */
package com.alrorio.sentryfieldtracking.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alrorio.sentryfieldtracking.model.ChangePasswordRequest;
import com.alrorio.sentryfieldtracking.model.ChangePasswordResponse;
import com.alrorio.sentryfieldtracking.model.TaskDetailsResponse;
import com.alrorio.sentryfieldtracking.model.TaskListResponse;
import com.alrorio.sentryfieldtracking.model.TaskUpdateResponse;
import com.alrorio.sentryfieldtracking.model.UserProfileDataResponse;
import com.alrorio.sentryfieldtracking.model.UserProfileUpdateRequest;
import com.alrorio.sentryfieldtracking.model.WeatherInfoResponse;
import com.alrorio.sentryfieldtracking.repository.TaskRepo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TaskViewModel extends ViewModel {
    /**
     * One repo per ViewModel instance, shared by all seven methods.
     */
    private final TaskRepo repo = new TaskRepo();



    public LiveData<TaskListResponse> taskListResponse(String auth_token) {
        return repo.taskListDataResponse(auth_token);
    }

    public LiveData<TaskDetailsResponse> taskDetailsResponse(String auth_token, int task_id) {
        return repo.taskDetailsResponse(auth_token,task_id);
    }

    /**
     * Forwards a multipart update. Text values arrive as RequestBody entries keyed by String, and
     * the two single Parts and the list of Parts are passed through exactly as the caller built
     * them.
     */
    public LiveData<TaskUpdateResponse> taskUpdateResponse(String auth_token, int task_id, Map<String, RequestBody> stringHashMap, MultipartBody.Part filePart_1, MultipartBody.Part filePart_2, List<MultipartBody.Part> pdfFile) {
        return repo.taskUpdateResponse(auth_token,task_id,stringHashMap,filePart_1,filePart_2,pdfFile);
    }

    public LiveData<WeatherInfoResponse> getWeatherInfo(String auth_token) {
        return repo.getWeatherInfo(auth_token);
    }

    /**
     * Delegates to the repo's userUpdate, and the result is the profile data response type.
     */
    public LiveData<UserProfileDataResponse> updateProfileResponse(String auth_token, UserProfileUpdateRequest request) {
        return repo.userUpdate(auth_token, request);
    }

    public LiveData<ChangePasswordResponse> changePasswordResponse(String auth_token, ChangePasswordRequest request) {
        return repo.changePasswordResponse(auth_token, request);
    }
    public LiveData<TaskListResponse> taskListHistoryResponse(String auth_token) {
        return repo.taskListHistoryDataResponse(auth_token);
    }
}
