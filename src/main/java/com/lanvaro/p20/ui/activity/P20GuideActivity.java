/*
 * Shows a full-screen sequence of guide images chosen by the "type" extra and moves through them
 * on each tap, closing once the last step is passed. A main-thread Handler draws the current
 * frame. A step with several frames cycles through them every two seconds until the user taps, and
 * the tap moves to the next step.
 */
package com.lanvaro.p20.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.p20.R;
import com.lanvaro.p20.databinding.P20ActivityGuideBinding;

public class P20GuideActivity extends ImmersiveActivity {

    /**
     * Each inner array is one guide step; a step with more than one drawable is shown as a looping
     * two-second animation.
     */
    private final int[][] main_guide_res = new int[][]{
            new int[]{R.drawable.p20_guide_main_1},
            new int[]{R.drawable.p20_guide_main_2_1, R.drawable.p20_guide_main_2_2, R.drawable.p20_guide_main_2_3},
            new int[]{R.drawable.p20_guide_main_3_1, R.drawable.p20_guide_main_3_2, R.drawable.p20_guide_main_3_3},
            new int[]{R.drawable.p20_guide_main_4},
            new int[]{R.drawable.p20_guide_main_5}
    };
    private final int[][] setting_guide_res = new int[][]{
            new int[]{R.drawable.p20_guide_setting_1, R.drawable.p20_guide_setting_2}
    };

    /**
     * type picks the image table (1 for main, anything else for settings), step is the current row
     * and index is the next frame to draw in that row.
     */
    private int type;
    private int index;
    private int step;

    private P20ActivityGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P20ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getExtra();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed frame so the handler does not touch the binding after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 获取传递参数
     */
    private void getExtra() {
        Intent intent = getIntent();
        // Defaults to 1, so a launch without the extra shows the main guide.
        type = intent.getIntExtra("type", 1);
    }

    /**
     * 初始化界面
     */
    private void initView() {
        step = 0;
        index = 0;
        // Draws the first frame at once; getExtra has already set type, which the handler reads.
        handler.sendEmptyMessage(0);
        binding.imgContent.setOnClickListener(v -> {
            step++;
            index = 0;
            // Removing the queued frame first keeps two frame loops from running side by side
            // after a tap.
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        });
    }

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int[][] guides = type == 1 ? main_guide_res : setting_guide_res;
            // Past the last row the activity closes; e.g. a tap on the only setting step makes
            // step 1, which equals the length 1.
            if (step >= guides.length) {
                finish();
            } else {
                int[] steps = guides[step];
                binding.imgContent.setImageResource(steps[index]);
                if (steps.length > 1) {
                    // Wraps back to the first frame: with three frames, index goes 0, 1, 2, 0 on
                    // successive ticks.
                    index = index == steps.length - 1 ? 0 : ++index;
                    sendEmptyMessageDelayed(0, 2000);
                }
            }
        }
    };

    /**
     * 启动工具指引，主界面业务操作指引
     *
     * @param context Context
     */
    public static void showMainGuide(Context context) {
        Intent intent = new Intent(context, P20GuideActivity.class);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    /**
     * 启动设备设置指引
     *
     * @param context Context
     */
    public static void showSettingGuide(Context context) {
        Intent intent = new Intent(context, P20GuideActivity.class);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }
}
