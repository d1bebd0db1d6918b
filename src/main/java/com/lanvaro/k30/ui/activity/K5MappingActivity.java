/*
 * Shows a back button, a row of four platform tabs and a swipeable pager with one
 * K5MappingFragment per platform, kept in step both ways. Tapping a tab jumps the pager to that
 * page without animation. Swiping the pager moves the tab highlight through onPageSelected. The
 * device model read from the intent is passed to every fragment along with its platform. While the
 * screen is in front, writeTouchEnable is set to false, and it is set back to true when the screen
 * pauses.
 */
package com.lanvaro.k30.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.k30.databinding.K5ActivityMappingBinding;
import com.lanvaro.k30.device.Array_K30;
import com.lanvaro.k30.device.Platform;
import com.lanvaro.k30.ui.adapter.PlatformAdapter;
import com.lanvaro.k30.ui.fragment.K5MappingFragment;
import com.lanvaro.k30.ui.widget.PlatformDivide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * K5映射页面
 */
public class K5MappingActivity extends ImmersiveActivity {

    private K5ActivityMappingBinding binding;

    /**
     * Gives the tab order and the page order, since the fragments and the tab adapter are both
     * built from this array.
     */
    private final Integer[] platforms = {Platform.PS3, Platform.PS4, Platform.XBOX_ONE, Platform.SWITCH};
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Built from the same platforms array, so tab index i and pager position i refer to the same
     * platform.
     */
    private final PlatformAdapter platformAdapter = new PlatformAdapter(Arrays.asList(platforms));

    private int model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = K5ActivityMappingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before initFragments, because each fragment's arguments copy the model field
        // set here.
        getExtra();
        // Must run before initView, because the pager adapter reads the fragments list to count
        // and create its pages.
        initFragments();
        initView();
    }

    private void getExtra() {
        // Falls back to DeviceModel.MODEL_K6 when the intent carries no "model" extra.
        model = getIntent().getIntExtra("model", DeviceModel.MODEL_K6);
    }

    private void initFragments() {
        // Builds one fragment per platform in array order, each with a "platform" and a "model"
        // argument.
        for (int platform : platforms) {
            K5MappingFragment fragment = new K5MappingFragment();
            Bundle args = new Bundle();
            args.putInt("platform", platform);
            args.putInt("model", model);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
    }

    private void initView() {
        binding.tvBack.setOnClickListener(v -> {
            finish();
        });

        binding.rvConsole.addItemDecoration(new PlatformDivide());
        binding.rvConsole.setAdapter(platformAdapter);
        // The tab click has already highlighted the tab, so the onPageSelected that follows only
        // sets the same index again.
        platformAdapter.setCallback(index -> binding.vpMapping.setCurrentItem(index, false));
        binding.vpMapping.setAdapter(new MappingPagerAdapter(this));
        binding.vpMapping.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                platformAdapter.setSelected(position);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Array_K30.instance.get().writeTouchEnable(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        Array_K30.instance.get().writeTouchEnable(true);
    }

    class MappingPagerAdapter extends FragmentStateAdapter {

        public MappingPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the instances built in initFragments instead of new ones, so position must
            // stay below fragments.size().
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }

    }

}
