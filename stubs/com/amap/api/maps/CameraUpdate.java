// Stand-in for AMap's 3D map SDK (a map renderer that can't be had here): a camera move (target, and zoom or null to keep it).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
