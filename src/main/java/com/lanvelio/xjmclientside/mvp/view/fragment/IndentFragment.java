/*
 * Shows the order screen. It sets the title, hides the back control and fills a pager with three
 * child fragments, one per order state. The tab layout is linked to the pager, so the tab titles
 * and pages stay in step. ButterKnife binding in onCreateView must happen before setupTabs,
 * because setupTabs uses every bound view except id_iv.
 */
package com.lanvelio.xjmclientside.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvelio.xjmclientside.R;
import com.lanvelio.xjmclientside.entity.IndentRes;
import com.lanvelio.xjmclientside.mvp.view.adapter.TabPagerAdapter;
import com.lanvelio.xjmclientside.mvp.view.fragment.IndentFragmentInfor.IndentOneFragment;
import com.lanvelio.xjmclientside.mvp.view.fragment.IndentFragmentInfor.IndentThreeFragment;
import com.lanvelio.xjmclientside.mvp.view.fragment.IndentFragmentInfor.IndentTwoFragment;

import java.util.ArrayList;
import java.util.List;

public class IndentFragment extends BaseAnalyticsFragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.id_iv)
    View id_iv;
    /**
     * Passed unchanged to each of the three child fragments, and no code in this class assigns it.
     */
    private IndentRes indentRes;

    private void setupTabs() {
        title.setText("我的订单");
        // INVISIBLE hides the back control but keeps its space in the title bar's layout.
        back.setVisibility(View.INVISIBLE);
        // The order of this list must match the order of the tab titles given to the adapter.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(IndentOneFragment.newInstance(indentRes));
        fragments.add(IndentTwoFragment.newInstance(indentRes));
        fragments.add(IndentThreeFragment.newInstance(indentRes));
        // The child fragment manager ties the nested page fragments to this fragment rather than
        // to the activity.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(),
                new String[]{"进行中", "已完成", "已取消"}, fragments);
        viewPager.setAdapter(tabPagerAdapter);
        // Builds the tabs from the pager adapter's page titles and keeps the selected tab in step
        // with swipes.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_indent_layout, container, false);
        ButterKnife.bind(this, view);
        setupTabs();
        return view;
    }
}
