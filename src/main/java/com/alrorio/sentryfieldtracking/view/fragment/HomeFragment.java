/*
 * Fetches the user's task list and the toolbar weather through a fragment-scoped TaskViewModel. It
 * does so only when userID and userToken are stored and the device is on Wi-Fi or mobile data. The
 * list's observer, showCounts, tallies the statuses and fills the four cards and the donut. Card
 * taps hand off to MainActivity.showTasks or open TaskHistory, and the header timer started in
 * init is cancelled in onDestroyView.
 */
package com.alrorio.sentryfieldtracking.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.databinding.FragmentHomeBinding;
import com.alrorio.sentryfieldtracking.model.TaskListResponse;
import com.alrorio.sentryfieldtracking.utils.NetWorkChecking;
import com.alrorio.sentryfieldtracking.utils.PreferenceHelper;
import com.alrorio.sentryfieldtracking.utils.ToolbarHeader;
import com.alrorio.sentryfieldtracking.view.activity.MainActivity;
import com.alrorio.sentryfieldtracking.view.activity.TaskHistory;
import com.alrorio.sentryfieldtracking.viewModel.TaskViewModel;

import java.util.Timer;

/**
 * Dashboard: counts of all, New ("0"), Pending ("1") and Submitted ("2") tasks, and a donut of
 * submitted against the rest. The count cards open the task list on that card; the total opens the
 * task history on all tasks.
 */
public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;
    private TaskViewModel taskListViewModel;
    private Timer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    private void init() {
        requireActivity().getWindow().setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.background1));
        // Scoped to this fragment, so each new HomeFragment created by a tab switch gets its own
        // model, and init requests the data again.
        taskListViewModel = new ViewModelProvider(this).get(TaskViewModel.class);

        timer = ToolbarHeader.start(binding.getRoot());

        binding.fl1.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), TaskHistory.class);
            intent.putExtra("TOTAL", "TOTAL");
            startActivity(intent);
        });
        // These casts require the host to be MainActivity; a different host would throw
        // ClassCastException on tap.
        binding.fl2.setOnClickListener(v -> ((MainActivity) requireActivity()).showTasks("NEW"));
        binding.fl3.setOnClickListener(v -> ((MainActivity) requireActivity()).showTasks("PENDING"));
        binding.fl4.setOnClickListener(v -> ((MainActivity) requireActivity()).showTasks("SUBMIT"));

        String token = PreferenceHelper.retriveData(requireContext(), "userToken");
        // A missing id or token shows a toast and skips both requests, so the progress bar stays
        // hidden and the cards are never filled.
        if (PreferenceHelper.retriveData(requireContext(), "userID").isEmpty() || token.isEmpty()) {
            Toast.makeText(requireContext(), "Token or User ID Not Found", Toast.LENGTH_SHORT).show();
        } else if (NetWorkChecking.getConnectivityStatusString(getContext()).equals("Wifi enabled") ||
                NetWorkChecking.getConnectivityStatusString(getContext()).equals("Mobile data enabled")) {
            binding.loadingProgress.setVisibility(View.VISIBLE);
            // The observers are tied to the view's lifecycle rather than the fragment's, so a
            // reply arriving after onDestroyView is not delivered.
            taskListViewModel.taskListResponse(token).observe(getViewLifecycleOwner(), this::showCounts);
            taskListViewModel.getWeatherInfo(token).observe(getViewLifecycleOwner(), response -> ToolbarHeader.showWeather(binding.getRoot(), response));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timer.cancel();
    }

    private void showCounts(TaskListResponse taskListResponse) {
        binding.loadingProgress.setVisibility(View.GONE);
        // A null reply or null data hides the progress and shows a toast, and the counts are left
        // unfilled.
        if (taskListResponse == null || taskListResponse.getData() == null) {
            Toast.makeText(requireContext(), "Something went wrong, try again.", Toast.LENGTH_SHORT).show();
            return;
        }
        int newTasks = 0, pending = 0, submitted = 0;
        for (TaskListResponse.Data task : taskListResponse.getData()) {
            // Statuses are compared by their text form. Anything other than "0", "1" and "2"
            // matches no case and counts only toward the total.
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
        // Example: 10 tasks with three "0", two "1", four "2" and one other status give cards
        // 10/3/2/4 and a donut of 4 submitted against 6.
        binding.pieChart.setGraphData(submitted, total - submitted);
    }
}
