// Part of the stand-in for the app's backend and the Google Directions web service (not the
// real services): builds a Directions answer whose steps walk from origin to destination.
package com.alrorio.sentryfieldtracking.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers a Directions query with one route whose single leg runs in a straight line from origin
 * to destination, cut into four equal steps of three points each; the real service follows roads
 * and also gives distances, durations and instructions, which this stub leaves out.
 */
final class Directions {

    static final int STEPS = 4;
    static final int POINTS_PER_STEP = 3; // start, middle, end; a step's end is the next one's start

    private Directions() {
    }

    /** The answer for a query string like "origin=1,2&destination=3,4&key=..." (JSON, always HTTP 200). */
    static JsonObject answer(String rawQuery) {
        Map<String, String> q = query(rawQuery);
        double[] from = latLng(q.get("origin"));
        double[] to = latLng(q.get("destination"));
        // Only "lat,lng" pairs are accepted here, while the real service also takes addresses and
        // place IDs; the key parameter is never checked in this stub.
        if (from == null || to == null) {
            return BackendStub.obj("status", "INVALID_REQUEST", "error_message", "origin and destination must be lat,lng",
                    "routes", new JsonArray());
        }
        int segments = STEPS * (POINTS_PER_STEP - 1);
        double[][] pts = new double[segments + 1][];
        for (int i = 0; i <= segments; i++) {
            double t = (double) i / segments;
            pts[i] = new double[]{from[0] + (to[0] - from[0]) * t, from[1] + (to[1] - from[1]) * t};
        }
        JsonArray steps = new JsonArray();
        for (int s = 0; s < STEPS; s++) {
            double[][] stepPts = new double[POINTS_PER_STEP][];
            System.arraycopy(pts, s * (POINTS_PER_STEP - 1), stepPts, 0, POINTS_PER_STEP);
            steps.add(BackendStub.obj("start_location", loc(stepPts[0]), "end_location", loc(stepPts[POINTS_PER_STEP - 1]),
                    "travel_mode", "DRIVING", "polyline", points(stepPts)));
        }
        JsonArray legs = new JsonArray();
        legs.add(BackendStub.obj("start_location", loc(from), "end_location", loc(to), "steps", steps));
        JsonObject route = BackendStub.obj("legs", legs, "overview_polyline", points(pts));
        JsonArray routes = new JsonArray();
        routes.add(route);
        return BackendStub.obj("status", "OK", "routes", routes);
    }

    /** Google's encoded polyline algorithm (coordinates rounded to 1e-5, zig-zag deltas, 5-bit chunks). */
    static String encode(double[][] points) {
        StringBuilder sb = new StringBuilder();
        long prevLat = 0;
        long prevLng = 0;
        for (double[] p : points) {
            long lat = e5(p[0]);
            long lng = e5(p[1]);
            encodeValue(lat - prevLat, sb);
            encodeValue(lng - prevLng, sb);
            prevLat = lat;
            prevLng = lng;
        }
        return sb.toString();
    }

    private static long e5(double v) {
        return (long) Math.signum(v) * (long) Math.floor(Math.abs(v) * 1e5 + 0.5);
    }

    private static void encodeValue(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : (v << 1);
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    private static double[] latLng(String s) {
        if (s == null) return null;
        String[] parts = s.split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) return null;
            return new double[]{lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static JsonObject loc(double[] p) { return BackendStub.obj("lat", p[0], "lng", p[1]); }

    private static JsonObject points(double[][] pts) { return BackendStub.obj("points", encode(pts)); }
}
