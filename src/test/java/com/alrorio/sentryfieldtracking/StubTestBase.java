package com.alrorio.sentryfieldtracking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.alrorio.sentryfieldtracking.model.LoginRequest;
import com.alrorio.sentryfieldtracking.model.LoginResponse;
import com.alrorio.sentryfieldtracking.stubs.BackendStub;
import com.alrorio.sentryfieldtracking.utils.PreferenceHelper;
import com.alrorio.sentryfieldtracking.viewModel.LoginViewModel;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Starts the backend stand-in on port 8040 for each test, and the Directions one on httpsPort()
 * when the test class gives one.
 */
public abstract class StubTestBase {

    protected BackendStub backend;

    protected int httpsPort() {
        return 0;
    }

    @Before
    public void startBackend() {
        backend = BackendStub.start(8040, httpsPort());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the condition holds, as answers from the network arrive.
     */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * The clock timers' threads now alive.
     */
    protected static Set<Thread> timerThreads() {
        Set<Thread> threads = new HashSet<>(Thread.getAllStackTraces().keySet());
        threads.removeIf(thread -> !thread.getName().startsWith("Timer-"));
        return threads;
    }

    /**
     * Waits until every clock timer started since the given snapshot has ended.
     */
    protected static void assertTimersStopped(Set<Thread> before) {
        await(() -> before.containsAll(timerThreads()));
    }

    /**
     * Waits for the LiveData's first value.
     */
    protected static <T> T answer(LiveData<T> liveData) {
        AtomicReference<T> value = new AtomicReference<>();
        boolean[] arrived = {false};
        liveData.observeForever(v -> {
            value.set(v);
            arrived[0] = true;
        });
        await(() -> arrived[0]);
        return value.get();
    }

    /**
     * Signs in through LoginViewModel and stores the session as LoginActivity does; returns the
     * token.
     */
    protected static String signIn(String userId, String password) {
        LoginRequest request = new LoginRequest();
        request.setUserId(userId);
        request.setPassword(password);
        LoginResponse.Data user = answer(new LoginViewModel().loginResponse(request)).getData();
        PreferenceHelper.insertData(context(), "userID", String.valueOf(user.getId()));
        PreferenceHelper.insertData(context(), "userToken", user.getToken());
        PreferenceHelper.insertData(context(), "userName", user.getFirstName() + " " + user.getLastName());
        PreferenceHelper.insertData(context(), "userEmail", user.getEmail());
        PreferenceHelper.insertData(context(), "userFullName", user.getFirstName());
        PreferenceHelper.insertData(context(), "userLastName", user.getLastName());
        return user.getToken();
    }
}
