// Stand-in for AMap's 3D map SDK (a map renderer that can't be had here): marker icons from bitmaps.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    /**
     * The bitmap is ignored here, whereas AMap's descriptor carries it as the icon.
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor();
    }
}
