package com.alrorio.sentryfieldtracking.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.databinding.FragmentHomeBinding;
import com.alrorio.sentryfieldtracking.model.TaskListResponse;
import com.alrorio.sentryfieldtracking.model.WeatherInfoResponse;
import com.alrorio.sentryfieldtracking.utils.NetWorkChecking;
import com.alrorio.sentryfieldtracking.utils.PreferenceHelper;
import com.alrorio.sentryfieldtracking.view.activity.MainActivity;
import com.alrorio.sentryfieldtracking.view.activity.TaskHistory;
import com.alrorio.sentryfieldtracking.viewModel.TaskViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Dashboard: counts of all, New ("0"), Pending ("1") and Submitted ("2") tasks, and a donut of
 * submitted against the rest. The count cards open the task list on that card; the total opens the
 * task history on all tasks.
 */
public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;
    private TaskViewModel taskListViewModel;
    private TextView txtLocation, txtWeatherStatus, txtWeatherTemp, txtHumidity, txtDate, txtTime;
    private AppCompatImageView imgConditionImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    private void init() {
        requireActivity().getWindow().setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.background1));
        taskListViewModel = new ViewModelProvider(this).get(TaskViewModel.class);

        View root = binding.getRoot();
        TextView txtUserName = root.findViewById(R.id.txtUserName);
        txtUserName.setText("Welcome " + PreferenceHelper.retriveData(getContext(), "userName"));
        txtDate = root.findViewById(R.id.txtDate);
        txtTime = root.findViewById(R.id.txtTime);
        txtLocation = root.findViewById(R.id.txtLocation);
        txtWeatherStatus = root.findViewById(R.id.txtWeatherStatus);
        txtWeatherTemp = root.findViewById(R.id.txtWeatherTemp);
        txtHumidity = root.findViewById(R.id.txtHumidity);
        imgConditionImage = root.findViewById(R.id.imgConditionImage);
        currentDateTime();

        binding.fl1.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), TaskHistory.class);
            intent.putExtra("TOTAL", "TOTAL");
            startActivity(intent);
        });
        binding.fl2.setOnClickListener(v -> ((MainActivity) requireActivity()).showTasks("NEW"));
        binding.fl3.setOnClickListener(v -> ((MainActivity) requireActivity()).showTasks("PENDING"));
        binding.fl4.setOnClickListener(v -> ((MainActivity) requireActivity()).showTasks("SUBMIT"));

        String token = PreferenceHelper.retriveData(requireContext(), "userToken");
        if (PreferenceHelper.retriveData(requireContext(), "userID").isEmpty() || token.isEmpty()) {
            Toast.makeText(requireContext(), "Token or User ID Not Found", Toast.LENGTH_SHORT).show();
        } else if (NetWorkChecking.getConnectivityStatusString(getContext()).equals("Wifi enabled") ||
                NetWorkChecking.getConnectivityStatusString(getContext()).equals("Mobile data enabled")) {
            binding.loadingProgress.setVisibility(View.VISIBLE);
            taskListViewModel.taskListResponse(token).observe(getViewLifecycleOwner(), this::showCounts);
            taskListViewModel.getWeatherInfo(token).observe(getViewLifecycleOwner(), this::getWeather);
        }
    }

    private void currentDateTime() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                String dateString = new SimpleDateFormat("dd MMM yyyy").format(new Date());
                String currentTime = new SimpleDateFormat("hh:mm:ss aa").format(new Date());
                // Views may only be touched on the UI thread
                txtDate.post(() -> txtDate.setText(dateString));
                txtTime.post(() -> txtTime.setText(currentTime));
            }
        }, 0, 1000);
    }

    private void showCounts(TaskListResponse taskListResponse) {
        binding.loadingProgress.setVisibility(View.GONE);
        if (taskListResponse == null || taskListResponse.getData() == null) {
            Toast.makeText(requireContext(), "Something went wrong, try again.", Toast.LENGTH_SHORT).show();
            return;
        }
        int newTasks = 0, pending = 0, submitted = 0;
        for (TaskListResponse.Data task : taskListResponse.getData()) {
            switch (String.valueOf(task.getTaskStatus())) {
                case "0" -> newTasks++;
                case "1" -> pending++;
                case "2" -> submitted++;
            }
        }
        int total = taskListResponse.getData().size();
        binding.txtTotalTask.setText(String.valueOf(total));
        binding.txtNewTask.setText(String.valueOf(newTasks));
        binding.txtPending.setText(String.valueOf(pending));
        binding.txtSubmitedTask.setText(String.valueOf(submitted));
        binding.pieChart.setGraphData(submitted, total - submitted);
    }

    private void getWeather(WeatherInfoResponse weatherInfoResponse) {
        if (weatherInfoResponse == null || weatherInfoResponse.getData() == null) {
            return;
        }
        String description = weatherInfoResponse.getData().getWeatherDescription();
        imgConditionImage.setImageResource(switch (String.valueOf(description)) {
            case "Clear sky", "Mainly clear" -> R.drawable.sunny;
            case "Rain", "Rain showers" -> R.drawable.rainy;
            case "patchy rain possible", "Drizzle" -> R.drawable.partly_rainy;
            case "Partly cloudy", "Overcast", "overcast clouds", "broken clouds", "partly cloudy",
                 "scattered clouds" -> R.drawable.ic_cloudy;
            case "windy" -> R.drawable.windy;
            case "Thunderstorm" -> R.drawable.strom;
            default -> R.drawable.ic_haze;
        });
        txtWeatherStatus.setText(description);
        txtWeatherTemp.setText(weatherInfoResponse.getData().getWeatherTemperature());
        txtLocation.setText(weatherInfoResponse.getData().getWeatherCity());
        txtHumidity.setText(weatherInfoResponse.getData().getWeatherHumidity());
    }
}
