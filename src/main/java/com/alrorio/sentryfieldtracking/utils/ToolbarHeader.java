package com.alrorio.sentryfieldtracking.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrorio.sentryfieldtracking.R;
import com.alrorio.sentryfieldtracking.model.WeatherInfoResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fills the custom_toolbar header that a screen includes: the greeting, a date and time that tick
 * every second, and the weather with its icon.
 */
public class ToolbarHeader {

    /**
     * Returns the clock's timer, which the screen cancels when its view is destroyed.
     */
    public static Timer start(View root) {
        TextView txtUserName = root.findViewById(R.id.txtUserName);
        TextView txtDate = root.findViewById(R.id.txtDate);
        TextView txtTime = root.findViewById(R.id.txtTime);
        txtUserName.setText("Welcome " + PreferenceHelper.retriveData(root.getContext(), "userName"));
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                String dateString = new SimpleDateFormat("dd MMM yyyy").format(new Date());
                String currentTime = new SimpleDateFormat("hh:mm:ss aa").format(new Date());
                // Views may only be touched on the UI thread
                txtDate.post(() -> txtDate.setText(dateString));
                txtTime.post(() -> txtTime.setText(currentTime));
            }
        }, 0, 1000);
        return timer;
    }

    /**
     * Leaves the header as it is when there is no answer or it carries no data.
     */
    public static void showWeather(View root, WeatherInfoResponse weatherInfoResponse) {
        if (weatherInfoResponse == null || weatherInfoResponse.getData() == null) {
            return;
        }
        String description = weatherInfoResponse.getData().getWeatherDescription();
        ImageView imgConditionImage = root.findViewById(R.id.imgConditionImage);
        imgConditionImage.setImageResource(switch (String.valueOf(description)) {
            case "Clear sky", "Mainly clear" -> R.drawable.sunny;
            case "Rain", "Rain showers" -> R.drawable.rainy;
            case "patchy rain possible", "Drizzle" -> R.drawable.partly_rainy;
            case "Partly cloudy", "Overcast", "overcast clouds", "broken clouds", "partly cloudy",
                 "scattered clouds" -> R.drawable.ic_cloudy;
            case "windy" -> R.drawable.windy;
            case "Thunderstorm" -> R.drawable.strom;
            default -> R.drawable.ic_haze;
        });
        ((TextView) root.findViewById(R.id.txtWeatherStatus)).setText(description);
        ((TextView) root.findViewById(R.id.txtWeatherTemp)).setText(weatherInfoResponse.getData().getWeatherTemperature());
        ((TextView) root.findViewById(R.id.txtLocation)).setText(weatherInfoResponse.getData().getWeatherCity());
        ((TextView) root.findViewById(R.id.txtHumidity)).setText(weatherInfoResponse.getData().getWeatherHumidity());
    }
}
