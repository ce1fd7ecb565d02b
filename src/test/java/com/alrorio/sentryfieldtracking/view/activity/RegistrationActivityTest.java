/*
 * Drives RegistrationActivity under Robolectric against BackendStub: the form checks in field
 * order, the code dialog with its one-minute countdown and resend link, and a new account that
 * exists only once the right code is entered. openForm builds a fresh form before each test, and
 * register fills it in FORM's order. Entering the code and the later sign-in reuse
 * LoginActivityTest's helpers.
 */
package com.alrorio.sentryfieldtracking.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.StubTestBase;
import com.alrorio.sentryfieldtracking.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Registration: the form checks, the OTP dialog with its countdown and resend, and the new account.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest extends StubTestBase {

    /**
     * Field ids in the order register takes its values. The first five are also the fields whose
     * errors eachFormCheckStopsTheFirstBadField inspects.
     */
    private static final int[] FORM = {R.id.edtUserFirstName, R.id.edtUserLastName, R.id.edtUserPhone,
            R.id.edtUserEmail, R.id.edtPassword, R.id.edtConfirmPassword};

    private RegistrationActivity activity;

    @Before
    public void openForm() {
        activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
    }

    /** Fills the form in FORM's order and presses Register. */
    private void register(String... values) {
        for (int i = 0; i < FORM.length; i++) {
            EditText field = activity.findViewById(FORM[i]);
            // The error from the previous attempt is cleared so that each press is judged only by
            // the error it sets.
            field.setError(null);
            field.setText(values[i]);
        }
        ShadowToast.reset();
        activity.findViewById(R.id.btnRegister).performClick();
    }

    private void registerNasir() {
        register("Nasir", "Ahmed", "01911223344", "nasir@sentry.example", "nasir123", "nasir123");
        // The code dialog appears only after the backend has accepted the form and sent a code.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    private String error(int field) {
        CharSequence error = ((EditText) activity.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void newAccountRegistersWithTheResentCodeAndSignsIn() {
        LoginActivity login = LoginActivityTest.loginScreen();
        login.findViewById(R.id.txtRegister).performClick();
        Intent open = shadowOf(login).getNextStartedActivity();
        // The form is built from the intent that LoginActivity's Register link started, so the
        // screen is reached the way a user reaches it.
        activity = Robolectric.buildActivity(RegistrationActivity.class, open).setup().get();

        registerNasir();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TextView resend = dialog.findViewById(R.id.txtResendOTP);
        // One second of looper time leaves the timer at 00 : 59 or 00 : 58, depending on when the
        // first tick falls, and the resend link stays hidden meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String shown = ((TextView) dialog.findViewById(R.id.txtTimer)).getText().toString();
        assertTrue(shown, shown.matches("00 : 5[89]"));
        assertEquals(View.INVISIBLE, resend.getVisibility());
        // Sixty more seconds ends the countdown, which shows the resend link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.VISIBLE, resend.getVisibility());

        resend.performClick();
        await(() -> resend.getVisibility() == View.INVISIBLE); // the countdown restarts once the code is sent
        // The resent code is for the phone and the email that registration sends
        String code = backend.lastOtp("01911223344");
        assertEquals(code, backend.lastOtp("nasir@sentry.example"));
        LoginActivityTest.enterCode(dialog, code);
        // Entering the right code creates the account and leads back to LoginActivity. peek leaves
        // the intent in place for getNextStartedActivity on the next line.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        login = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        LoginActivityTest.signIn(login, "nasir@sentry.example", "nasir123");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The session stored by the login screen carries the first and last names given at
        // registration.
        assertEquals("Nasir Ahmed", PreferenceHelper.retriveData(context(), "userName"));
    }

    @Test
    public void eachFormCheckStopsTheFirstBadField() {
        // Each row holds the six field values followed by the expected error text. The rows move
        // through the fields in order, first with an empty value and then with a malformed one.
        String[][] cases = {
                {"", "Ahmed", "01911223344", "nasir@sentry.example", "nasir123", "nasir123", "Required!!"},
                {"Nasir2", "Ahmed", "01911223344", "nasir@sentry.example", "nasir123", "nasir123", "Input Valid First Name!"},
                {"Nasir", "", "01911223344", "nasir@sentry.example", "nasir123", "nasir123", "Required!!"},
                {"Nasir", "Ahmed_", "01911223344", "nasir@sentry.example", "nasir123", "nasir123", "Input Valid Last Name!"},
                {"Nasir", "Ahmed", "", "nasir@sentry.example", "nasir123", "nasir123", "Required!!"},
                {"Nasir", "Ahmed", "019112", "nasir@sentry.example", "nasir123", "nasir123", "Input valid phone number!"},
                {"Nasir", "Ahmed", "01911223344", "", "nasir123", "nasir123", "Required!!"},
                {"Nasir", "Ahmed", "01911223344", "nasir@", "nasir123", "nasir123", "Email is not valid!!"},
                {"Nasir", "Ahmed", "01911223344", "nasir@sentry.example", "", "", "Required!!"},
        };
        // badField gives the FORM index of the field that must show the error in each case, and
        // every other checked field must show none. For example, case 3 has an underscore in the
        // last name, so only field 1 shows "Input Valid Last Name!".
        int[] badField = {0, 0, 1, 1, 2, 2, 3, 3, 4};
        for (int i = 0; i < cases.length; i++) {
            register(cases[i]);
            // Only the first five fields are checked, because the confirmation field's faults are
            // reported by Toast.
            for (int f = 0; f < 5; f++) {
                assertEquals("case " + i + " field " + f, f == badField[i] ? cases[i][6] : null, error(FORM[f]));
            }
        }
        // A three-character password fails the length check, which reports by Toast rather than by
        // a field error.
        register("Nasir", "Ahmed", "01911223344", "nasir@sentry.example", "nas", "nas");
        assertEquals("Password length minimum 4 digit!", ShadowToast.getTextOfLatestToast());
        register("Nasir", "Ahmed", "01911223344", "nasir@sentry.example", "nasir123", "nasir124");
        assertEquals("Password don't match", ShadowToast.getTextOfLatestToast());

        // After every rejected attempt, no dialog was shown, no code was sent and no request is
        // left loading.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(backend.lastOtp("nasir@sentry.example"));
        assertEquals(View.GONE, activity.findViewById(R.id.loadingProgress).getVisibility());
    }

    @Test
    public void aWrongCodeCreatesNoAccount() {
        registerNasir();
        String code = backend.lastOtp("nasir@sentry.example");
        ShadowToast.reset();
        // The same guaranteed-wrong code choice as in LoginActivityTest: 111111 when the issued
        // code is 000000, otherwise 000000.
        LoginActivityTest.enterCode(ShadowAlertDialog.getLatestAlertDialog(), code.equals("000000") ? "111111" : "000000");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Signing in with the registered details is refused, which shows that no account was
        // created.
        LoginActivity login = LoginActivityTest.signIn(LoginActivityTest.loginScreen(), "nasir@sentry.example", "nasir123");
        assertEquals("Invalid credentials", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
