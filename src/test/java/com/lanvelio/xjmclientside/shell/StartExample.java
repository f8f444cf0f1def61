/*
 * Runs the app once from its launcher entry and prints what the first screens show, asserting
 * nothing. A device location is set, and the Here geocoder shadow names the city. Then the splash
 * guide, the tips guide in MainActivity, the stored location, the banner, the service grid and the
 * tab bar are walked in turn. The run ends with a PNG of the home screen. The fixed 360x640dp
 * qualifiers set the screenshot's size, and native graphics mode makes drawing produce real
 * pixels.
 */
package com.lanvelio.xjmclientside.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lanvelio.xjmclientside.MainActivity;
import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.SplashActivity;
import com.lanvelio.xjmclientside.TestSupport;
import com.lanvelio.xjmclientside.Utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start example (README): the app in Robolectric with the stand-in API server on loopback and a device location,
 * started from its launcher entry on a first run; prints what the first screens show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartTest.Here.class, qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        System.out.println("API server (stand-in): " + TestSupport.server().baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Location and city are set before MainActivity starts, since it reads them while
        // starting.
        TestSupport.setDeviceLocation(30.5928, 114.3055);
        StartTest.Here.city = "武汉市";

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Launcher: " + launch.getComponent().getClassName());
        SplashActivity splash = TestSupport.start(SplashActivity.class, launch);
        ViewPager guide = splash.findViewById(R.id.splash_viewpager);
        System.out.println("Splash, first run: guide of " + guide.getAdapter().getCount() + " pages");
        // Page 2 is the last of three; only there does the enter button show.
        guide.setCurrentItem(2);
        TextView enter = splash.findViewById(R.id.enter_main);
        System.out.println("  last page shows the button \"" + enter.getText() + "\"; tapped");
        enter.performClick();

        MainActivity main = TestSupport.start(MainActivity.class, TestSupport.nextStartedActivity(splash));
        ViewPager tips = main.findViewById(R.id.splash_viewpager);
        // Taps the page in view each round, for at most three rounds, stopping once the tips pager
        // hides. The second of idle time lets each page change settle.
        for (int page = 0; tips.getVisibility() == View.VISIBLE && page < 3; page++) {
            for (int c = 0; c < tips.getChildCount(); c++) {
                // The child in view is the one whose left edge equals the pager's scroll offset.
                if (tips.getChildAt(c).getLeft() == tips.getScrollX()) tips.getChildAt(c).performClick();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        System.out.println("Main: its guide tapped through (3 pages), flag sp_first_into=" + SpUtils.getInt("sp_first_into"));
        ViewPager banner = (ViewPager) ((ConvenientBanner) main.findViewById(R.id.rv_banner)).getChildAt(0);
        // The banner's adapter is set only once its data arrives.
        TestSupport.await(() -> banner.getAdapter() != null);
        System.out.println("Location stored: " + SpUtils.getString("address") + " (" + SpUtils.getString("LAT") + ", "
                + SpUtils.getString("LON") + "), city " + SpUtils.getString("CITY"));
        System.out.println("Home: city label \"" + ((TextView) main.findViewById(R.id.tv_address)).getText()
                + "\", banner of " + banner.getAdapter().getCount() + " pages");
        GridView grid = main.findViewById(R.id.juhe_gridview);
        StringBuilder items = new StringBuilder();
        // getChildCount counts only the grid cells laid out, not every adapter item.
        for (int i = 0; i < grid.getChildCount(); i++) {
            items.append(((TextView) grid.getChildAt(i).findViewById(R.id.ItemText)).getText()).append(" | ");
        }
        System.out.println("  service grid: " + items);
        RadioGroup tabs = main.findViewById(R.id.main_rg);
        StringBuilder bar = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            bar.append(tab.getText()).append(tabs.getCheckedRadioButtonId() == tab.getId() ? " (selected)  " : "  ");
        }
        System.out.println("  tabs: " + bar);
        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the qualifiers fix.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File png = new File("target/start-home.png");
        // Creates target/ if needed, so opening the stream cannot fail for a missing folder.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored by Bitmap.compress.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot of home: " + png.getAbsolutePath());
    }
}
