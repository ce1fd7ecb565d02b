/*
 * Shows a dashboard with a greeting, a clock that ticks every second, current weather and a task
 * list split into New, Pending and Submitted cards. After the view is inflated, init reads the
 * stored user ID and token and, if both are present, starts the task and weather requests through
 * the TaskViewModel. Each task result replaces taskList; a card tap, the fragment arguments or a
 * broadcast status then choose which status code ("0", "1" or "2") is shown. setAdapterValue
 * rebuilds the adapter each time, and the search box filters whichever adapter is current.
 * onAttach must run before the clock starts, because the timer posts its updates through the
 * cached activity.
 */
package com.alrorio.sentryfieldtracking.view.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.adapter.TaskListAdapter;
import com.alrorio.sentryfieldtracking.databinding.FragmentTaskBinding;
import com.alrorio.sentryfieldtracking.model.TaskListResponse;
import com.alrorio.sentryfieldtracking.model.WeatherInfoResponse;
import com.alrorio.sentryfieldtracking.utils.NetWorkChecking;
import com.alrorio.sentryfieldtracking.utils.PreferenceHelper;
import com.alrorio.sentryfieldtracking.view.activity.MainActivity;
import com.alrorio.sentryfieldtracking.view.activity.WhatToDoActivity;
import com.alrorio.sentryfieldtracking.viewModel.TaskViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TaskFragment extends Fragment {

    private FragmentTaskBinding binding;
    /**
     * Raw value read from the "select_value" argument; it only decides the starting card after a
     * normal fetch.
     */
    private String selectValue;
    private String token;
    private String userId;
    /**
     * Status code from the last broadcast; "1" selects the Pending card and any other value
     * selects Submitted, and the raw code is also used as the filter.
     */
    private String status_submit;
    /**
     * Cached from onAttach and used by the timer thread to reach the UI thread.
     */
    private MainActivity activity;
    /**
     * Null until the first card selection, so typing in the search box does nothing before tasks
     * load; it is replaced on every selection.
     */
    private TaskListAdapter taskListAdapter;
    /**
     * Unfiltered tasks from the latest successful response; it starts empty so a card tap before
     * data arrives shows zero tasks instead of failing.
     */
    private List<TaskListResponse.Data> taskList;
    private TextView txtLocation, txtWeatherStatus, txtWeatherTemp, txtHumidity, txtDate, txtTime;
    private TextView txtUserName;
    private AppCompatImageView imgConditionImage;
    private TaskViewModel taskListViewModel;
    /**
     * Created in currentDateTime and cancelled in onDestroyView; each new view creates a new
     * timer.
     */
    private Timer timer;
    private BroadcastReceiver statusReceiver;

    /**
     * Each card key maps to a task status code in updateCardSelection: NEW to "0", PENDING to "1",
     * SUBMIT to "2".
     */
    private static final String SELECT_VALUE_KEY = "select_value";
    private static final String STATUS_NEW = "NEW";
    private static final String STATUS_PENDING = "PENDING";
    private static final String STATUS_SUBMITTED = "SUBMIT";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentTaskBinding.inflate(inflater, container, false);
        // Must follow inflation, since every step in init reads from binding.
        init();
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (MainActivity) context;
    }

    /**
     * Order matters: initializeUIComponents creates the view model and the empty list before
     * retrieveUserData can start a fetch that uses them.
     */
    private void init() {
        setupStatusBarColor();
        initializeUIComponents();
        retrieveUserData();
        setupCardClickListeners();
        setupSearchInput();

        // Runs a fresh fetch only when the broadcast carries a STATUS extra. The fetch then
        // selects the card from that status instead of from the fragment arguments. The receiver
        // is unregistered with the view.
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                status_submit = intent.getStringExtra("STATUS");
                if (status_submit != null) {
                    // Show selected Submit data
                    fetchTaskList(token, true);
                }
            }
        };
        // Registered on the app-local broadcast manager, so only broadcasts sent inside this
        // process with WhatToDoActivity's action reach the receiver.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(statusReceiver, new IntentFilter(WhatToDoActivity.ACTION_TASK_BROADCAST));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in init; cancelling the timer stops the clock task from
        // posting updates to views that no longer exist.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(statusReceiver);
        timer.cancel();
    }

    private void setupStatusBarColor() {
        Window window = getActivity().getWindow();
        window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.background1));
    }

    private void initializeUIComponents() {
        txtUserName = binding.getRoot().findViewById(R.id.txtUserName);
        txtDate = binding.getRoot().findViewById(R.id.txtDate);
        txtTime = binding.getRoot().findViewById(R.id.txtTime);
        // Shows the stored user name after "Welcome ", as read from preferences.
        txtUserName.setText("Welcome " + PreferenceHelper.retriveData(getContext(), "userName"));
        txtLocation = binding.getRoot().findViewById(R.id.txtLocation);
        txtWeatherStatus = binding.getRoot().findViewById(R.id.txtWeatherStatus);
        txtWeatherTemp = binding.getRoot().findViewById(R.id.txtWeatherTemp);
        txtHumidity = binding.getRoot().findViewById(R.id.txtHumidity);
        imgConditionImage = binding.getRoot().findViewById(R.id.imgConditionImage);

        currentDateTime();
        // A provider keyed to this fragment returns the same view model instance for as long as
        // the fragment exists.
        taskListViewModel = new ViewModelProvider(this).get(TaskViewModel.class);
        binding.recyclerTaskList.setLayoutManager(new LinearLayoutManager(requireContext()));
        taskList = new ArrayList<>();
    }

    private void currentDateTime() {
        timer = new Timer();
        // The first run is immediate, then it repeats every 1000 ms until the view is destroyed.
        // "hh:mm:ss aa" gives 12-hour time with a marker, e.g. "03:07:09 PM".
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // current date
                long date = System.currentTimeMillis();
                // Formats the day as two digits, the short month name and a four-digit year, using
                // the device's default locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
                String currentDate = dateFormat.format(date);
                // Views may only be touched on the UI thread
                activity.runOnUiThread(() -> txtDate.setText(currentDate));
                // current time
                String currentTime = new SimpleDateFormat("hh:mm:ss aa").format(new Date());
                activity.runOnUiThread(() -> txtTime.setText(currentTime));
            }
        }, 0, 1000);
    }

    private void retrieveUserData() {
        // Both values are read from preferences, where the login flow is expected to have stored
        // them.
        userId = PreferenceHelper.retriveData(requireContext(), "userID");
        token = PreferenceHelper.retriveData(requireContext(), "userToken");

        // If either value is empty, nothing is fetched, so the task list stays empty and each card
        // shows "Total Task: 0".
        if (userId.isEmpty() || token.isEmpty()) {
            showToast("Token or User ID Not Found");
        } else {
            // false means the first card comes from the fragment arguments through callAdapter,
            // not from a broadcast status.
            fetchTaskList(token, false);
            getWeatherInfo(token);
        }
    }

    private void getWeatherInfo(String token) {
        // Weather is requested only when the connectivity string matches one of these two exact
        // values; otherwise the weather views keep their layout defaults.
        if (NetWorkChecking.getConnectivityStatusString(getContext()).equals("Wifi enabled") ||
                NetWorkChecking.getConnectivityStatusString(getContext()).equals("Mobile data enabled")) {

            // getWeather receives each value the LiveData emits while the view is active.
            taskListViewModel.getWeatherInfo(token).observe(getViewLifecycleOwner(), this::getWeather);
        }
    }

    private void getWeather(WeatherInfoResponse weatherInfoResponse) {
        // A null response or a null data object leaves every weather view unchanged.
        if (weatherInfoResponse != null && weatherInfoResponse.getData() != null) {
            String weatherTemp = weatherInfoResponse.getData().getWeatherTemperature();
            String weatherHumidity = weatherInfoResponse.getData().getWeatherHumidity();

            // Use a switch case based on the weather condition
            switch (weatherInfoResponse.getData().getWeatherDescription()) {
                case "Clear sky":
                case "Mainly clear":
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.sunny);//Set the sunny image

                    break;

                case "Rain":
                case "Rain showers":
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.rainy); // Set the rain image
                    break;

                case "Partly cloudy":
                case "Overcast":
                case "scattered clouds":
                case "broken clouds":
                case "overcast clouds":
                case "partly cloudy":

                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                   imgConditionImage.setImageResource(R.drawable.ic_cloudy); // Set the cloudy image
                    break;

                case "Drizzle":
                case "patchy rain possible":
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.partly_rainy); // Set the rainy image
                    break;

                case "Fog":
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.ic_haze); // Set the foggy image
                    break;

                case "Thunderstorm":
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.strom); // Set the thunderstorm image
                    break;

                case "windy":
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.windy); // Set the windy image
                    break;

                default:
                    // Handle unknown weather conditions
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.ic_haze); // Set a default image
                    break;
            }


            String weatherCity = weatherInfoResponse.getData().getWeatherCity();


            // Temperature, city and humidity are shown exactly as received, with no units added.
            txtWeatherTemp.setText(weatherTemp);
            txtLocation.setText(weatherCity);
            txtHumidity.setText(weatherHumidity);

        }
    }


    private void setupCardClickListeners() {
        binding.cvNew.setOnClickListener(v -> updateCardSelection(STATUS_NEW));
        binding.cvPending.setOnClickListener(v -> updateCardSelection(STATUS_PENDING));
        binding.cvSubmitted.setOnClickListener(v -> updateCardSelection(STATUS_SUBMITTED));
    }

    /**
     * Resetting first leaves at most one card highlighted. For example, PENDING highlights the
     * Pending card and lists only tasks whose status is "1". A status outside the three cases
     * leaves every card unhighlighted and the list unchanged.
     */
    private void updateCardSelection(String status) {
        resetCardColors();

        switch (status) {
            case STATUS_NEW:
                binding.cvNew.setCardBackgroundColor(getColor(R.color.background));
                binding.tvNew.setTextColor(getColor(R.color.white));
                setAdapterValue("0");
                break;

            case STATUS_PENDING:
                binding.cvPending.setCardBackgroundColor(getColor(R.color.background));
                binding.tvPending.setTextColor(getColor(R.color.white));

                setAdapterValue("1");
                break;

            case STATUS_SUBMITTED:
                binding.cvSubmitted.setCardBackgroundColor(getColor(R.color.background));
                binding.tvSubmitted.setTextColor(getColor(R.color.white));
                setAdapterValue("2");
                break;
        }
    }

    /**
     * Applies the unselected style to all three cards: toolbar background with the selected
     * background color used for the text.
     */
    private void resetCardColors() {
        int toolbarBackgroundColor = getColor(R.color.toolbarBackground);
        binding.cvNew.setCardBackgroundColor(toolbarBackgroundColor);
        binding.tvNew.setTextColor(getColor(R.color.background));

        binding.cvPending.setCardBackgroundColor(toolbarBackgroundColor);
        binding.tvPending.setTextColor(getColor(R.color.background));

        binding.cvSubmitted.setCardBackgroundColor(toolbarBackgroundColor);
        binding.tvSubmitted.setTextColor(getColor(R.color.background));
    }

    private void setupSearchInput() {
        EditText searchEditText = binding.inputSearch;
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering goes through whichever adapter is current when the text changes;
                // before the first selection there is none.
                if (taskListAdapter != null) {
                    taskListAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void fetchTaskList(String token, boolean statusSubmit) {
        // The spinner stays visible until the first result arrives, whatever that result is.
        binding.loadingProgress.setVisibility(View.VISIBLE);

        // The view owns this observer, so results stop arriving once the view is destroyed. The
        // network check runs only when a result arrives: if offline at that moment, the result is
        // dropped and taskList keeps its earlier contents.
        taskListViewModel.taskListResponse(token).observe(getViewLifecycleOwner(), taskListResponse -> {
            binding.loadingProgress.setVisibility(View.GONE);

            if (!isNetworkAvailable()) {
                showToast("Network unavailable. Please check your connection.");
                return;
            }

            if (taskListResponse == null || taskListResponse.getData() == null) {
                showToast("Something went wrong, try again.");
                return;
            }

            // Replaces the whole list; all later card taps filter this new data.
            taskList = taskListResponse.getData();
            if (statusSubmit) {
                updateSubmitStatusUI();
            } else {
                callAdapter();
            }
        });
    }

    private void updateSubmitStatusUI() {
        // For example, a broadcast carrying "1" highlights Pending, while "2" highlights
        // Submitted; the New card is always shown unselected here.
        boolean isPending = "1".equals(status_submit);

        binding.cvNew.setCardBackgroundColor(getColor(R.color.toolbarBackground));
        binding.tvNew.setTextColor(getColor(R.color.background));

        binding.cvPending.setCardBackgroundColor(getColor(isPending ? R.color.background : R.color.toolbarBackground));
        binding.tvPending.setTextColor(getColor(isPending ? R.color.white : R.color.background));

        binding.cvSubmitted.setCardBackgroundColor(getColor(isPending ? R.color.toolbarBackground : R.color.background));
        binding.tvSubmitted.setTextColor(getColor(isPending ? R.color.background : R.color.white));

        // Filters with the broadcast code itself, not with a code mapped from a card key.
        setAdapterValue(status_submit);
    }

    private boolean isNetworkAvailable() {
        // Uses the same two accepted strings as getWeatherInfo.
        String connectivityStatus = NetWorkChecking.getConnectivityStatusString(requireContext());
        return connectivityStatus.equals("Wifi enabled") || connectivityStatus.equals("Mobile data enabled");
    }

    /**
     * Chooses the starting card. Missing arguments, a missing key or an unknown value all fall
     * back to NEW. For example, "PENDING" opens the Pending card.
     */
    private void callAdapter() {
        if (getArguments() == null) {
            updateCardSelection(STATUS_NEW);
            return;
        }

        selectValue = getArguments().getString(SELECT_VALUE_KEY);
        if (selectValue != null) {
            switch (selectValue) {
                case STATUS_NEW:
                    updateCardSelection(STATUS_NEW);
                    break;
                case STATUS_PENDING:
                    updateCardSelection(STATUS_PENDING);
                    break;
                case STATUS_SUBMITTED:
                    updateCardSelection(STATUS_SUBMITTED);
                    break;
                default:
                    updateCardSelection(STATUS_NEW);
                    break;
            }
        } else {
            updateCardSelection(STATUS_NEW);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setAdapterValue(String status) {
        // Keeps tasks whose status exactly equals the code, in their original order; a task with a
        // null status never matches.
        List<TaskListResponse.Data> filteredList = new ArrayList<>();
        for (TaskListResponse.Data task : taskList) {
            if (status.equals(task.getTaskStatus())) {
                filteredList.add(task);
            }
        }

        // The header count comes from the filtered size, so three matching tasks show "Total Task:
        // 3"; the adapter also receives this view.
        binding.tvTotalTask.setText("Total Task: " + filteredList.size());
        updateRecyclerVisibility(filteredList);

        // A new adapter is built on every selection instead of updating the old one, so any
        // earlier search filter does not carry over.
        taskListAdapter = new TaskListAdapter(filteredList, requireContext(), binding.tvTotalTask);
        binding.recyclerTaskList.setAdapter(taskListAdapter);
        taskListAdapter.notifyDataSetChanged();
    }

    private void updateRecyclerVisibility(List<TaskListResponse.Data> filteredList) {
        // An empty result hides the list and shows the no-task message instead.
        if (filteredList.isEmpty()) {
            binding.tvNoTask.setVisibility(View.VISIBLE);
            binding.recyclerTaskList.setVisibility(View.GONE);
        } else {
            binding.tvNoTask.setVisibility(View.GONE);
            binding.recyclerTaskList.setVisibility(View.VISIBLE);
        }
    }

    private void showToast(String message) {
        // requireContext throws IllegalStateException if the fragment is not attached when a toast
        // is requested.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    private int getColor(int colorResId) {
        // Resolves a color resource against the attached context; like showToast, it needs the
        // fragment to be attached.
        return ContextCompat.getColor(requireContext(), colorResId);
    }
}
