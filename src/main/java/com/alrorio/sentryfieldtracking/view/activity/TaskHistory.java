/*
 * Shows the signed-in user's tasks in a searchable list, next to a weather panel and a clock that
 * updates itself. Two cards act as tabs that switch between two server lists: one comes from
 * taskListResponse and the other from taskListHistoryResponse. onCreate wires the views, reads the
 * user id and token from PreferenceHelper and requests the weather. It then uses the TOTAL intent
 * extra to pick the starting tab. Each loader replaces taskList and installs a new
 * TaskListAdapter, which the search box filters. A Timer started at the end of onCreate runs until
 * onDestroy cancels it.
 */
package com.alrorio.sentryfieldtracking.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.adapter.TaskListAdapter;
import com.alrorio.sentryfieldtracking.databinding.ActivityTaskHistoryBinding;
import com.alrorio.sentryfieldtracking.model.TaskListResponse;
import com.alrorio.sentryfieldtracking.model.WeatherInfoResponse;
import com.alrorio.sentryfieldtracking.utils.NetWorkChecking;
import com.alrorio.sentryfieldtracking.utils.PreferenceHelper;
import com.alrorio.sentryfieldtracking.viewModel.TaskViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TaskHistory extends AppCompatActivity {
    private TaskViewModel taskListViewModel;
    private ActivityTaskHistoryBinding binding;
    /**
     * Starts as an empty list so it is not null before the first response, then is replaced
     * wholesale by whichever list loaded last.
     */
    private List<TaskListResponse.Data> taskList;
    /**
     * Stays null until a list response with data arrives; setupSearchInput checks for this before
     * filtering.
     */
    private TaskListAdapter taskListAdapter;
    /**
     * Read once in onCreate and reused by both tab click handlers, so a token stored later is not
     * seen until the activity is recreated.
     */
    private String token,userId;
    private TextView txtUserName,txtLocation, txtWeatherStatus, txtWeatherTemp,txtHumidity,txtDate,txtTime;
    private AppCompatImageView imgConditionImage;
    /**
     * Created in currentDateTime and cancelled in onDestroy, so onDestroy relies on
     * currentDateTime having run at the end of onCreate.
     */
    private Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityTaskHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // EdgeToEdge lets content draw under the system bars, so the root view is padded by their
        // insets to keep controls clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        Window window=this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.background1));
        // Initialize ViewModel
        taskListViewModel = new ViewModelProvider(this).get(TaskViewModel.class);

        // Setup RecyclerView
        binding.recyclerTaskList.setLayoutManager(new LinearLayoutManager(this));
        taskList= new ArrayList<>();

        txtUserName=findViewById(R.id.txtUserName);
        txtDate=findViewById(R.id.txtDate);
        txtTime=findViewById(R.id.txtTime);
        txtUserName.setText("Welcome "+ PreferenceHelper.retriveData(this,"userName"));

        txtLocation=findViewById(R.id.txtLocation);
        txtWeatherStatus=findViewById(R.id.txtWeatherStatus);
        txtWeatherTemp=findViewById(R.id.txtWeatherTemp);
        txtHumidity=findViewById(R.id.txtHumidity);
        imgConditionImage=findViewById(R.id.imgConditionImage);
        // Retrieve user data
        userId = PreferenceHelper.retriveData(this,"userID");
        token = PreferenceHelper.retriveData(this,"userToken");
        getWeatherInfo(token);


////////////________Start My Task + Closed Task___________//////////////
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String value = extras.getString("TOTAL");
            if (value !=null && !value.isEmpty()){
                // Same colour swap as the cvTotal click handler, so a launch with TOTAL looks
                // exactly like tapping that card.
                binding.cvClosed.setCardBackgroundColor(this.getColor(R.color.toolbarBackground));
                binding.tvClosed.setTextColor(this.getColor(R.color.background));
                binding.cvTotal.setCardBackgroundColor(this.getColor(R.color.background1));
                binding.tvTotal.setTextColor(this.getColor(R.color.white));
                retrieveUserData();
            }
        } else {
            binding.cvClosed.setCardBackgroundColor(this.getColor(R.color.background1));
            binding.tvClosed.setTextColor(this.getColor(R.color.white));
            // The empty-state text is shown up front and hidden only when a response with data
            // arrives.
            binding.tvNoTask.setVisibility(View.VISIBLE);
            getTaskHistory(token);
        }
        // The selected card gets background1 with white text and the other reverts to
        // toolbarBackground; each tap starts a new request rather than reusing the loaded list.
        binding.cvTotal.setOnClickListener(view -> {
            binding.cvClosed.setCardBackgroundColor(this.getColor(R.color.toolbarBackground));
            binding.tvClosed.setTextColor(this.getColor(R.color.background));
            binding.cvTotal.setCardBackgroundColor(this.getColor(R.color.background1));
            binding.tvTotal.setTextColor(this.getColor(R.color.white));
            retrieveUserData();

        });
        binding.cvClosed.setOnClickListener(view -> {
            binding.cvTotal.setCardBackgroundColor(this.getColor(R.color.toolbarBackground));
            binding.tvTotal.setTextColor(this.getColor(R.color.background));
            binding.cvClosed.setCardBackgroundColor(this.getColor(R.color.background1));
            binding.tvClosed.setTextColor(this.getColor(R.color.white));
            getTaskHistory(token);
        });

        setupSearchInput();

        // The clock starts last, after the views it writes to have been looked up.
        currentDateTime();
    }
    private void currentDateTime(){
        // The clock ticks until the screen is destroyed
        timer = new Timer();
        // Delay 0 and period 1000 ms: the first tick fires at once and then once a second, on the
        // Timer's own background thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                long date = System.currentTimeMillis();
                // A new formatter is built on each tick. The pattern gives a two-digit day,
                // abbreviated month and four-digit year, and the time uses a 12-hour clock with an
                // AM/PM marker.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                String dateString = sdf.format(date);
                // Views may only be touched on the UI thread
                runOnUiThread(() -> txtDate.setText(dateString));

                String currentTime=new SimpleDateFormat("hh:mm:ss aa").format(new Date());
                runOnUiThread(() -> txtTime.setText(currentTime));
            }
        }, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks so the task no longer posts updates to views of a destroyed
        // activity.
        timer.cancel();
    }
    private void retrieveUserData() {
        // Loads the list only when both stored values are non-empty; otherwise it shows a toast
        // and leaves the current list on screen.
        if (!userId.isEmpty() && !token.isEmpty()) {
            fetchTaskList(token);
        } else {
            showToast("Token or User ID Not Found");
        }
    }
    private void getTaskHistory(String token) {
        binding.loadingProgress.setVisibility(View.VISIBLE);
        // Each call adds an observer bound to this activity's lifecycle. The spinner is hidden
        // before the network check, so a response that arrives while offline is dropped with a
        // toast and nothing else changes.
        taskListViewModel.taskListHistoryResponse(token).observe(this, taskListResponse -> {
            binding.loadingProgress.setVisibility(View.GONE);

            if (!isNetworkAvailable()) {
                showToast("Network unavailable. Please check your connection.");
                return;
            }

            if (taskListResponse != null && taskListResponse.getData() != null) {
                binding.tvNoTask.setVisibility(View.GONE);
                binding.recyclerTaskList.setVisibility(View.VISIBLE);
                // An empty data list still takes this branch: the empty-state text is hidden and
                // the total reads "Total Task: 0".
                taskList = taskListResponse.getData();

                // A fresh adapter is built for each response, so text already in the search box is
                // not applied to the new list until it changes again.
                taskListAdapter = new TaskListAdapter(taskList, this, binding.tvTotalTask);
                binding.recyclerTaskList.setAdapter(taskListAdapter);
                taskListAdapter.notifyDataSetChanged();

                binding.tvTotalTask.setText("Total Task: " + taskList.size());
            } else {
                showToast("Something went wrong, try again.");
            }
        });
    }
    /**
     * Same flow as getTaskHistory, but it observes taskListResponse, the source used by the
     * cvTotal tab.
     */
    private void fetchTaskList(String token) {
        binding.loadingProgress.setVisibility(View.VISIBLE);
        taskListViewModel.taskListResponse(token).observe(this, taskListResponse -> {
            binding.loadingProgress.setVisibility(View.GONE);

            if (!isNetworkAvailable()) {
                showToast("Network unavailable. Please check your connection.");
                return;
            }

            if (taskListResponse != null && taskListResponse.getData() != null) {
                binding.tvNoTask.setVisibility(View.GONE);
                binding.recyclerTaskList.setVisibility(View.VISIBLE);
                taskList = taskListResponse.getData();

                taskListAdapter = new TaskListAdapter(taskList, this, binding.tvTotalTask);
                binding.recyclerTaskList.setAdapter(taskListAdapter);
                taskListAdapter.notifyDataSetChanged();

                binding.tvTotalTask.setText("Total Task: " + taskList.size());
            } else {
                showToast("Something went wrong, try again.");
            }
        });
    }
    private void getWeatherInfo(String token) {
        // Requests weather only when the status string exactly matches one of the two connected
        // values; otherwise the panel keeps its layout defaults.
        if (NetWorkChecking.getConnectivityStatusString(this).equals("Wifi enabled") ||
                NetWorkChecking.getConnectivityStatusString(this).equals("Mobile data enabled")) {
            taskListViewModel.getWeatherInfo(token).observe(this, this::getWeather);
        }
    }
    private void getWeather(WeatherInfoResponse weatherInfoResponse){
        // A null response or null data leaves the whole panel unchanged. Every case shows the raw
        // description; only the icon differs. Matching is exact and case-sensitive, which is why
        // both "Partly cloudy" and "partly cloudy" are listed. For example, "light rain" matches
        // no case and falls to the default haze icon, the same icon "Fog" gets.
        if (weatherInfoResponse != null && weatherInfoResponse.getData() != null){
            String temperature=weatherInfoResponse.getData().getWeatherTemperature();
            String humidity=weatherInfoResponse.getData().getWeatherHumidity();
            switch (weatherInfoResponse.getData().getWeatherDescription()) {
                case "Clear sky", "Mainly clear" -> {
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.sunny);
                }
                case "Rain", "Rain showers" -> {
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.rainy);
                }
                case "patchy rain possible", "Drizzle" -> {
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.partly_rainy);
                }
                case "Partly cloudy", "Overcast", "overcast clouds", "broken clouds", "partly cloudy",
                     "scattered clouds" -> {
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.ic_cloudy);
                }
                case "windy" -> {
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.windy);
                }
                case "Thunderstorm" -> {
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.strom);
                }
                case "Fog" -> {
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.ic_haze);
                }

                default -> {
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.ic_haze);
                }
            }
            // City, temperature and humidity are shown exactly as received, with no units or
            // formatting added.
            String city = weatherInfoResponse.getData().getWeatherCity();
            txtWeatherTemp.setText(temperature);
            txtLocation.setText(city);
            txtHumidity.setText(humidity);
        }
    }
    private void setupSearchInput() {
        EditText searchEditText = binding.inputSearch;
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter only exists once a task list has been loaded
                if (taskListAdapter != null) {
                    // Passes the whole current text on every change, so deleting characters widens
                    // the filter again.
                    taskListAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    /**
     * Offline means any status string other than the two exact connected values.
     */
    private boolean isNetworkAvailable() {
        String connectionStatus = NetWorkChecking.getConnectivityStatusString(this);
        return connectionStatus.equals("Wifi enabled") || connectionStatus.equals("Mobile data enabled");
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
