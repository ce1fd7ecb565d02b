/*
 * Robolectric tests that call LoginViewModel and TaskViewModel directly and read each LiveData
 * result through the base class's answer helper, against the backend that the base class starts.
 * The tests cover sign-in and the user's task list, history and weather, error statuses with their
 * messages, a stopped backend, and the registered-email check. The login helper supplies the token
 * that the task calls need.
 */
package com.alrorio.sentryfieldtracking.viewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alrorio.sentryfieldtracking.StubTestBase;
import com.alrorio.sentryfieldtracking.model.ExistUserCheckRequest;
import com.alrorio.sentryfieldtracking.model.LoginRequest;
import com.alrorio.sentryfieldtracking.model.LoginResponse;
import com.alrorio.sentryfieldtracking.model.TaskListResponse;
import com.alrorio.sentryfieldtracking.stubs.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ViewModels' calls through the repositories, answered by the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewModelBackendTest extends StubTestBase {

    /**
     * JUnit makes a new test instance for each test, so every test gets fresh ViewModels.
     */
    private final LoginViewModel loginViewModel = new LoginViewModel();
    private final TaskViewModel taskViewModel = new TaskViewModel();

    private LoginResponse login(String userId, String password) {
        LoginRequest request = new LoginRequest();
        request.setUserId(userId);
        request.setPassword(password);
        // The user id may be an email address; the other fields of the request are left unset.
        return answer(loginViewModel.loginResponse(request));
    }

    @Test
    public void signedInUserGetsOwnTasksAndHistory() {
        LoginResponse login = login("rahim@sentry.example", "rahim123");
        assertEquals(200, login.getStatusCode());
        String token = login.getData().getToken();

        TaskListResponse tasks = answer(taskViewModel.taskListResponse(token));
        assertEquals(3, tasks.getData().size());
        for (TaskListResponse.Data task : tasks.getData()) {
            // Every listed task must be assigned to the signed-in user's id.
            assertEquals(login.getData().getId(), task.getAssignedTo().getId());
        }
        TaskListResponse history = answer(taskViewModel.taskListHistoryResponse(token));
        assertEquals(1, history.getData().size());
        // History holds only finished tasks: here one task, with complete status true.
        assertTrue(history.getData().get(0).getCompleteStatus());
        assertEquals("Dhaka", answer(taskViewModel.getWeatherInfo(token)).getData().getWeatherCity());
    }

    @Test
    public void errorStatusesReachTheCallerWithTheirMessage() {
        LoginResponse refused = login("rahim@sentry.example", "wrong");
        // An error status still arrives as a parsed response: code 400, a message and no data,
        // rather than null.
        assertEquals(400, refused.getStatusCode());
        assertNotNull(refused.getMessage());
        assertNull(refused.getData());

        TaskListResponse unauthorised = answer(taskViewModel.taskListResponse("no-such-token"));
        // A token the backend never issued gives 401 with no data.
        assertEquals(401, unauthorised.getStatusCode());
        assertNull(unauthorised.getData());
    }

    @Test
    public void unreachableBackendGivesNull() {
        backend.stop();
        // With the server stopped, the call gets no response and the LiveData value read back is
        // null.
        assertNull(answer(taskViewModel.getWeatherInfo("any")));
        // Starts a new backend on port 8040 from the seed, with httpsPort 0 so there is no HTTPS
        // listener, and stores it back in the shared field.
        backend = BackendStub.start(8040, 0);
    }

    @Test
    public void existUserCheckTellsRegisteredEmails() {
        ExistUserCheckRequest known = new ExistUserCheckRequest();
        known.setEmail("karim@sentry.example");
        // The known email reports true and the unknown one false, each through its own request.
        assertTrue(answer(loginViewModel.existUserCheckResponse(known)).isExist());
        ExistUserCheckRequest unknown = new ExistUserCheckRequest();
        unknown.setEmail("nobody@sentry.example");
        assertFalse(answer(loginViewModel.existUserCheckResponse(unknown)).isExist());
    }
}
