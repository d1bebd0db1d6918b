/*
 * Steps through a fixed series of touch-guide images, advancing one image per tap on the next
 * button; once the taps run past the last image it stores the first-config flag as false through
 * SpUtil and closes.
 */
package com.lanvaro.k30.ui.activity;

import android.os.Bundle;

import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.k30.R;
import com.lanvaro.k30.databinding.K30ActivityTouchGuideBinding;
import com.lanvaro.k30.util.SpUtil;

public class K30TouchGuideActivity extends ImmersiveActivity {
    private K30ActivityTouchGuideBinding binding;

    /**
     * Index into res of the image currently shown; it starts at 0 and only increases.
     */
    private int step = 0;
    /**
     * Seven images: taps one to six show res[1] to res[6], and the seventh tap ends the guide.
     */
    private final int[] res = {
            R.drawable.k30_ic_touch_guide_back,
            R.drawable.k30_ic_touch_guide_dpad,
            R.drawable.k30_ic_touch_guide_mouse,
            R.drawable.k30_ic_touch_guide_add,
            R.drawable.k30_ic_touch_guide_macro,
            R.drawable.k30_ic_touch_guide_clear,
            R.drawable.k30_ic_touch_guide_save,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = K30ActivityTouchGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.imgNext.setOnClickListener(v -> {
            // Once step passes the last image, the "com.lanvaro.bbs.SP_FIRST_CONFIG" flag is stored as
            // false and the guide closes.
            step++;
            if (step < res.length) {
                binding.imgContent.setImageResource(res[step]);
            } else {
                SpUtil.setParam(this, "com.lanvaro.bbs.SP_FIRST_CONFIG", false);
                finish();
            }
        });
    }
}
