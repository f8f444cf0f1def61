/*
 * Tests the city selection and nearby place search screens, with the platform Geocoder replaced by
 * Places, a list the tests fill themselves. The first test has the device's fix geocoded into the
 * stored city, address and coordinates. It then moves to a fix with no address and checks the city
 * tags. The second test searches by keyword and checks the map markers. It opens and closes a
 * marker's detail and returns that place as the picked location.
 */
package com.lanvelio.xjmclientside.account;

import static com.lanvelio.xjmclientside.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.mvp.view.activity.CitySelectActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.PoiAroundSearchActivity;
import com.lanvelio.xjmclientside.view.tag.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CityMapTest.Places.class)
public class CityMapTest {

    /** The device's geocoder: every place whose name or address holds the keyword. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Static and shared by every test in the class, so each test clears it before adding
         * places; entries come back in the order they were added.
         */
        static final List<Address> ALL = new ArrayList<>();

        static void add(String name, String line, double lat, double lon) {
            // Places added this way share one province, city and district, and the picked location
            // string starts with them.
            add(name, line, lat, lon, "上海市", "上海市", "黄浦区");
        }

        static void add(String name, String line, double lat, double lon, String province, String city, String district) {
            Address a = new Address(Locale.CHINA);
            a.setFeatureName(name);
            a.setAddressLine(0, line);
            a.setAdminArea(province);
            a.setLocality(city);
            a.setSubLocality(district);
            a.setLatitude(lat);
            a.setLongitude(lon);
            ALL.add(a);
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> found = new ArrayList<>();
            for (Address a : ALL) {
                // A plain substring match on the feature name or the first address line, with max
                // ignored. The keyword used below matches all three entries of the second test.
                if (a.getFeatureName().contains(name) || a.getAddressLine(0).contains(name)) found.add(a);
            }
            return found;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            // Coordinates are ignored and the first max entries are returned. After ALL is cleared
            // the list is empty, which is how a fix gets no address.
            return ALL.subList(0, Math.min(max, ALL.size()));
        }
    }

    @Test
    public void cityLocatedAndStoredAndCityTagsShown() {
        // Points the app at the test server before the screen starts.
        server();
        Places.ALL.clear();
        Places.add("光谷广场", "湖北省武汉市洪山区珞喻路", 30.5050, 114.3989, "湖北省", "武汉市", "洪山区");
        setDeviceLocation(30.5050, 114.3989);

        CitySelectActivity city = start(CitySelectActivity.class, new Intent());
        // The stored city is expected without the locality's trailing 市, so the wait checks the
        // bare name.
        await(() -> "武汉".equals(SpUtils.getString("CITY")));
        assertEquals("湖北省武汉市洪山区珞喻路", SpUtils.getString("address"));
        // 30.5050 is expected to be stored as 30.505, without the trailing zero.
        assertEquals("30.505", SpUtils.getString("LAT"));
        assertEquals("114.3989", SpUtils.getString("LON"));

        Places.ALL.clear();  // a fix the geocoder has no address for
        setDeviceLocation(30.6000, 114.3000);
        // The relocate button reads the new fix. LAT changes to 30.6, while CITY keeps its earlier
        // value because no address comes back.
        click(city, R.id.im_address);
        await(() -> "30.6".equals(SpUtils.getString("LAT")));
        assertEquals("武汉", SpUtils.getString("CITY"));

        TagFlowLayout open = city.findViewById(R.id.id_flowlayout);
        TagFlowLayout soon = city.findViewById(R.id.id_flowlayout_two);
        // Two open-city tags are expected, with the located city first.
        await(() -> open.getChildCount() == 2);
        assertEquals("武汉", ((TextView) ((ViewGroup) open.getChildAt(0)).getChildAt(0)).getText().toString());
        ((ViewGroup) soon.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("即将开通，请耐心等待哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keywordSearchMarksNearbyPlacesAndReturnsTheTappedOne() {
        Places.ALL.clear();
        Places.add("外滩观景台", "中山东一路1号", 31.2400, 121.4900);
        Places.add("人民广场站", "人民大道120号", 31.2310, 121.4740);
        Places.add("虹桥火车站", "申贵路1500号", 31.1945, 121.3200);
        SpUtils.putString("LAT", "31.2304");
        SpUtils.putString("LON", "121.4737");
        PoiAroundSearchActivity screen = start(PoiAroundSearchActivity.class, new Intent());
        AMap map = ((MapView) screen.findViewById(R.id.mapView)).getMap();
        // A single marker is expected before any search.
        assertEquals(1, map.getMapScreenMarkers().size());

        click(screen, R.id.btn_search);
        // An empty keyword is refused with a toast and adds no markers.
        awaitToast("缺少必填参数");

        type(screen, R.id.input_edittext, "号");
        click(screen, R.id.btn_search);
        // Three markers are expected: the two places about 0.1 km and 2 km from the stored point,
        // plus one at the stored point itself. The third matching place, about 15 km away, is
        // expected to be left out.
        await(() -> map.getMapScreenMarkers().size() == 3);
        List<Marker> markers = map.getMapScreenMarkers();
        // The nearer place is expected first.
        assertEquals("人民广场站", markers.get(0).getTitle());
        assertEquals("外滩观景台", markers.get(1).getTitle());
        assertEquals(31.2304, markers.get(2).getPosition().latitude, 0);
        assertEquals(121.4737, markers.get(2).getPosition().longitude, 0);

        map.tapMarker(markers.get(1));
        View detail = screen.findViewById(R.id.poi_detail);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("外滩观景台", text(screen, R.id.poi_name));
        // Tapping the map away from the marker closes the detail, so the marker is tapped again
        // before confirming.
        map.tapMap(markers.get(0).getPosition());
        assertEquals(View.GONE, detail.getVisibility());
        map.tapMarker(markers.get(1));

        click(screen, R.id.bt_que);
        // Result code 201, with a location string built from province, city, district, name and
        // address line; only its start is checked.
        assertEquals(201, shadowOf(screen).getResultCode());
        String picked = shadowOf(screen).getResultIntent().getStringExtra("current_location");
        assertTrue(picked, picked.startsWith("上海市上海市黄浦区外滩观景台中山东一路1号"));
        assertTrue(screen.isFinishing());
    }
}
