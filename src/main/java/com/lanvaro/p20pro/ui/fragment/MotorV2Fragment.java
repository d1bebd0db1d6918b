/*
 * Shows both motor strengths side by side, each with its own seek bar and percent label. Dragging
 * a bar updates only its label, and releasing it calls model.setMotor with 0x01 for left or 0x02
 * for right. Changes to selectedMotor redraw both bars from the profile's motors array, and reset
 * sends 50 to both motors. Motor events received between onResume and onPause move the matching
 * bar, and that in turn refreshes its label.
 */
package com.lanvaro.p20pro.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lanvaro.common.util.SpUtil;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.device.event.P20ProMotorEvent;
import com.lanvaro.p20pro.ui.model.MainModel;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MotorV2Fragment extends Fragment {
    /**
     * Read in onAttach, so it is already set when onCreateView picks the layout.
     */
    private boolean isPink;
    private MainModel model;

    private AppCompatSeekBar sbLeft;
    private AppCompatSeekBar sbRight;
    private AppCompatTextView tvLeft;
    private AppCompatTextView tvRight;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        String theme = (String) SpUtil.getParam(context, "com.lanvaro.device.p20pro.SP_THEME", "black");
        isPink = theme.equals("pink");

        model = new ViewModelProvider(requireActivity()).get(MainModel.class);
        // The emitted value is not used. Every emission redraws both bars and labels from
        // motors[0] and motors[1], and it relies on onViewCreated having already bound the views.
        model.selectedMotor.observe(this, integer -> {
            int[] motors = Objects.requireNonNull(model.profile.getValue()).motors;
            sbLeft.setProgress(motors[0]);
            tvLeft.setText(getString(R.string.p20_pro_percent, motors[0]));
            sbRight.setProgress(motors[1]);
            tvRight.setText(getString(R.string.p20_pro_percent, motors[1]));
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The pink and v2 layouts must both provide sb_left, sb_right, tv_left, tv_right and
        // tv_reset, since onViewCreated looks up all five.
        return inflater.inflate(isPink ? R.layout.p20_pro_fragment_motor_pink : R.layout.p20_pro_fragment_motor_v2, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        sbLeft = view.findViewById(R.id.sb_left);
        sbRight = view.findViewById(R.id.sb_right);
        tvLeft = view.findViewById(R.id.tv_left);
        tvRight = view.findViewById(R.id.tv_right);

        sbLeft.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label is redrawn on every change, whether it comes from the user or from
                // setProgress.
                tvLeft.setText(getString(R.string.p20_pro_percent, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The left motor's value is written only when its thumb is released.
                model.setMotor(0x01, seekBar.getProgress());
            }
        });

        sbRight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvRight.setText(getString(R.string.p20_pro_percent, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The right motor's value is written only when its thumb is released.
                model.setMotor(0x02, seekBar.getProgress());
            }
        });

        // Reset sends 50 to each motor in turn; the bars move only if the model or the device
        // reports back.
        view.findViewById(R.id.tv_reset).setOnClickListener(view1 -> {
            model.setMotor(0x01, 50);
            model.setMotor(0x02, 50);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP20ProMotorEvent(P20ProMotorEvent event) {
        // Objects other than 0x01 and 0x02 are ignored. setProgress updates the label through
        // onProgressChanged, but does not trigger another write.
        if (event.object == 0x01)
            sbLeft.setProgress(event.level);
        if (event.object == 0x02)
            sbRight.setProgress(event.level);
    }
}
