/*
 * Holds only two private constants: an earth radius of 6378137 metres and a value of pi.
 */
package com.quanoto.yysdbd.util;

public class CoordinateConverter {
    private static final double EARTH_RADIUS = 6378137.0; // 地球半径（单位：米）
    private static final double PI = 3.14159265358979324; // 圆周率
}
