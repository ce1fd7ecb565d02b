/*
 * Robolectric tests of the task tab in MainActivity: each test opens the activity, selects the
 * task item in the bottom navigation and checks the rows and the "Total Task" label. The tests
 * cover what the New, Pending and Submitted cards show, search within the selected card, a row
 * click starting WhatToDoActivity, and a status broadcast reloading the list. The private helpers
 * are built on HomeFragmentTest's static rows, text and rowView readers and on the base class's
 * await, which is passed a condition before any row is read.
 */
package com.alrorio.sentryfieldtracking.view.fragment;

import static com.alrorio.sentryfieldtracking.view.fragment.HomeFragmentTest.rows;
import static com.alrorio.sentryfieldtracking.view.fragment.HomeFragmentTest.startMain;
import static com.alrorio.sentryfieldtracking.view.fragment.HomeFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.StubTestBase;
import com.alrorio.sentryfieldtracking.model.TaskUpdateResponse;
import com.alrorio.sentryfieldtracking.utils.PreferenceHelper;
import com.alrorio.sentryfieldtracking.view.activity.MainActivity;
import com.alrorio.sentryfieldtracking.view.activity.WhatToDoActivity;
import com.alrorio.sentryfieldtracking.viewModel.TaskViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The task list of MainActivity's Task tab for Rahim: task 1 New, 2 Pending, 3 Submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest extends StubTestBase {

    /**
     * Row labels as rows(activity) returns them; the tests show task 1 under the New card, task 2
     * under Pending and task 3 under Submitted.
     */
    static final String TASK_1 = "Install new gateway - Rahim Uddin (SW-DHK-0102) - Corner Mart Gulshan 2";
    static final String TASK_2 = "Replace faulty motion sensor - Rahim Uddin (SW-DHK-0215) - Corner Mart Dhanmondi 27";
    static final String TASK_3 = "Calibrate weight scales - Rahim Uddin (SW-DHK-0330) - Corner Mart Uttara Sector 7";

    /**
     * Every test starts here, so each one begins on the task tab with the default card selected.
     */
    private MainActivity openTasks() {
        MainActivity activity = startMain();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.navigation_task);
        // Selecting the tab does not fill the list at once, so this waits for at least one row
        // before callers read it.
        await(() -> !rows(activity).isEmpty());
        return activity;
    }

    /** Types the query and waits until the list shows the expected rows, counted. */
    private static void search(MainActivity activity, String query, String... expected) {
        ((EditText) activity.findViewById(R.id.inputSearch)).setText(query);
        // Compares the rows with the expected labels in order; with no expected labels it waits
        // for an empty list, and the label must then read "Total Task: 0".
        await(() -> rows(activity).equals(List.of(expected)));
        assertEquals("Total Task: " + expected.length, text(activity, R.id.tvTotalTask));
    }

    /**
     * A card counts as selected when its background equals R.color.background; the broadcast test
     * uses this to tell which status card is active.
     */
    private static boolean selected(MainActivity activity, int card) {
        return ((CardView) activity.findViewById(card)).getCardBackgroundColor().getDefaultColor()
                == ContextCompat.getColor(activity, R.color.background);
    }

    @Test
    public void cardsFilterByStatusAndARowOpensItsTask() {
        MainActivity activity = openTasks();
        // With no card clicked, only the New task is listed.
        assertEquals(List.of(TASK_1), rows(activity));
        assertEquals("Total Task: 1", text(activity, R.id.tvTotalTask));

        // Checked right after the click with no await, so the test expects a card to filter the
        // loaded rows at once.
        activity.findViewById(R.id.cvSubmitted).performClick();
        assertEquals(List.of(TASK_3), rows(activity));
        activity.findViewById(R.id.cvPending).performClick();
        assertEquals(List.of(TASK_2), rows(activity));
        assertEquals("Total Task: 1", text(activity, R.id.tvTotalTask));

        // Row 0 under Pending is task 2, and its id reaches WhatToDoActivity as the string extra
        // TASK_ID.
        HomeFragmentTest.rowView(activity, 0).performClick();
        // Robolectric records the started intent instead of launching the activity, so it is read
        // back here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WhatToDoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("TASK_ID"));
    }

    @Test
    public void searchMatchesAnyPartOfTheRowLabelWithinTheCard() {
        MainActivity activity = openTasks();
        // The New card is still selected, so a code that belongs to the Pending task gives no
        // rows: search only looks inside the current card.
        search(activity, "SW-DHK-0215");
        // Leading and trailing spaces and mixed case still match task 1's label, so the query is
        // trimmed and compared without case.
        search(activity, "  corner MART gulshan ", TASK_1);
        activity.findViewById(R.id.cvPending).performClick();
        search(activity, "zzz");
        // A query that spans the code and the store part of the label matches, so the whole label
        // is searched as one string.
        search(activity, "uddin (sw-dhk-0215) - corner mart dhanmondi", TASK_2);
    }

    @Test
    public void statusBroadcastReloadsTheListOnThatStatusCard() {
        // The list was opened before and left: only the one shown reloads
        MainActivity activity = openTasks();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.navigation_home);
        // Runs the pending main-thread work so the switch to the home tab finishes before fl2 is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.fl2).performClick();
        // The list must show rows again after the fl2 click before the status change is made.
        await(() -> !rows(activity).isEmpty());
        // Task 1 is set Pending elsewhere, as WhatToDoActivity does before it broadcasts
        LiveData<TaskUpdateResponse> update = new TaskViewModel().taskUpdateResponse(PreferenceHelper.retriveData(context(), "userToken"), 1,
                Map.of("task_status", RequestBody.create(MediaType.parse("text/plain"), "1")), null, null, List.of());
        // The empty observer keeps the LiveData active so the update can complete. The await then
        // holds the broadcast until the backend has set task 1 to status 1.
        update.observeForever(r -> { });
        await(() -> update.getValue() != null);

        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent(WhatToDoActivity.ACTION_TASK_BROADCAST).putExtra("STATUS", "1"));
        // STATUS "1" reloads the list on the Pending card, which now holds task 1 and task 2 in
        // that order.
        await(() -> rows(activity).size() == 2);
        assertEquals(List.of(TASK_1, TASK_2), rows(activity));
        assertTrue(selected(activity, R.id.cvPending));
        assertFalse(selected(activity, R.id.cvNew));

        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent(WhatToDoActivity.ACTION_TASK_BROADCAST).putExtra("STATUS", "2"));
        // This waits for the Submitted card to be selected, then checks that task 3 is the only
        // row.
        await(() -> selected(activity, R.id.cvSubmitted));
        assertEquals(List.of(TASK_3), rows(activity));
        assertFalse(selected(activity, R.id.cvPending));
    }
}
