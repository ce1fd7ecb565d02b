/*
 * Checks TaskHistory for the second seeded user, who has three tasks and one of them closed. The
 * list starts on closed tasks only, the total card switches it to all three, the search box
 * narrows them, and the closed card switches back. Rows and card text are read with
 * HomeFragmentTest's helpers, and each change is awaited because the list refreshes
 * asynchronously.
 */
package com.alrorio.sentryfieldtracking.view.activity;

import static com.alrorio.sentryfieldtracking.view.fragment.HomeFragmentTest.rows;
import static com.alrorio.sentryfieldtracking.view.fragment.HomeFragmentTest.text;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.StubTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Karim's task history: tasks 4 (New), 5 (Pending) and 6 (Submitted and closed). Home's total
 * card opening it on all tasks is in HomeFragmentTest.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskHistoryTest extends StubTestBase {

    /**
     * The row text expected for the one closed task.
     */
    private static final String TASK_6 = "Replace entrance camera - Karim Hasan (SW-DHK-0215) - Corner Mart Dhanmondi 27";

    @Test
    public void historyShowsClosedTasksAndTheTotalCardShowsAll() {
        signIn("karim@sentry.example", "karim123");
        TaskHistory activity = Robolectric.buildActivity(TaskHistory.class).setup().get();
        await(() -> !rows(activity).isEmpty());
        assertEquals(List.of(TASK_6), rows(activity));
        assertEquals("Total Task: 1", text(activity, R.id.tvTotalTask));

        activity.findViewById(R.id.cvTotal).performClick();
        await(() -> rows(activity).size() == 3);
        assertEquals("Total Task: 3", text(activity, R.id.tvTotalTask));
        ((EditText) activity.findViewById(R.id.inputSearch)).setText("gec circle");
        await(() -> rows(activity).size() == 1);
        assertEquals("Total Task: 1", text(activity, R.id.tvTotalTask));

        activity.findViewById(R.id.cvClosed).performClick();
        // Going back to closed tasks after a search must show the closed task again.
        await(() -> rows(activity).size() == 1 && rows(activity).get(0).equals(TASK_6));
    }
}
