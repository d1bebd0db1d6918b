/*
 * Feeds a ViewPager2 from a list of fragment instances that callers fill through getFragments():
 * the pager asks getItemCount for the page count and createFragment for each page.
 */
package com.lanvaro.p20pro.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the slide-in panel: page i is the i-th fragment added to getFragments().
 */
public class PanelAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public PanelAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    /**
     * Returns the live list, not a copy, so pages are added here; a change made after the pager is
     * attached must be reported through the adapter's notify methods.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance itself; a position past the list end throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
