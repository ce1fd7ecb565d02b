/*
 * Robolectric tests of MainActivity's home dashboard and of the greeting, clock and weather header
 * shown on each tabbed and stand-alone screen, plus static helpers that ProfileFragmentTest also
 * imports. startMain signs in and builds MainActivity, then gives await the condition that the
 * weather status is non-empty. rowView forces a layout pass on the task RecyclerView so that rows
 * can read each row's label in order. The first test checks the counts and the pie chart's arcs,
 * then follows each card: three switch to the task tab with a filter argument and one starts
 * TaskHistory. The second test snapshots timer threads, checks the header on every screen,
 * destroys them all and compares the threads again.
 */
package com.alrorio.sentryfieldtracking.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.StubTestBase;
import com.alrorio.sentryfieldtracking.view.activity.MainActivity;
import com.alrorio.sentryfieldtracking.view.activity.MapViewActivity;
import com.alrorio.sentryfieldtracking.view.activity.TaskHistory;
import com.alrorio.sentryfieldtracking.view.activity.ViewActivity;
import com.alrorio.sentryfieldtracking.view.activity.WhatToDoActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * The dashboard of the signed-in user, and the helpers the other screen tests share.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends StubTestBase {

    /** MainActivity for Rahim (tasks 1 New, 2 Pending, 3 Submitted), its first screen loaded. */
    static MainActivity startMain() {
        // Sign-in comes before the activity is built, and setup() drives it through create, start
        // and resume, so the screen opens with this user's session.
        signIn("rahim@sentry.example", "rahim123");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A non-empty weather status is the condition for the first screen counting as loaded;
        // callers read counts and rows only after this returns.
        await(() -> !((TextView) activity.findViewById(R.id.txtWeatherStatus)).getText().toString().isEmpty());
        return activity;
    }

    /**
     * Casting to TextView throws if the id names another kind of view, and a NullPointerException
     * follows if the id is not in the activity's current layout.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row views the task list shows, laid out. */
    public static View rowView(Activity activity, int index) {
        RecyclerView list = activity.findViewById(R.id.recyclerTaskList);
        // Nothing lays the list out under Robolectric, so it is measured and laid out by hand at
        // exactly 1080 by 5000 pixels; only laid-out rows exist as children, and getChildAt
        // returns null past the last one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.getChildAt(index);
    }

    /** The labels of the rows the task list shows. */
    public static List<String> rows(Activity activity) {
        List<String> labels = new ArrayList<>();
        // The index asked for is labels.size(), so each pass re-lays the list and fetches the next
        // row; the first null ends the loop, and an empty list gives an empty result.
        for (View row; (row = rowView(activity, labels.size())) != null; ) {
            labels.add(((TextView) row.findViewById(R.id.txtTaskName)).getText().toString());
        }
        return labels;
    }

    static Fragment currentFragment(MainActivity activity) {
        // This is whatever fragment currently sits in myContainer, or null if none has been
        // committed.
        return activity.getSupportFragmentManager().findFragmentById(R.id.myContainer);
    }

    @Test
    public void homeCountsTasksDrawsSubmittedAgainstRestAndOpensTheCards() {
        MainActivity activity = startMain();
        await(() -> text(activity, R.id.txtTotalTask).equals("3"));
        assertEquals("1", text(activity, R.id.txtNewTask));
        assertEquals("1", text(activity, R.id.txtPending));
        assertEquals("1", text(activity, R.id.txtSubmitedTask));

        // 1 submitted of 3: a green slice of 120° from 3 o'clock, then a red one of 240°
        List<String> arcs = new ArrayList<>();
        // The anonymous Canvas records only drawArc calls, each as the paint's ARGB colour in hex
        // plus the rounded start and sweep; opaque green formats as "ff00ff00".
        activity.findViewById(R.id.pieChart).draw(new Canvas() {
            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
                arcs.add(String.format("%x %d %d", paint.getColor(), Math.round(start), Math.round(sweep)));
            }
        });
        assertEquals(List.of("ff00ff00 0 120", "ffff0000 120 240"), arcs);

        BottomNavigationView nav = activity.findViewById(R.id.bottomNavView);
        int[] cards = {R.id.fl2, R.id.fl3, R.id.fl4};
        String[] selectValues = {"NEW", "PENDING", "SUBMIT"};
        String[] expectedRows = {TaskFragmentTest.TASK_1, TaskFragmentTest.TASK_2, TaskFragmentTest.TASK_3};
        // Each pass pairs a card with its filter and its one expected row; for example i = 0
        // clicks fl2 and expects select_value "NEW", only TASK_1, and the task tab selected.
        for (int i = 0; i < cards.length; i++) {
            // The previous click moved to the task tab, so home is reselected and the main looper
            // idled to commit the fragment before the next card can be found.
            nav.setSelectedItemId(R.id.navigation_home);
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(cards[i]).performClick();
            await(() -> !rows(activity).isEmpty());
            assertEquals(selectValues[i], ((TaskFragment) currentFragment(activity)).getArguments().getString("select_value"));
            assertEquals(List.of(expectedRows[i]), rows(activity));
            assertEquals(R.id.navigation_task, nav.getSelectedItemId());
        }
        nav.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.fl1).performClick();
        // Unlike the other cards, fl1 starts an activity instead of switching tabs; its intent is
        // replayed to build TaskHistory and check that it lists all three tasks.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("TOTAL", started.getStringExtra("TOTAL"));
        TaskHistory history = Robolectric.buildActivity(TaskHistory.class, started).setup().get();
        await(() -> rows(history).size() == 3);
        assertEquals("Total Task: 3", text(history, R.id.tvTotalTask));
    }

    /** Waits for the weather and a tick of the clock, then checks Karim's header. */
    private static void assertHeader(Activity activity) {
        await(() -> !text(activity, R.id.txtTime).isEmpty());
        String first = text(activity, R.id.txtTime);
        // Seeing a different time from the first one shows the clock has ticked at least once, and
        // the location must also be filled in by then.
        await(() -> !text(activity, R.id.txtTime).equals(first) && text(activity, R.id.txtLocation).equals("Chattogram"));
        // The screen's class name serves as the assertion message, so a failure names the screen
        // it happened on.
        String name = activity.getClass().getSimpleName();
        assertEquals(name, "Welcome Karim Hasan", text(activity, R.id.txtUserName));
        assertEquals(name, new SimpleDateFormat("dd MMM yyyy").format(new Date()), text(activity, R.id.txtDate));
        // Matches a 12-hour time such as "09:05:07 PM".
        assertTrue(name, text(activity, R.id.txtTime).matches("\\d\\d:\\d\\d:\\d\\d [AP]M"));
        // The three weather fields are joined with spaces, so status "Rain", temperature "27" and
        // humidity "88" give "Rain 27 88".
        assertEquals(name, "Rain 27 88", text(activity, R.id.txtWeatherStatus) + " "
                + text(activity, R.id.txtWeatherTemp) + " " + text(activity, R.id.txtHumidity));
        ImageView icon = activity.findViewById(R.id.imgConditionImage);
        assertEquals(name, R.drawable.rainy, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void everyScreenWithTheToolbarShowsGreetingClockAndWeatherTillItCloses() {
        // Timer threads that exist before any screen is built form the baseline that
        // assertTimersStopped compares against after every screen is destroyed.
        Set<Thread> clocks = timerThreads();
        signIn("karim@sentry.example", "karim123");
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        assertTrue(currentFragment(main) instanceof HomeFragment);
        assertHeader(main);
        BottomNavigationView nav = main.findViewById(R.id.bottomNavView);
        // Switching tabs keeps the same activity, so the header is checked again after each
        // fragment change.
        nav.setSelectedItemId(R.id.navigation_task);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(currentFragment(main) instanceof TaskFragment);
        assertHeader(main);
        nav.setSelectedItemId(R.id.navigation_profile);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(currentFragment(main) instanceof ProfileFragment);
        assertHeader(main);

        Intent task = new Intent(context(), WhatToDoActivity.class).putExtra("TASK_ID", "4").putExtra("ISGONE", "NO");
        Intent map = new Intent(context(), MapViewActivity.class).putExtra("TASK_ID", "4").putExtra("COORDINATE", "22.3590,91.8215");
        // mainScreen is listed first so that it is destroyed with the rest, and subList(1, …)
        // skips it in the header loop because its header was already checked above.
        List<ActivityController<?>> screens = List.of(mainScreen, Robolectric.buildActivity(WhatToDoActivity.class, task).setup(),
                Robolectric.buildActivity(TaskHistory.class).setup(), Robolectric.buildActivity(ViewActivity.class).setup(),
                Robolectric.buildActivity(MapViewActivity.class, map).setup());
        for (ActivityController<?> screen : screens.subList(1, screens.size())) {
            assertHeader(screen.get());
        }

        // Each clock stops with its screen, the tabs' ones as they were left
        screens.forEach(ActivityController::destroy);
        assertTimersStopped(clocks);
    }
}
