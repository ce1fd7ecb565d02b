/*
 * Robolectric tests of the Profile tab of MainActivity, reached through HomeFragmentTest.startMain
 * and a tab switch. Each card opens a dialog, a popup or an activity; submit fills a dialog's
 * fields by index, presses its button and returns the first toast that follows. Results are read
 * back from the toast, the dialog's visibility, the spinner and the PreferenceHelper store.
 * assertSignedOut requires every SESSION key to be blank, LoginActivity to be the next started
 * activity, and the activity to be finishing. The expired-session case swaps the shared backend
 * stub for a newly started one.
 */
package com.alrorio.sentryfieldtracking.view.fragment;

import static com.alrorio.sentryfieldtracking.view.fragment.HomeFragmentTest.startMain;
import static com.alrorio.sentryfieldtracking.view.fragment.HomeFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.StubTestBase;
import com.alrorio.sentryfieldtracking.stubs.BackendStub;
import com.alrorio.sentryfieldtracking.utils.PreferenceHelper;
import com.alrorio.sentryfieldtracking.view.activity.LoginActivity;
import com.alrorio.sentryfieldtracking.view.activity.MainActivity;
import com.alrorio.sentryfieldtracking.view.activity.TaskHistory;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Profile tab of MainActivity, signed in as Rahim.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest extends StubTestBase {

    /**
     * These are the stored session keys; after a sign-out each must read back as the empty string.
     */
    private static final String[] SESSION = {"userID", "userToken", "userName", "userEmail", "userFullName", "userLastName"};

    private MainActivity openProfile() {
        MainActivity activity = startMain();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.navigation_profile);
        // Idling the main looper commits the tab's fragment transaction, so the check below sees
        // ProfileFragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(HomeFragmentTest.currentFragment(activity) instanceof ProfileFragment);
        return activity;
    }

    private static Dialog open(MainActivity activity, int card) {
        activity.findViewById(card).performClick();
        // This relies on the click showing its dialog synchronously; otherwise an earlier dialog
        // would be returned.
        return ShadowDialog.getLatestDialog();
    }

    /** Fills the dialog's fields in order, presses its button and waits for the toast it gives. */
    private static String submit(Dialog dialog, int button, int[] fields, String... values) {
        // Fields and values pair by index, so values needs at least fields.length entries or the
        // loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) dialog.findViewById(fields[i])).setText(values[i]);
        }
        // Clearing earlier toasts makes the wait end only on this click's toast; without it, a
        // toast left by a previous submit would satisfy the condition at once.
        ShadowToast.reset();
        dialog.findViewById(button).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String pref(String key) {
        return PreferenceHelper.retriveData(context(), key);
    }

    private static void assertSignedOut(MainActivity activity) {
        for (String key : SESSION) {
            assertEquals(key, "", pref(key));
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void profileUpdateSavesTheNewNamesAndEmailOnlyWhenTheBackendTakesThem() {
        MainActivity activity = openProfile();
        assertEquals("User Name: Rahim Uddin", text(activity, R.id.txtUserNamePro));
        Dialog dialog = open(activity, R.id.cardViewUpdateProfile);
        int[] fields = {R.id.edtUserFirstName, R.id.edtUserLastName, R.id.edtEmail};
        // The dialog opens prefilled with the stored first name.
        assertEquals("Rahim", ((TextView) dialog.findViewById(R.id.edtUserFirstName)).getText().toString());

        // Karim's email is taken: the backend refuses, nothing is saved
        assertEquals("Update Unsuccessful", submit(dialog, R.id.btnUpdate, fields, "Rahim", "Khan", "karim@sentry.example"));
        // The stored email is unchanged after the refusal, and the same dialog is reused for the
        // next submit.
        assertEquals("rahim@sentry.example", pref("userEmail"));

        // The first name is entered with surrounding spaces, yet the stored userName is "Rahim
        // Khan", so the name is trimmed and joined with the last name by a single space.
        assertEquals("Update Successful", submit(dialog, R.id.btnUpdate, fields, " Rahim ", "Khan", "rahim.khan@sentry.example"));
        // The dialog closes only on success.
        assertFalse(dialog.isShowing());
        assertEquals("Rahim Khan", pref("userName"));
        assertEquals("Khan", pref("userLastName"));
        assertEquals("rahim.khan@sentry.example", pref("userEmail"));
        assertEquals("User Name: Rahim Khan", text(activity, R.id.txtUserNamePro));
        assertEquals("Email: rahim.khan@sentry.example", text(activity, R.id.txtUserFullName));
        // Signing in again with the new email and the old password, then reading back the same
        // name, shows the backend kept the change.
        signIn("rahim.khan@sentry.example", "rahim123");
        assertEquals("Rahim Khan", pref("userName"));
    }

    @Test
    public void changePasswordShowsTheRefusalAndSignsOutOnceChanged() {
        MainActivity activity = openProfile();
        Dialog dialog = open(activity, R.id.cardViewChangePass);
        int[] fields = {R.id.edtCurrentPassword, R.id.edtNewPassword, R.id.edtConfirmNewPassword};
        // "short" has five characters, under the minimum of eight; length is checked before the
        // match between the new password and its confirmation.
        assertEquals("Password length minimum 8 digit!", submit(dialog, R.id.btnChange, fields, "rahim123", "short", "short"));
        assertEquals("Password not match!", submit(dialog, R.id.btnChange, fields, "rahim123", "newpass123", "newpass124"));

        // A wrong current password leaves the dialog open, keeps the token, and starts no
        // activity.
        assertEquals("Old password is incorrect", submit(dialog, R.id.btnChange, fields, "wrong", "newpass123", "newpass123"));
        assertTrue(dialog.isShowing());
        assertFalse(pref("userToken").isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertEquals("Password changed", submit(dialog, R.id.btnChange, fields, "rahim123", "newpass123", "newpass123"));
        assertSignedOut(activity);
        // The new password must now work for signing in.
        signIn("rahim@sentry.example", "newpass123");
    }

    @Test
    public void changePasswordOfflineOrWithAnExpiredSessionSaysWhyAndStopsTheSpinner() {
        MainActivity activity = openProfile();
        Dialog dialog = open(activity, R.id.cardViewChangePass);
        int[] fields = {R.id.edtCurrentPassword, R.id.edtNewPassword, R.id.edtConfirmNewPassword};
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real active network is saved so it can be restored after the offline case.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        // With no active network info, the change is refused with "No internet connection".
        network.setActiveNetworkInfo(null);
        assertEquals("No internet connection", submit(dialog, R.id.btnChange, fields, "rahim123", "newpass123", "newpass123"));
        // The loading spinner must be hidden again after each failure.
        assertEquals(View.GONE, activity.findViewById(R.id.loadingProgress).getVisibility());

        network.setActiveNetworkInfo(online);
        backend.stop();
        // The shared backend is replaced by one started with 0 as its second argument, after which
        // the same request is answered "Invalid token."
        backend = BackendStub.start(8040, 0);
        assertEquals("Invalid token.", submit(dialog, R.id.btnChange, fields, "rahim123", "newpass123", "newpass123"));
        assertEquals(View.GONE, activity.findViewById(R.id.loadingProgress).getVisibility());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aboutFaqAndTaskHistoryOpenFromTheMenu() {
        MainActivity activity = openProfile();
        activity.findViewById(R.id.cardViewAboutApp).performClick();
        // Popups are not dialogs, so each one is fetched from the application's shadow as the
        // latest PopupWindow.
        PopupWindow about = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(about.isShowing());
        assertEquals("Version- 1.0", ((TextView) about.getContentView().findViewById(R.id.txtVersion)).getText().toString());
        String note = ((TextView) about.getContentView().findViewById(R.id.release_note)).getText().toString();
        // The full note is the assertion message, so a failure shows its actual text.
        assertTrue(note, note.startsWith("Version 1.0") && note.contains("Task list filters: New, Pending and Submitted."));
        about.getContentView().findViewById(R.id.imgBack).performClick();
        assertFalse(about.isShowing());

        activity.findViewById(R.id.cardViewFAQ).performClick();
        PopupWindow faq = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(faq.isShowing());
        faq.getContentView().findViewById(R.id.imgBackFaq).performClick();
        assertFalse(faq.isShowing());

        activity.findViewById(R.id.cardViewTaskHistory).performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskHistory.class.getName(), history.getComponent().getClassName());
        // Unlike the home screen's total card, this entry starts TaskHistory with no extras.
        assertNull(history.getExtras());
    }

    @Test
    public void signOutAsksFirstThenClearsTheSession() {
        MainActivity activity = openProfile();
        Dialog dialog = open(activity, R.id.cardViewSignOut);
        assertEquals("Do you want to logout?", ((TextView) dialog.findViewById(R.id.txtMessage)).getText().toString());
        // No closes the dialog without touching the session or finishing the activity.
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Rahim Uddin", pref("userName"));
        assertFalse(activity.isFinishing());

        // Yes is pressed in a freshly opened dialog, since the first one was dismissed.
        open(activity, R.id.cardViewSignOut).findViewById(R.id.btnYes).performClick();
        assertSignedOut(activity);
    }
}
