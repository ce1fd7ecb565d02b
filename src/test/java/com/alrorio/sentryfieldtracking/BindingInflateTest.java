/*
 * Inflates each of the twelve generated binding classes through one activity's LayoutInflater and
 * asserts that one field of each is non-null. A generated inflate looks up every bound view by id
 * and casts it while building the binding. A layout that lacks a bound view therefore throws
 * before the assertion runs, and the assertion then guards the field that was picked.
 */
package com.alrorio.sentryfieldtracking;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.alrorio.sentryfieldtracking.databinding.ActivityLoginBinding;
import com.alrorio.sentryfieldtracking.databinding.ActivityMainBinding;
import com.alrorio.sentryfieldtracking.databinding.ActivityMapViewBinding;
import com.alrorio.sentryfieldtracking.databinding.ActivityRegistrationBinding;
import com.alrorio.sentryfieldtracking.databinding.ActivityTaskHistoryBinding;
import com.alrorio.sentryfieldtracking.databinding.ActivityViewActivityBinding;
import com.alrorio.sentryfieldtracking.databinding.ActivityWhatToDoBinding;
import com.alrorio.sentryfieldtracking.databinding.CustomLoadingBinding;
import com.alrorio.sentryfieldtracking.databinding.CustomToolbarBinding;
import com.alrorio.sentryfieldtracking.databinding.FragmentHomeBinding;
import com.alrorio.sentryfieldtracking.databinding.FragmentProfileBinding;
import com.alrorio.sentryfieldtracking.databinding.FragmentTaskBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every binding class binds its layout: a missing view or one of another class fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() {
        // A bare AppCompatActivity is built only to supply a themed LayoutInflater; no screen of
        // the app is started, so none of the app's onCreate code runs.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // Each inflate call has no parent and its result is never attached. Each checked field is
        // one the app's code uses, e.g. edtUserID in LoginActivity.login and pieChart in
        // HomeFragment.showCounts.
        assertNotNull(ActivityLoginBinding.inflate(inflater).edtUserID);
        assertNotNull(ActivityMainBinding.inflate(inflater).bottomNavView);
        assertNotNull(ActivityMapViewBinding.inflate(inflater).dtnDirection);
        assertNotNull(ActivityRegistrationBinding.inflate(inflater).countryCode);
        assertNotNull(ActivityTaskHistoryBinding.inflate(inflater).recyclerTaskList);
        assertNotNull(ActivityViewActivityBinding.inflate(inflater).pdfView);
        assertNotNull(ActivityWhatToDoBinding.inflate(inflater).spWorkStatus);
        assertNotNull(CustomLoadingBinding.inflate(inflater).loadingProgress);
        assertNotNull(CustomToolbarBinding.inflate(inflater).txtWeatherTemp);
        assertNotNull(FragmentHomeBinding.inflate(inflater).pieChart);
        assertNotNull(FragmentProfileBinding.inflate(inflater).cardViewSignOut);
        assertNotNull(FragmentTaskBinding.inflate(inflater).cvSubmitted);
    }
}
