/*
 * Turns a tile's x, y and zoom, with y counted downward from the top row, into its edges in
 * degrees as a Bounds value. Longitude splits evenly into 2^zoom columns, while latitude goes
 * through the inverse Mercator step atan(sinh(...)), so rows span fewer degrees of latitude the
 * farther they lie from the equator.
 */
package com.quanoto.yysdbd.util;

public class TileBoundsCalculator {

    // 定义瓦片边界对象
    public static class Bounds {
        public double minLon;
        public double minLat;
        public double maxLon;
        public double maxLat;

        public Bounds(double minLon, double minLat, double maxLon, double maxLat) {
            this.minLon = minLon;
            this.minLat = minLat;
            this.maxLon = maxLon;
            this.maxLat = maxLat;
        }

        @Override
        public String toString() {
            return "Bounds{" +
                    "minLon=" + minLon +
                    ", minLat=" + minLat +
                    ", maxLon=" + maxLon +
                    ", maxLat=" + maxLat +
                    '}';
        }
    }

    // 计算瓦片的边界
    public static Bounds calculateTileBounds(int x, int y, int zoom) {
        // 计算瓦片在当前缩放级别下的经纬度范围
        double n = 1 << zoom; // 2^zoom
        // 1 << zoom is an int shift, so zoom must be 0..30. At 31 it turns negative, and larger
        // values wrap.
        double tileSize = 360.0 / n; // 每个瓦片的经度范围（单位：度）

        // 计算最小纬度
        double minLat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (y + 1) / n))));
        // 计算最大纬度
        double maxLat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / n))));

        // 计算最小经度
        double minLon = x * tileSize - 180.0;
        // 计算最大经度
        double maxLon = (x + 1) * tileSize - 180.0;

        // Argument order is minLon, minLat, maxLon, maxLat; because rows count downward, minLat
        // came from row y+1 and maxLat from row y.
        return new Bounds(minLon, minLat, maxLon, maxLat);
    }

    // 测试方法
    public static void main(String[] args) {
        // At zoom 18 each column spans 360/262144 degrees, so x 213015 gives a minLon of about
        // 112.53159 and a maxLon of about 112.53296.
        int x = 213015; // 瓦片X坐标
        int y = 101237; // 瓦片Y坐标
        int zoom = 18; // 缩放级别

        Bounds bounds = calculateTileBounds(x, y, zoom);
        System.out.println(bounds.toString());
        System.out.println(0);
    }
}
