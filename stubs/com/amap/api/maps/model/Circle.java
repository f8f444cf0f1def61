// Stand-in for AMap's 3D map SDK (a map renderer that can't be had here): a circle on the map.
package com.amap.api.maps.model;

public final class Circle {
}
