/*
 * Tests the first and later launches of SplashActivity. On a first run the splash guide sets
 * sp_first_into to 1. MainActivity then shows its own three-page tips guide, after which the flag
 * becomes 2. It also stores the location, whose city comes from the Here geocoder shadow. With the
 * flag at 2, the splash skips its guide and opens home after about two seconds.
 */
package com.lanvelio.xjmclientside.shell;

import static com.lanvelio.xjmclientside.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanvelio.xjmclientside.MainActivity;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.SplashActivity;
import com.lanvelio.xjmclientside.Utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartTest.Here.class)
public class StartTest {

    /** The device's geocoder: the fix lies in {@code city}. */
    @Implements(Geocoder.class)
    public static class Here {
        /**
         * Static because Robolectric creates the shadow instances itself; tests set it before
         * MainActivity starts, and StartExample shares it.
         */
        static String city;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address a = new Address(Locale.CHINA);
            a.setLocality(city);
            a.setAddressLine(0, city + "解放大道1号");
            return Collections.singletonList(a);
        }
    }

    @Test
    public void firstRunShowsBothGuidesAndStoresTheLocation() {
        // Called for its effect before the app starts; the result is unused.
        server();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = start(SplashActivity.class, launch);
        ViewPager guide = splash.findViewById(R.id.splash_viewpager);
        View enter = splash.findViewById(R.id.enter_main);
        assertEquals(3, guide.getAdapter().getCount());
        // The enter button stays hidden until the last guide page is current.
        assertEquals(View.GONE, enter.getVisibility());
        guide.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        // 1 marks the splash guide as seen; the tips guide in MainActivity later raises it to 2.
        assertEquals(1, SpUtils.getInt("sp_first_into"));
        Intent next = nextStartedActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // the device knows where it is
        setDeviceLocation(30.5928, 114.3055);
        Here.city = "武汉市";

        MainActivity main = start(MainActivity.class, next);
        // Runs the location work MainActivity posted before its results are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The locality 武汉市 is stored as 武汉, and the latitude as the string 30.5928.
        assertEquals("武汉", SpUtils.getString("CITY"));
        assertEquals("30.5928", SpUtils.getString("LAT"));
        ViewPager tips = main.findViewById(R.id.splash_viewpager);
        assertEquals(View.VISIBLE, tips.getVisibility());
        for (int page = 0; page < 3; page++) {
            for (int c = 0; c < tips.getChildCount(); c++) {  // the page in view
                if (tips.getChildAt(c).getLeft() == tips.getScrollX()) tips.getChildAt(c).performClick();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals(2, SpUtils.getInt("sp_first_into"));
    }

    @Test
    public void laterRunsOpenHomeAfterTwoSeconds() {
        server();
        // A flag of 2 means both guides were seen, so the splash shows no pager.
        SpUtils.putInt("sp_first_into", 2);
        SplashActivity splash = start(SplashActivity.class, new Intent());
        assertEquals(View.GONE, splash.findViewById(R.id.splash_viewpager).getVisibility());
        // At 1.9 s nothing has started, and by 2.1 s home has, so the delay lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), nextStartedActivity(splash).getComponent().getClassName());
        MainActivity main = startMain().get();
        assertEquals(View.GONE, main.findViewById(R.id.splash_viewpager).getVisibility());
    }
}
