/*
 * Keeps one fragment at a time in myContainer. Each bottom-navigation selection builds a fresh
 * fragment and replaces whatever is there, and a first launch starts on Home. showTasks lets a
 * hosted fragment jump to the task list with a chosen card, passed as the select_value argument.
 */
package com.alrorio.sentryfieldtracking.view.activity;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.databinding.ActivityMainBinding;
import com.alrorio.sentryfieldtracking.view.fragment.HomeFragment;
import com.alrorio.sentryfieldtracking.view.fragment.ProfileFragment;
import com.alrorio.sentryfieldtracking.view.fragment.TaskFragment;

/**
 * Hosts the Home, Task and Profile fragments in myContainer, switched by the bottom navigation.
 */
public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Returning true marks the tapped item as selected. Any item other than Task and Profile
        // falls through to Home.
        binding.bottomNavView.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.navigation_task) {
                loadFragment(new TaskFragment());
            } else if (item.getItemId() == R.id.navigation_profile) {
                loadFragment(new ProfileFragment());
            } else {
                loadFragment(new HomeFragment());
            }
            return true;
        });

        // On recreation the fragment manager restores the fragment that was showing, so Home is
        // loaded only on a fresh start.
        if (savedInstanceState == null) {
            loadFragment(new HomeFragment());
        }
    }

    /**
     * Opens the task list on the card named by selectValue (NEW, PENDING or SUBMIT) and marks the
     * Task tab without reloading it.
     */
    public void showTasks(String selectValue) {
        Bundle arguments = new Bundle();
        arguments.putString("select_value", selectValue);
        TaskFragment taskFragment = new TaskFragment();
        taskFragment.setArguments(arguments);
        binding.bottomNavView.getMenu().findItem(R.id.navigation_task).setChecked(true);
        loadFragment(taskFragment);
    }

    /**
     * replace drops the previous fragment, so its view is destroyed, which is when HomeFragment
     * cancels its timer. With no addToBackStack, Back leaves the activity instead of returning to
     * the earlier tab.
     */
    private void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.myContainer, fragment).commit();
    }
}
