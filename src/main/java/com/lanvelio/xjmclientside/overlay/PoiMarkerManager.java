/*
 * Places one map marker per point of interest and moves the camera so all of them are visible.
 * Each marker's position, title and snippet come from the matching PoiItem through overridable
 * getters, and its list index is stored on the marker. addMarkers and moveCameraToFit are
 * independent and can be called in either order. removeMarkers takes off the markers held in the
 * list.
 */
package com.lanvelio.xjmclientside.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiMarkerManager {
    private AMap map;
    private List<PoiItem> poiItems;
    private ArrayList<Marker> markers = new ArrayList<Marker>();

    public PoiMarkerManager(AMap map, List<PoiItem> poiItems) {
        this.map = map;
        this.poiItems = poiItems;
    }

    private LatLngBounds computeBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < poiItems.size(); i++) {
            b.include(new LatLng(poiItems.get(i).getLatLonPoint().getLatitude(),
                    poiItems.get(i).getLatLonPoint().getLongitude()));
        }
        return b.build();
    }

    private MarkerOptions createMarkerOptions(int index) {
        return new MarkerOptions()
                .position(new LatLng(poiItems.get(index).getLatLonPoint().getLatitude(),
                        poiItems.get(index).getLatLonPoint().getLongitude()))
                .title(getTitle(index)).snippet(getSnippet(index))
                .icon(getIcon(index));
    }

    /**
     * Subclasses override this to choose an icon per index; this version returns null.
     */
    protected BitmapDescriptor getIcon(int index) {
        return null;
    }

    public void addMarkers() {
        try {
            for (int i = 0; i < poiItems.size(); i++) {
                Marker marker = map.addMarker(createMarkerOptions(i));
                // Storing the index lets code that receives a marker look up its PoiItem in the
                // same list.
                marker.setObject(i);
                markers.add(marker);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    protected String getTitle(int index) {
        return poiItems.get(index).getTitle();
    }

    public void removeMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
    }

    protected String getSnippet(int index) {
        return poiItems.get(index).getSnippet();
    }

    public void moveCameraToFit() {
        try {
            if (poiItems != null && poiItems.size() > 0 && map != null) {
                // A single point has no extent to fit, so the camera centers on it at zoom level
                // 18; two or more points are fitted inside their bounding box with padding 5.
                if (poiItems.size() == 1) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(poiItems.get(0).getLatLonPoint().getLatitude(),
                                    poiItems.get(0).getLatLonPoint().getLongitude()), 18));
                } else {
                    LatLngBounds bounds = computeBounds();
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
