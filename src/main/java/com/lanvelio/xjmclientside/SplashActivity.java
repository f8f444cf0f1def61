/*
 * Launch screen that shows a three-page guide on the first run and otherwise waits two seconds
 * before opening MainActivity. The choice depends on the stored sp_first_into value: 0 selects the
 * guide, and any other value selects the delayed jump. The enter_main button appears only on the
 * last guide page; clicking it stores 1, which MainActivity reads to show its own overlay pages
 * once. Both paths finish this activity after starting MainActivity, so back does not return here.
 */
package com.lanvelio.xjmclientside;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.xjmclientside.Utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 闪屏页面
 */
public class SplashActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * Created on the UI thread during construction, so posted tasks run on the main looper;
     * onDestroy removes the pending EnterMainTask from it.
     */
    Handler handler = new Handler();
    @BindView(R.id.splash_viewpager)
    ViewPager splashViewpager;
    @BindView(R.id.enter_main)
    View enterMain;
    private EnterMainTask enterMainTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        int sp_first_into = SpUtils.getInt("sp_first_into");
        if (sp_first_into == 0) {  // 第一次进入应用显示引导页面
            initViewPager();
        } else {
            splashViewpager.setVisibility(View.GONE);
            // Created once and kept in a field so onDestroy can cancel exactly this Runnable with
            // removeCallbacks.
            if (enterMainTask == null) {// 显示闪屏界面2s 然后跳转到MainActivity
                enterMainTask = new EnterMainTask();
            }
            handler.postDelayed(enterMainTask, 2000);
        }
    }

    private void initViewPager() {
        splashViewpager.setAdapter(new PagerAdapter() {
            int[] imageResIds = new int[]{R.mipmap.yindao1, R.mipmap.yindao2, R.mipmap.yindao3};
            Map<Integer, ImageView> recycledViews = new HashMap<>();

            @Override
            public int getCount() {
                return imageResIds.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView;
                // Same position-keyed reuse as in MainActivity: a view parked by destroyItem is
                // taken back out of the map, so each position creates its ImageView at most once.
                if (recycledViews.get(position) == null) {
                    imageView = new ImageView(container.getContext());
                    imageView.setImageResource(imageResIds[position]);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    imageView = recycledViews.remove(position);
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                ImageView imageView = (ImageView) object;
                container.removeView(imageView);
                recycledViews.put(position, imageView);
            }
        });

        splashViewpager.addOnPageChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splashViewpager.removeOnPageChangeListener(this);
        // Removing the pending task stops a closed splash screen from starting MainActivity two
        // seconds later.
        if (enterMainTask != null) {
            handler.removeCallbacks(enterMainTask);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Index 2 is the last of the three pages; the button is hidden on every other page.
        enterMain.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.enter_main)
    public void onViewClicked() {
        SpUtils.putInt("sp_first_into", 1);
        goToMain();
    }

    //进入到主页面
    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    class EnterMainTask implements Runnable {

        @Override
        public void run() {
            goToMain();
        }
    }
}
