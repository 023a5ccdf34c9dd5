package com.evvemex.yoga.core.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the home pager, one fragment each, read from the given list; after the list changes,
 * notifyDataSetChanged rebuilds every page.
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public HomePagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        // Only the current page is resumed; pages off screen are held at most at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The caller's list is kept as given, so its later changes appear once
        // notifyDataSetChanged is called.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE treats every page as gone, so notifyDataSetChanged recreates all of them,
        // even pages whose position did not change.
        return POSITION_NONE;
    }
}
