// Stand-in for AMap's 3D map SDK (a map renderer that can't be had here): how a circle is drawn.
package com.amap.api.maps.model;

public class CircleOptions {
    int strokeColor;
    int fillColor;
    float strokeWidth;

    /**
     * Center and radius are dropped by this stub, whereas AMap's CircleOptions keeps both to draw
     * the circle.
     */
    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions radius(double radius) {
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }
}
