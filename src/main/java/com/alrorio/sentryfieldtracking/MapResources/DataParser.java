package com.alrorio.sentryfieldtracking.MapResources;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataParser {

    // Returns the encoded polyline of each step of the first leg of the first route,
    // an empty array when there is none, and null (or a partly filled array) on a parse error
    public String[] parseDirections(String jsonData){
        String[] polylines = null;

        try {
            JSONArray routes = new JSONObject(jsonData).getJSONArray("routes");
            if (routes.length() == 0) {
                return new String[0];
            }
            JSONArray legs = routes.getJSONObject(0).getJSONArray("legs");
            if (legs.length() == 0) {
                return new String[0];
            }
            JSONArray steps = legs.getJSONObject(0).getJSONArray("steps");
            if (steps.length() == 0) {
                return new String[0];
            }

            // The array is sized to the step count, so index i holds step i in route order.
            polylines = new String[steps.length()];
            for (int i = 0; i < steps.length(); i++) {
                // Only the encoded points string is kept; it is not decoded into coordinates here.
                polylines[i] = steps.getJSONObject(i).getJSONObject("polyline").getString("points");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return polylines;
    }

}
