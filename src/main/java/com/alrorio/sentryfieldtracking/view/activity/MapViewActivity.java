/*
 * Gathers three inputs that arrive in any order and meet in drawRoute: the map from getMapAsync,
 * the device location once fine-location permission is held, and route polylines fetched on a
 * worker thread. requestRoute runs at once from onCreate when permission is already granted, or
 * from onRequestPermissionsResult after the user grants it. It saves the current coordinate,
 * builds the Directions URL and downloads it off the main thread. The decoded polylines go into
 * the shared route list, and drawRoute paints only when both the map and the route are present.
 */
package com.alrorio.sentryfieldtracking.view.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alrorio.sentryfieldtracking.MapResources.DataParser;
import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.databinding.ActivityMapViewBinding;
import com.alrorio.sentryfieldtracking.utils.NetWorkChecking;
import com.alrorio.sentryfieldtracking.utils.PreferenceHelper;
import com.alrorio.sentryfieldtracking.utils.ToolbarHeader;
import com.alrorio.sentryfieldtracking.viewModel.TaskViewModel;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Route from the device's last known location to the store at COORDINATE ("lat,lng"), from the
 * Directions service, drawn with a store marker once the map is ready.
 */
public class MapViewActivity extends AppCompatActivity implements OnMapReadyCallback {

    private static final String DIRECTIONS_URL = "https://maps.googleapis.com/maps/api/directions/json";
    /**
     * Request code that onRequestPermissionsResult matches to pick out this activity's location
     * request.
     */
    private static final int REQUEST_LOCATION = 5;

    private ActivityMapViewBinding binding;
    private TaskViewModel taskListViewModel;
    /**
     * Values from the TASK_ID and COORDINATE intent extras. coordinate must be "lat,lng": it goes
     * into the navigation URI and the Directions destination as is, and drawRoute splits it on the
     * comma.
     */
    private String taskId, coordinate;
    private GoogleMap map;
    /**
     * Returned by ToolbarHeader.start in onCreate and cancelled in onDestroy, so it stops once the
     * activity is gone.
     */
    private Timer timer;
    /**
     * One point list per decoded polyline. It is written and read only on the main thread, inside
     * runOnUiThread and in drawRoute.
     */
    private final List<List<LatLng>> route = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityMapViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.background1));
        taskListViewModel = new ViewModelProvider(this).get(TaskViewModel.class);

        timer = ToolbarHeader.start(binding.getRoot());
        // Weather is requested only when a token is stored and the device is on Wi-Fi or mobile
        // data; otherwise no weather request is made.
        String token = PreferenceHelper.retriveData(this, "userToken");
        if (!token.isEmpty() && (NetWorkChecking.getConnectivityStatusString(this).equals("Wifi enabled") ||
                NetWorkChecking.getConnectivityStatusString(this).equals("Mobile data enabled"))) {
            taskListViewModel.getWeatherInfo(token).observe(this, response -> ToolbarHeader.showWeather(binding.getRoot(), response));
        }

        taskId = getIntent().getStringExtra("TASK_ID");
        coordinate = getIntent().getStringExtra("COORDINATE");

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map fragment is looked up by id in this layout. If it is absent, map stays null and
        // drawRoute never draws.
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        binding.dtnDirection.setOnClickListener(v -> {
            // The google.navigation scheme hands the destination to an installed navigation app.
            // If no app can handle the intent, startActivity throws and a toast is shown instead.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + coordinate));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No navigation app found", Toast.LENGTH_SHORT).show();
            }
        });

        binding.collectionBtn.setOnClickListener(v -> {
            // Finishing here leaves WhatToDoActivity in this screen's place, so Back from it does
            // not come back to the map.
            Intent intent = new Intent(this, WhatToDoActivity.class);
            intent.putExtra("TASK_ID", taskId);
            intent.putExtra("ISGONE", "YES");
            startActivity(intent);
            finish();
        });

        if (checkAndRequestPermissions()) {
            requestRoute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    private boolean checkAndRequestPermissions() {
        // Only fine location is checked. When it is missing, fine and coarse are both requested
        // and the route waits for the callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults[0] is the fine-location answer because that permission is first in the
        // requested array. A denial, or an empty result from a cancelled request, leaves the
        // screen without a route.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestRoute();
        }
    }

    @SuppressWarnings("MissingPermission")
    private void requestRoute() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // A GPS fix is preferred, with the network provider as fallback. Both can return null when
        // no fix is cached, and then no request is made.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        // A missing COORDINATE extra takes the same exit, because both the URL and drawRoute need
        // it.
        if (location == null || coordinate == null) {
            Toast.makeText(this, "Current location not found", Toast.LENGTH_SHORT).show();
            return;
        }
        // WhatToDoActivity submits this as the coordinate the work was done from
        PreferenceHelper.insertData(this, "currentCoordinate", location.getLatitude() + "," + location.getLongitude());
        // Example: a fix at 23.7,90.4 and COORDINATE "23.8,90.5" give
        // origin=23.7,90.4&destination=23.8,90.5, followed by the key from
        // R.string.google_maps_key.
        String url = DIRECTIONS_URL + "?origin=" + location.getLatitude() + "," + location.getLongitude()
                + "&destination=" + coordinate + "&key=" + getString(R.string.google_maps_key);

        binding.loadingProgress.setVisibility(View.VISIBLE);
        // The download runs on a new thread because Android refuses network access on the main
        // thread. The result comes back through runOnUiThread, since the views and the map may
        // only be touched there.
        new Thread(() -> {
            String json = download(url);
            runOnUiThread(() -> {
                binding.loadingProgress.setVisibility(View.GONE);
                // A null download (a non-200 status or an exception) and a parse that yields no
                // polylines end in the same toast.
                String[] polylines = json == null ? null : new DataParser().parseDirections(json);
                if (polylines == null || polylines.length == 0) {
                    Toast.makeText(this, "Direction request failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Cleared first so a later request does not add its lines to earlier ones. Each
                // encoded polyline is decoded into its own point list.
                route.clear();
                for (String points : polylines) {
                    // A parse error part way leaves the later steps null
                    if (points != null) {
                        route.add(PolyUtil.decode(points));
                    }
                }
                drawRoute();
            });
        }).start();
    }

    /**
     * Returns the whole body as a UTF-8 string, or null on a non-200 status or any exception.
     * Bytes are gathered in 1 KB reads and decoded only at the end, so a multi-byte character
     * split across two reads stays intact.
     */
    private String download(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream input = connection.getInputStream()) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = input.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
                return output.toString("UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // Keeps the map for later calls. If the route arrived first, this call draws it now.
        map = googleMap;
        drawRoute();
    }

    // Draws once both the map and the route are there, whichever comes last
    private void drawRoute() {
        if (map == null || route.isEmpty()) {
            return;
        }
        // Example: "23.8, 90.5" splits into "23.8" and " 90.5", which are trimmed and parsed to
        // 23.8 and 90.5 for the marker.
        String[] latLng = coordinate.split(",");
        LatLng store = new LatLng(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
        // clear removes earlier markers and lines, so repeated calls redraw instead of piling up.
        // Each path is drawn 10 px wide in background1, then the camera centres on the store at
        // zoom 14 without animation.
        map.clear();
        map.addMarker(new MarkerOptions().position(store).title("Store"));
        for (List<LatLng> path : route) {
            map.addPolyline(new PolylineOptions().addAll(path).width(10f).color(ContextCompat.getColor(this, R.color.background1)));
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(store, 14f));
    }
}
