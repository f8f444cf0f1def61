/*
 * Serves a fixed set of fragments to a pager, titling each page with the string at the same index.
 * The page count comes from titles, so fragments must have at least as many entries as there are
 * titles.
 */
package com.lanvelio.xjmclientside.mvp.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = Arrays.asList(titles);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The count comes from the titles, so with three titles the pager asks for positions 0 to
        // 2.
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A null fragments list makes every page null instead of throwing.
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
