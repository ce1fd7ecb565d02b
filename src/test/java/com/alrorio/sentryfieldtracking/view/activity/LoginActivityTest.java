/*
 * Drives LoginActivity under Robolectric against BackendStub: signing in, the checks on empty
 * fields and a wrong password, and the forgot-password chain of email, code and new-password
 * dialogs. RegistrationActivityTest also calls the static helpers loginScreen, signIn and
 * enterCode, so their waits and field order matter outside this class. Each network step is
 * awaited through the Toast it ends in or the next dialog it opens, because answers arrive
 * asynchronously.
 */
package com.alrorio.sentryfieldtracking.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.StubTestBase;
import com.alrorio.sentryfieldtracking.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The sign-in screen and its forgot-password steps, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends StubTestBase {

    /**
     * The six one-digit code fields, in the order enterCode fills them: character i of the code
     * goes into OTP_FIELDS[i].
     */
    static final int[] OTP_FIELDS = {R.id.edtNumberOne, R.id.edtNumberTwo, R.id.edtNumberThree,
            R.id.edtNumberFour, R.id.edtNumberFive, R.id.edtNumberSix};

    /** Types the user ID and password, presses Login and waits for the answer (a Toast). */
    static LoginActivity signIn(LoginActivity activity, String userId, String password) {
        ((EditText) activity.findViewById(R.id.edtUserID)).setText(userId);
        ((EditText) activity.findViewById(R.id.edtPassword)).setText(password);
        // Clearing earlier toasts makes the await below wait for this attempt's answer rather than
        // return on a stale Toast.
        ShadowToast.reset();
        activity.findViewById(R.id.btnLoginIn).performClick();
        // Success and refusal both end in a Toast, so this waits for either one and leaves the
        // callers to check the text.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the code into the six fields of layout_otp_verification and presses Continue. */
    static void enterCode(AlertDialog dialog, String code) {
        // The code needs at least six characters or substring throws, and any characters past the
        // sixth are ignored.
        for (int i = 0; i < OTP_FIELDS.length; i++) {
            ((TextView) dialog.findViewById(OTP_FIELDS[i])).setText(code.substring(i, i + 1));
        }
        dialog.findViewById(R.id.btnContinue).performClick();
    }

    private static AlertDialog nextDialog(AlertDialog previous) {
        // Each step of the reset flow shows a new AlertDialog, so the latest dialog differing from
        // the previous one marks the backend's answer.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != previous);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void signInStoresTheSessionAndOpensMain() {
        // This goes through the screen rather than StubTestBase's signIn, so the preferences
        // checked below must be written by LoginActivity itself.
        LoginActivity activity = signIn(loginScreen(), "rahim@sentry.example", "rahim123");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Pairs of preference key and expected value. The token is checked separately because only
        // the backend knows its value.
        String[][] session = {{"userID", "11"}, {"userName", "Rahim Uddin"}, {"userEmail", "rahim@sentry.example"},
                {"userFullName", "Rahim"}, {"userLastName", "Uddin"}};
        for (String[] entry : session) {
            assertEquals(entry[0], entry[1], PreferenceHelper.retriveData(activity, entry[0]));
        }
        assertFalse(PreferenceHelper.retriveData(activity, "userToken").isEmpty());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordDoNotSignIn() {
        LoginActivity activity = loginScreen();
        EditText userId = activity.findViewById(R.id.edtUserID);
        EditText password = activity.findViewById(R.id.edtPassword);
        // With both fields empty, only the user ID gets an error, so the password error is read
        // only after the user ID is filled in.
        activity.findViewById(R.id.btnLoginIn).performClick();
        assertEquals("Required", userId.getError().toString());
        userId.setText("rahim@sentry.example");
        activity.findViewById(R.id.btnLoginIn).performClick();
        assertEquals("Required", password.getError().toString());

        signIn(activity, "rahim@sentry.example", "karim123");
        assertEquals("Invalid credentials", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The refused attempt must leave no token stored.
        assertEquals("", PreferenceHelper.retriveData(activity, "userToken"));
    }

    @Test
    public void forgotPasswordSetsANewPassword() {
        LoginActivity activity = loginScreen();
        String email = "karim@sentry.example";
        activity.findViewById(R.id.txtForgetPassword).performClick();
        AlertDialog emailDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(emailDialog).getView()).setText(email);
        emailDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        AlertDialog codeDialog = nextDialog(emailDialog);
        // backend.lastOtp returns the code the backend issued for this email, so the test can type
        // it in.
        enterCode(codeDialog, backend.lastOtp(email));
        AlertDialog passwordDialog = nextDialog(codeDialog);
        // The code dialog has to be dismissed before the new-password dialog is shown.
        assertFalse(codeDialog.isShowing());
        // The new-password dialog's view is a LinearLayout whose first two children are the new
        // password and its confirmation.
        LinearLayout fields = (LinearLayout) shadowOf(passwordDialog).getView();
        ((EditText) fields.getChildAt(0)).setText("fresh99");
        ((EditText) fields.getChildAt(1)).setText("fresh99");
        ShadowToast.reset();
        passwordDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waiting for this exact text, not just for any Toast, confirms that the reset request
        // completed.
        await(() -> "Password reset successful".equals(ShadowToast.getTextOfLatestToast()));

        // The old password now fails and the new one opens MainActivity, which proves the new
        // password reached the backend.
        signIn(activity, email, "karim123");
        assertEquals("Invalid credentials", ShadowToast.getTextOfLatestToast());
        signIn(activity, email, "fresh99");
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongResetCodeIsRefused() {
        LoginActivity activity = loginScreen();
        activity.findViewById(R.id.txtForgetPassword).performClick();
        AlertDialog emailDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(emailDialog).getView()).setText("rahim@sentry.example");
        emailDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog codeDialog = nextDialog(emailDialog);

        String code = backend.lastOtp("rahim@sentry.example");
        ShadowToast.reset();
        // Picks a six-digit code that is surely wrong: 111111 if the issued code happens to be
        // 000000, and 000000 otherwise.
        enterCode(codeDialog, code.equals("000000") ? "111111" : "000000");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the same dialog open and shows no further one, so the user can try
        // again.
        assertTrue(codeDialog.isShowing());
        assertEquals(codeDialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
