/*
 * Plays a full-screen picture guide, either the main-screen guide or the settings guide, selected
 * by the "type" extra. A main-looper Handler draws the image for the current step. When a step has
 * several images, the Handler re-posts itself every 2 seconds to rotate through them. Each tap on
 * the image moves to the next step and cancels the pending rotation. Once the step passes the last
 * entry, the activity finishes. onDestroy clears queued messages so no redraw runs after the
 * activity is gone.
 */
package com.lanvaro.p50.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50ActivityGuideBinding;

/**
 * 操作指南
 */
public class P50GuideActivity extends ImmersiveActivity {

    private P50ActivityGuideBinding binding;

    /**
     * 1 selects the main guide; any other value, such as the 2 sent by showSettingGuide, selects
     * the settings guide.
     */
    private int type;

    /**
     * step indexes the outer guide array and index indexes the images of that step; a tap resets
     * index to 0.
     */
    private int step, index;

    /**
     * Five steps; steps two and three each rotate through three images.
     */
    private final int[][] main_guide_res = new int[][]{
            new int[]{R.drawable.p50_guide_main_1},
            new int[]{R.drawable.p50_guide_main_2_1, R.drawable.p50_guide_main_2_2, R.drawable.p50_guide_main_2_3},
            new int[]{R.drawable.p50_guide_main_3_1, R.drawable.p50_guide_main_3_2, R.drawable.p50_guide_main_3_3},
            new int[]{R.drawable.p50_guide_main_4},
            new int[]{R.drawable.p50_guide_main_5}
    };

    private final int[][] setting_guide_res = new int[][]{
            new int[]{R.drawable.p50_guide_setting_1, R.drawable.p50_guide_setting_2, R.drawable.p50_guide_setting_3},
    };

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {

            // Example: type 2 gives one step with three images, so the first tap makes step 1,
            // which is not below the length 1, and the activity finishes.
            int[][] guide_res = type == 1 ? main_guide_res : setting_guide_res;

            if (step >= guide_res.length) {
                finish();
            } else {

                int[] res = guide_res[step];

                // The image for the current index is drawn before index advances, so the next
                // message shows the following image.
                binding.imgContent.setImageResource(res[index]);

                // Steps with several images cycle through them
                if (res.length > 1) {

                    // With three images the index runs 0, 1, 2, 0 and so on.
                    index = index == res.length - 1 ? 0 : index + 1;

                    // A single-image step posts nothing here, so it stays on screen until the next
                    // tap.
                    sendEmptyMessageDelayed(0, 2000L);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = P50ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getExtra();

        initView();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending 2-second rotation so the handler does not touch the binding after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void getExtra() {
        // Defaults to 1, the main guide, when no extra is given.
        type = getIntent().getIntExtra("type", 1);
    }

    private void initView() {
        step = 0;
        index = 0;

        // The first message shows step 0 at once instead of after a delay.
        handler.sendEmptyMessage(0);

        binding.imgContent.setOnClickListener(v -> {
            step++;
            index = 0;

            // Without this, the old step's delayed rotation would still fire, and two timing
            // chains would swap images at once.
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        });
    }

    /**
     * 主界面操作指南
     */
    public static void showMainGuide(@NonNull Context context) {
        Intent intent = new Intent(context, P50GuideActivity.class);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    /**
     * 设置界面操作指南
     */
    public static void showSettingGuide(@NonNull Context context) {
        Intent intent = new Intent(context, P50GuideActivity.class);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }


}
