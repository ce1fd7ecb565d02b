/*
 * Answer of the weather call. ToolbarHeader.showWeather picks the header icon by an exact,
 * case-sensitive match on the description, so "Clear sky" shows the sunny icon while "clear sky"
 * falls back to the haze default. The other three values go into their text views unchanged.
 */
package com.alrorio.sentryfieldtracking.model;

import com.google.gson.annotations.SerializedName;

public class WeatherInfoResponse {
    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("message")
    private String message;
    /**
     * Null when the body has no data object, and the header then keeps what it already showed.
     */
    @SerializedName("data")
    private Data data;

    public int getStatusCode() { return statusCode; }
    public String getMessage() { return message; }
    public Data getData() { return data; }

    /**
     * Values are shown as the server sends them, with no unit added.
     */
    public static class Data {
        @SerializedName("weather_temperature")
        private String weatherTemperature;
        @SerializedName("weather_humidity")
        private String weatherHumidity;
        @SerializedName("weather_description")
        private String weatherDescription;
        @SerializedName("weather_city")
        private String weatherCity;

        public String getWeatherTemperature() { return weatherTemperature; }
        public String getWeatherHumidity() { return weatherHumidity; }
        public String getWeatherDescription() { return weatherDescription; }
        public String getWeatherCity() { return weatherCity; }
    }
}
