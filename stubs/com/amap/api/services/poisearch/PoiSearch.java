// Stand-in for AMap's search SDK (AMap's server can't be had here): looks the keyword up through
// android.location.Geocoder, keeps the places inside the search bound (sorted by distance when asked), and answers
// the listener on the main looper with 1000, or the error code (1201 no keyword, 1902 geocoder I/O failure).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum;

        /**
         * Type and city are ignored here, so unlike AMap's query the search is not limited to a
         * category or city.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean isDistanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PoiResult result = null;
                int code = AMapException.CODE_AMAP_SUCCESS;
                if (query.keyword == null || query.keyword.trim().isEmpty()) {
                    code = 1201;
                } else {
                    try {
                        result = new PoiResult(query, search());
                    } catch (IOException e) {
                        code = 1902;
                    }
                }
                final PoiResult answer = result;
                final int rCode = code;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onPoiSearched(answer, rCode);
                        }
                    }
                });
            }
        }).start();
    }

    private ArrayList<PoiItem> search() throws IOException {
        List<Address> found = new Geocoder(context).getFromLocationName(query.keyword, 50);
        ArrayList<PoiItem> items = new ArrayList<>();
        if (found != null) {
            for (Address a : found) {
                if (!a.hasLatitude() || !a.hasLongitude()) {
                    continue;
                }
                int distance = 0;
                if (bound != null) {
                    float[] metres = new float[1];
                    Location.distanceBetween(bound.center.getLatitude(), bound.center.getLongitude(),
                            a.getLatitude(), a.getLongitude(), metres);
                    distance = Math.round(metres[0]);
                    if (distance > bound.radius) {
                        continue;
                    }
                }
                String title = a.getFeatureName() != null ? a.getFeatureName() : query.keyword;
                String snippet = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                items.add(new PoiItem(title, orEmpty(snippet), new LatLonPoint(a.getLatitude(), a.getLongitude()),
                        orEmpty(a.getAdminArea()), orEmpty(a.getLocality()), orEmpty(a.getSubLocality()), distance));
            }
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(items, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem x, PoiItem y) {
                    return x.getDistance() - y.getDistance();
                }
            });
        }
        int from = Math.min(query.pageNum * query.pageSize, items.size());
        return new ArrayList<>(items.subList(from, Math.min(from + query.pageSize, items.size())));
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
