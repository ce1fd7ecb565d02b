/*
 * Follows a task from WhatToDoActivity's Direction button into MapViewActivity and back. It checks
 * the decoded route's end points, the navigation intent, and the location sent when the work is
 * submitted. deviceLocation fixes the device's last known GPS position before each test. The first
 * test gets Directions answers from BackendStub on httpsPort 443. The second restarts the stub
 * without an HTTPS port, so its route request fails.
 */
package com.alrorio.sentryfieldtracking.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.StubTestBase;
import com.alrorio.sentryfieldtracking.stubs.BackendStub;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/**
 * From the task form's Direction button to the route between the device and the store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WhatToDoActivityTest.ShadowFileImageDecoder.class)
public class MapViewActivityTest extends StubTestBase {

    /**
     * The latitude,longitude text the form must pass as COORDINATE and at which the route must
     * end.
     */
    private static final String STORE = "23.7940,90.4143"; // store of task 1

    @Override
    protected int httpsPort() {
        // A non-zero port makes StubTestBase start the Directions server next to the backend on
        // 8040.
        return 443;
    }

    @Before
    public void deviceLocation() {
        // Both the route's first point and the coordinate stored on submit are compared with this
        // fixed position.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.7806);
        here.setLongitude(90.4000);
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void directionButtonShowsRouteFromDeviceToStoreAndTheWorkIsSubmittedFromThere() throws Exception {
        // Location, camera and image permissions are granted up front so that neither screen stops
        // to ask for them.
        shadowOf(context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        String token = signIn("rahim@sentry.example", "rahim123");
        Intent open = new Intent(context(), WhatToDoActivity.class).putExtra("TASK_ID", "1").putExtra("ISGONE", "NO");
        WhatToDoActivity form = Robolectric.buildActivity(WhatToDoActivity.class, open).setup().get();
        View formProgress = form.findViewById(R.id.loadingProgress);
        // The task details load asynchronously, so the Direction button is checked only after the
        // progress view is gone.
        await(() -> formProgress.getVisibility() == View.GONE);
        View directionBtn = form.findViewById(R.id.get_direction_btn);
        assertEquals(View.VISIBLE, directionBtn.getVisibility());
        directionBtn.performClick();
        Intent toMap = shadowOf(form).getNextStartedActivity();
        assertEquals(MapViewActivity.class.getName(), toMap.getComponent().getClassName());
        assertEquals("1", toMap.getStringExtra("TASK_ID"));
        assertEquals(STORE, toMap.getStringExtra("COORDINATE"));

        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class, toMap).setup().get();
        View progress = map.findViewById(R.id.loadingProgress);
        await(() -> progress.getVisibility() == View.GONE);
        // No Toast at this point means the route request did not fail.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Under Robolectric the map never becomes ready, so the decoded route is read directly
        List<List<LatLng>> route = route(map);
        // The route's start is the first point of the first segment and its end is the last point
        // of the last segment. Both are compared with a 1e-4 tolerance rather than exactly.
        LatLng start = route.get(0).get(0);
        List<LatLng> last = route.get(route.size() - 1);
        LatLng end = last.get(last.size() - 1);
        assertEquals(23.7806, start.latitude, 1e-4);
        assertEquals(90.4000, start.longitude, 1e-4);
        assertEquals(23.7940, end.latitude, 1e-4);
        assertEquals(90.4143, end.longitude, 1e-4);

        map.findViewById(R.id.dtnDirection).performClick();
        Intent navigation = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // The navigation Uri carries the store coordinate exactly as it was passed in COORDINATE.
        assertEquals("google.navigation:q=" + STORE, navigation.getDataString());

        map.findViewById(R.id.collection_btn).performClick();
        Intent back = shadowOf(map).getNextStartedActivity();
        assertEquals(WhatToDoActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("1", back.getStringExtra("TASK_ID"));
        // The form is reopened with ISGONE set to YES instead of NO. The final assertion shows
        // that a form opened this way submits the device's location.
        assertEquals("YES", back.getStringExtra("ISGONE"));
        assertTrue(map.isFinishing());

        // The form reached from the map sends the device's location with the work
        WhatToDoActivity arrived = Robolectric.buildActivity(WhatToDoActivity.class, back).setup().get();
        await(() -> arrived.findViewById(R.id.loadingProgress).getVisibility() == View.GONE);
        ((EditText) arrived.findViewById(R.id.edtWorkedHours)).setText("1");
        ((Spinner) arrived.findViewById(R.id.spWorkStatus)).setSelection(1);
        ((EditText) arrived.findViewById(R.id.edtComment)).setText("On site");
        // A camera photo needs no returned Uri, hence null.
        WhatToDoActivityTest.addPhoto(arrived, R.id.imageOne, R.id.btnCamera, null);
        arrived.findViewById(R.id.submit_btn).performClick();
        await(arrived::isFinishing);
        // The stored coordinate is the position from deviceLocation written as plain doubles, so
        // 90.4000 comes back as 90.4.
        assertEquals("23.7806,90.4", WhatToDoActivityTest.storedTask(token, 1).get("submit_coordinate").getAsString());
    }

    @Test
    public void routeWaitsForPermissionAndFailedRequestShowsToast() {
        // Replaces the server from startBackend with one that has no HTTPS port, so the Directions
        // request gets no answer. Reassigning backend lets stopBackend in @After stop this new
        // instance.
        backend.stop();
        backend = BackendStub.start(8040, 0);
        Intent intent = new Intent(context(), MapViewActivity.class).putExtra("TASK_ID", "1").putExtra("COORDINATE", STORE);
        MapViewActivity map = Robolectric.buildActivity(MapViewActivity.class, intent).setup().get();
        View progress = map.findViewById(R.id.loadingProgress);
        // Without the location permission the screen starts no request. The progress view stays
        // hidden and a permission request is made instead.
        assertEquals(View.GONE, progress.getVisibility());
        ShadowActivity.PermissionsRequest asked = shadowOf(map).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);

        shadowOf(context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric shows no permission prompt, so the user's answer is delivered by calling
        // onRequestPermissionsResult directly.
        map.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // A granted permission starts the route request right away, which the visible progress
        // view shows.
        assertEquals(View.VISIBLE, progress.getVisibility());
        await(() -> progress.getVisibility() == View.GONE);
        assertEquals("Direction request failed", ShadowToast.getTextOfLatestToast());
    }

    @SuppressWarnings("unchecked")
    private static List<List<LatLng>> route(MapViewActivity activity) throws Exception {
        // MapViewActivity's private route field holds the decoded polyline as a list of segments,
        // each a list of points.
        Field field = MapViewActivity.class.getDeclaredField("route");
        field.setAccessible(true);
        return (List<List<LatLng>>) field.get(activity);
    }
}
