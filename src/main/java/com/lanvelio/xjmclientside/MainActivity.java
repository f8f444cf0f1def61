/*
 * Main screen that hosts three tab fragments in fl_content, chosen through the radio group:
 * onCheckedChanged passes the checked id to switchTab, which hides every tab and then adds or
 * shows one. The indent and mine tabs need a non-empty stored userid; without it LoginActivity
 * opens, and onActivityResult falls back to the home tab. A full-screen three-page pager overlay
 * is shown once, when SplashActivity has stored sp_first_into as 1, and is dismissed by tapping
 * its last page. Pressing back twice within two seconds finishes every activity tracked by
 * MyApplication.
 */
package com.lanvelio.xjmclientside;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvelio.xjmclientside.Utils.SpUtils;
import com.lanvelio.xjmclientside.mvp.view.activity.BaseActivity;
import com.lanvelio.xjmclientside.mvp.view.activity.LoginActivity;
import com.lanvelio.xjmclientside.mvp.view.fragment.HomeFragment;
import com.lanvelio.xjmclientside.mvp.view.fragment.IndentFragment;
import com.lanvelio.xjmclientside.mvp.view.fragment.MineFragment;
import com.lanvelio.xjmclientside.view.HandyTextView;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.new_message_btn)
    TextView newMessageBtn;
    @BindView(R.id.htv_home)
    HandyTextView htv_home;
    @BindView(R.id.htv_indent)
    HandyTextView htv_indent;
    @BindView(R.id.htv_mine)
    HandyTextView htv_mine;
    @BindView(R.id.find_btn)
    TextView findBtn;
    @BindView(R.id.main_rg)
    RadioGroup mainRg;
    @BindView(R.id.btn_msg)
    TextView btnMsg;
    @BindView(R.id.splash_viewpager)
    ViewPager splashViewpager;

    /**
     * Each tab fragment stays null until its tab is first opened or onCreate finds it again by
     * tag; once added it is only hidden and shown, never removed.
     */
    private HomeFragment homeFragment;
    private IndentFragment indentFragment;
    private MineFragment mineFragment;
    private FragmentManager fragmentManager;
    private int selectedTabId = R.id.htv_home;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always take the toast branch.
     */
    private long lastBackPressTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // After a recreate the manager holds the tabs added before, under their class names.
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getName());
        indentFragment = (IndentFragment) fragmentManager.findFragmentByTag(IndentFragment.class.getName());
        mineFragment = (MineFragment) fragmentManager.findFragmentByTag(MineFragment.class.getName());

        // Starts another one-shot location request; the listener in MyApplication writes the
        // result to SpUtils.
        MyApplication.getInstance().initLocation();
        // Shows the home fragment directly, before the radio listener is attached a few lines
        // below.
        switchTab(R.id.htv_home);
        // 首次进入时显示引导页面 否则直接显示
        int sp_first_into = SpUtils.getInt("sp_first_into");
        // SplashActivity writes 1 after its guide, and the last overlay page here writes 2, so
        // this overlay appears on one launch after the guide and not again.
        if (sp_first_into == 1) {
            initSplashPager();
        } else {
            splashViewpager.setVisibility(View.GONE);
        }
        // The listener is attached before child 0 is checked, so that check can also go through
        // onCheckedChanged into switchTab.
        mainRg.setOnCheckedChangeListener(this);
        ((RadioButton) mainRg.getChildAt(0)).setChecked(true);
    }

    private void initSplashPager() {
        // Views removed by destroyItem are parked by position in recycledViews and taken back out
        // by instantiateItem, so each position creates its ImageView at most once.
        splashViewpager.setAdapter(new PagerAdapter() {
            int[] imageResIds = new int[]{R.mipmap.zhidao1, R.mipmap.zhidao2, R.mipmap.zhidao3};
            Map<Integer, ImageView> recycledViews = new HashMap<>();

            @Override
            public int getCount() {
                return imageResIds.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object is the ImageView itself, which instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView;
                if (recycledViews.get(position) == null) {
                    imageView = new ImageView(container.getContext());
                    imageView.setImageResource(imageResIds[position]);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    imageView = recycledViews.remove(position);
                }
                container.addView(imageView);

                // A new listener is set on every instantiation and captures this position, so a
                // reused view always acts for the page it is shown at.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping advances one page; tapping page 2 hides the overlay and stores
                        // 2, so onCreate skips it on later launches.
                        switch (position) {
                            case 0:
                                splashViewpager.setCurrentItem(1);
                                break;
                            case 1:
                                splashViewpager.setCurrentItem(2);
                                break;
                            case 2:
                                // 第三页
                                splashViewpager.setVisibility(View.GONE);
                                SpUtils.putInt("sp_first_into", 2);
                                break;
                        }

                    }
                });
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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Hides every fragment created so far in the given transaction, so that after switchTab at
     * most one tab is visible.
     */
    private void hideFragments(FragmentTransaction ft) {
        if (homeFragment != null) ft.hide(homeFragment);
        if (indentFragment != null) ft.hide(indentFragment);
        if (mineFragment != null) ft.hide(mineFragment);
    }

    /**
     * Builds one transaction: hide all tabs, then add the chosen one (first time, tagged with its
     * class name for lookup after recreation) or show it, and color its label red and the others
     * black. An unmatched checkedId, or a logged-out user choosing indent or mine, commits with
     * every tab hidden; the login case relies on onActivityResult to switch back to home.
     */
    private void switchTab(int checkedId) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragments(ft);
        switch (checkedId) {
            case R.id.htv_home:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                // 判断fragment是否添加
                if (!homeFragment.isAdded()) {
                    ft.add(R.id.fl_content, homeFragment, HomeFragment.class.getName());
                } else {
                    ft.show(homeFragment);
                }
                htv_home.setTextColor(getResources().getColor(R.color.themen_red));
                htv_indent.setTextColor(getResources().getColor(R.color.black));
                htv_mine.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.htv_indent:
                // 登陆之后才能看到
                if (TextUtils.isEmpty(SpUtils.getString("userid"))) {
                    // 跳转到登陆页面
                    startActivityForResult(new Intent(getApplication(), LoginActivity.class), 100);
                    break;
                }
                if (indentFragment == null) {
                    indentFragment = new IndentFragment();
                }
                // 判断fragment是否添加
                if (!indentFragment.isAdded()) {
                    ft.add(R.id.fl_content, indentFragment, IndentFragment.class.getName());
                } else {
                    ft.show(indentFragment);
                }
                htv_indent.setTextColor(getResources().getColor(R.color.themen_red));
                htv_mine.setTextColor(getResources().getColor(R.color.black));
                htv_home.setTextColor(getResources().getColor(R.color.black));

                break;
            case R.id.htv_mine:
                if (TextUtils.isEmpty(SpUtils.getString("userid"))) {
                    // 跳转到登陆页面
                    startActivityForResult(new Intent(getApplication(), LoginActivity.class), 100);
                    break;
                }
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                if (!mineFragment.isAdded()) {
                    ft.add(R.id.fl_content, mineFragment, MineFragment.class.getName());
                } else {
                    ft.show(mineFragment);
                }
                htv_mine.setTextColor(getResources().getColor(R.color.themen_red));
                htv_home.setTextColor(getResources().getColor(R.color.black));
                htv_indent.setTextColor(getResources().getColor(R.color.black));
                break;
        }
        // Commits synchronously, so isAdded is already true on the next switch, and does not throw
        // when called after the state has been saved.
        ft.commitNowAllowingStateLoss();
    }

    /**
     * 选中对应的条目，让onCheckedChanged方法执行
     */
    public void selectTab(int id) {
        // id is a child index, not a view id; checking a button that was not already checked fires
        // onCheckedChanged. The label colors below are those of index 0, the only index passed in
        // this file.
        RadioButton rb = (RadioButton) mainRg.getChildAt(id);
        rb.setChecked(true);
        htv_home.setTextColor(getResources().getColor(R.color.themen_red));
        htv_indent.setTextColor(getResources().getColor(R.color.black));
        htv_mine.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes return to home whatever resultCode is, which also shows a tab again
        // after a login redirect left all of them hidden.
        switch (requestCode) {
            case 100:
                // 选择首页
                selectTab(0);
                break;
            case 101:
                selectTab(0);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switchTab(checkedId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press shows a toast; a second within 2000 ms closes every registered
        // activity. Example: presses at 10000 and 11500 ms differ by 1500, so the second one
        // finishes all. Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {// 2s内再次选择back键，默认执行用户选择
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                MyApplication.getInstance().finishAll();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
