package com.alrorio.sentryfieldtracking.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit service for the backend, and the bridge from a call to LiveData.
 */
final class ApiClient {

    static final String BASE_URL = "http://files.example:8040/";

    private static final Gson gson = new Gson();
    private static ApiService service;

    private ApiClient() {
    }

    static synchronized ApiService service() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    static String auth(String token) {
        return "Token " + token;
    }

    /**
     * Runs the call and posts its answer. An error status still posts the body that came with it
     * (status code and message); a failed call or an unreadable body posts null.
     */
    static <T> LiveData<T> enqueue(Call<T> call, Class<T> type) {
        MutableLiveData<T> data = new MutableLiveData<>();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    data.postValue(response.body());
                    return;
                }
                T error = null;
                try {
                    error = gson.fromJson(response.errorBody().charStream(), type);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                data.postValue(error);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                data.postValue(null);
            }
        });
        return data;
    }
}
