package com.quanoto.yysdbd.util;

import java.util.HashMap;

public class TileBoundingBox {
    // Function to calculate tile bounds
    public static HashMap<String, Double> getTileBoundingBox(int x, int y, int zoom) {
        // The coordinate system that OpenStreetMap uses has the origin at the top-left.
        // The x coordinate is easily converted to longitude
        double lonMin = (360.0 / Math.pow(2, zoom)) * x - 180.0;
        // Each of the 2^zoom columns spans 360/2^zoom degrees from -180. For example, zoom 1 and x
        // 0 give -180 to 0.
        double lonMax = (360.0 / Math.pow(2, zoom)) * (x + 1) - 180.0;

        // The y coordinate is converted to latitude, but first must be "unprojected"
        double n_min = Math.PI - 2 * Math.PI * (y + 1) / Math.pow(2, zoom);
        double latMin = Math.toDegrees(Math.atan(Math.sinh(n_min)));

        // For zoom 0 and y 0, n is π, so latMax is about 85.05°. That is the Mercator cutoff, not
        // 90°.
        double n_max = Math.PI - 2 * Math.PI * y / Math.pow(2, zoom);
        double latMax = Math.toDegrees(Math.atan(Math.sinh(n_max)));

        // Callers read the bounds through these four exact string keys.
        HashMap<String, Double> ret = new HashMap<>();
        ret.put("latMin", latMin);
        ret.put("lonMin", lonMin);
        ret.put("latMax", latMax);
        ret.put("lonMax", lonMax);
        return ret;
    }

    // Main method to test the function
    public static void main(String[] args) {
        int x = 213015; // Example x tile
        int y = 101237; // Example y tile
        int zoom = 18;   // Example zoom level

        HashMap<String, Double> bounds = TileBoundingBox.getTileBoundingBox(x, y, zoom);

        System.out.println("Latitude Range: " + bounds.get("latMin") + " to " + bounds.get("latMax"));
        System.out.println("Longitude Range: " + bounds.get("lonMin") + " to " + bounds.get("lonMax"));
    }
}
