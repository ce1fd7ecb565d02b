/*
 * Displays one remote attachment, named by the URL intent extra, with the same weather panel and
 * self-updating clock as the task screen. The extra is a path appended to a fixed server base. A
 * ".pdf" ending sends it to the PDF viewer after a cached download on a worker thread, and
 * anything else is loaded as an image through Picasso. The download button saves the same file
 * into the public Downloads folder under a name prefixed with the shown date. The Timer started in
 * onCreate is cancelled in onDestroy.
 */
package com.alrorio.sentryfieldtracking.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.databinding.ActivityViewActivityBinding;
import com.alrorio.sentryfieldtracking.model.WeatherInfoResponse;
import com.alrorio.sentryfieldtracking.utils.NetWorkChecking;
import com.alrorio.sentryfieldtracking.utils.PreferenceHelper;
import com.alrorio.sentryfieldtracking.viewModel.TaskViewModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class ViewActivity extends AppCompatActivity {
    private ActivityViewActivityBinding binding;
    private TaskViewModel taskListViewModel;
    /**
     * url holds the path from the intent extra; the download button's click handler reads it when
     * tapped.
     */
    private String token,url;
    private TextView txtUserName,txtLocation, txtWeatherStatus, txtWeatherTemp,txtHumidity,txtDate,txtTime;
    private AppCompatImageView imgConditionImage;
    private Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityViewActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        Window window=this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.background1));
        taskListViewModel = new ViewModelProvider(this).get(TaskViewModel.class);

        txtUserName=findViewById(R.id.txtUserName);
        txtDate=findViewById(R.id.txtDate);
        txtTime=findViewById(R.id.txtTime);
        txtUserName.setText("Welcome "+ PreferenceHelper.retriveData(this,"userName"));

        txtLocation=findViewById(R.id.txtLocation);
        txtWeatherStatus=findViewById(R.id.txtWeatherStatus);
        txtWeatherTemp=findViewById(R.id.txtWeatherTemp);
        txtHumidity=findViewById(R.id.txtHumidity);
        imgConditionImage=findViewById(R.id.imgConditionImage);

        // The clock starts before the credential check, so it runs even when the weather request
        // is skipped.
        currentDateTime();
        // Weather is requested only when both the stored user id and the token are non-empty; the
        // attachment is loaded either way.
        if (!PreferenceHelper.retriveData(this,"userID").isEmpty() && !PreferenceHelper.retriveData(this,"userToken").isEmpty()) {
            token = PreferenceHelper.retriveData(this,"userToken");
            if (token != null) {
                getWeatherInfo(token);
            }
        }else {
            Toast.makeText(this, "Token or User ID Not Found", Toast.LENGTH_SHORT).show();
        }

        //Retrieve the intent and get the URL of Image or PDF
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("URL");
            if (url != null) {
                // The suffix test is case-sensitive, so a path ending in ".PDF" takes the image
                // branch.
                if (url.endsWith(".pdf")) {
                    binding.imgPhoto.setVisibility(View.GONE);
                    binding.pdfView.setVisibility(View.VISIBLE);

                    // Download and display the PDF
                    String pdfUrl = "http://files.example:8040/" + url;
                    // Android forbids network access on the main thread, so the download runs on a
                    // plain thread and only the view update is posted back with runOnUiThread.
                    new Thread(() -> {
                        File pdfFile = downloadPdf(pdfUrl);
                        if (pdfFile != null) {
                            runOnUiThread(() -> {
                                // downloadPdf returned a non-null file, so its full contents were
                                // written before loading starts.
                                binding.pdfView.fromFile(pdfFile).load();
                            });
                        } else {
                            runOnUiThread(() -> Toast.makeText(this, "PDF could not be loaded", Toast.LENGTH_SHORT).show());
                        }
                    }).start();
                } else {
                    // The spinner stays up until Picasso reports either outcome; on error it is
                    // only hidden, and no message is shown.
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.imgPhoto.setVisibility(View.VISIBLE);
                    binding.pdfView.setVisibility(View.GONE);
                    Picasso.get().load("http://files.example:8040/" + url).into(binding.imgPhoto, new Callback() {
                        @Override
                        public void onSuccess() {
                            binding.progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    });
                }

                // The listener is attached only when a URL was supplied, so without one the button
                // does nothing.
                binding.fabDownload.setOnClickListener(view -> {
                    // The name is the displayed date text, then "_", then the part after the last
                    // "/". For "docs/a/photo.jpg" that part is "photo.jpg". With no "/",
                    // lastIndexOf gives -1, the +1 makes it 0, and the whole path is kept.
                    String fileName = txtDate.getText().toString().trim()+"_"+ url.substring(url.lastIndexOf("/") + 1);
                    downloadFile("http://files.example:8040/"+url, fileName);
                });
            }
            // Logs at error level on every launch that has an intent, printing "null" when the
            // extra is missing.
            Log.e("url",""+url);
        }

    }

    /**
     * Requires one of the two exact connected status strings; otherwise no weather request is
     * made.
     */
    private void getWeatherInfo(String token) {
        if (NetWorkChecking.getConnectivityStatusString(this).equals("Wifi enabled") ||
                NetWorkChecking.getConnectivityStatusString(this).equals("Mobile data enabled")) {
            taskListViewModel.getWeatherInfo(token).observe(this, this::getWeather);
        }
    }
    private void getWeather(WeatherInfoResponse weatherInfoResponse){
        // Same mapping as the task screen: the description is shown verbatim, matched
        // case-sensitively to an icon, with haze as the fallback.
        if (weatherInfoResponse != null && weatherInfoResponse.getData() != null){
            String temperature=weatherInfoResponse.getData().getWeatherTemperature();
            String humidity=weatherInfoResponse.getData().getWeatherHumidity();
            switch (weatherInfoResponse.getData().getWeatherDescription()) {
                case "Clear sky", "Mainly clear" -> {
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.sunny);
                }
                case "Rain", "Rain showers" -> {
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.rainy);
                }
                case "patchy rain possible", "Drizzle" -> {
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.partly_rainy);
                }
                case "Partly cloudy", "Overcast", "overcast clouds", "broken clouds", "partly cloudy",
                     "scattered clouds" -> {
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.ic_cloudy);
                }
                case "windy" -> {
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.windy);
                }
                case "Thunderstorm" -> {
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.strom);
                }
                case "Fog" -> {
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.ic_haze);
                }

                default -> {
                    txtWeatherStatus.setText(weatherInfoResponse.getData().getWeatherDescription());
                    imgConditionImage.setImageResource(R.drawable.ic_haze);
                }
            }
            String city = weatherInfoResponse.getData().getWeatherCity();
            txtWeatherTemp.setText(temperature);
            txtLocation.setText(city);
            txtHumidity.setText(humidity);
        }
    }

    private void currentDateTime(){

        // The clock ticks until the screen is destroyed
        timer = new Timer();
        // Fires at once and then every 1000 ms on the Timer thread; each text update is posted to
        // the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                long date = System.currentTimeMillis();
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                String dateString = sdf.format(date);
                // Views may only be touched on the UI thread
                runOnUiThread(() -> txtDate.setText(dateString));

                String currentTime=new SimpleDateFormat("hh:mm:ss aa").format(new Date());
                runOnUiThread(() -> txtTime.setText(currentTime));
            }
        }, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep posting to this activity's views after
        // it is gone.
        timer.cancel();
    }

    /**
     * Runs on the caller's thread and blocks until the transfer ends. It returns null for any
     * non-200 status or any exception; otherwise it returns the cache file. The file always has
     * the same name, so each PDF overwrites the one before.
     */
    private File downloadPdf(String pdfUrl) {
        try {
            URL url = new URL(pdfUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }

            File file = new File(getCacheDir(), "temp.pdf");
            try (InputStream input = connection.getInputStream();
                 FileOutputStream output = new FileOutputStream(file)) {
                // Copies in 1024-byte chunks until read returns -1, writing only bytesRead so the
                // last partial chunk is not padded.
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = input.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
            } finally {
                // Try-with-resources closes both streams before this finally block runs, so the
                // connection is dropped only after the file is flushed and closed.
                connection.disconnect();
            }

            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Starts its own thread, so it can be called from the click handler; all results reach the
     * user as toasts posted to the UI thread.
     */
    private void downloadFile(String fileUrl, String fileName) {
        new Thread(() -> {
            try {
                URL url = new URL(fileUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // Check if the server response code is OK
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Log.e("Download", "Server returned HTTP " + connection.getResponseCode());
                    runOnUiThread(() -> Toast.makeText(this, "Download failed", Toast.LENGTH_SHORT).show());
                    return;
                }

                // Saves into the shared Downloads directory; FileOutputStream replaces any
                // existing file with the same name, such as a second download on the same day.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
                try (InputStream inputStream = new BufferedInputStream(connection.getInputStream());
                     FileOutputStream outputStream = new FileOutputStream(file)) {
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                } finally {
                    connection.disconnect();
                }
                // Notify the user of successful download
                runOnUiThread(() -> Toast.makeText(this, "Downloaded successfully to download folder", Toast.LENGTH_SHORT).show());
                Log.d("Download", "File downloaded successfully: " + file.getAbsolutePath());
            } catch (Exception e) {
                // Any failure, such as a bad URL, an I/O error or a denied write to Downloads,
                // ends here with the same "Download failed" toast as an HTTP error.
                Log.d("Download", "Error downloading file: ", e);
                runOnUiThread(() -> Toast.makeText(this, "Download failed", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}
