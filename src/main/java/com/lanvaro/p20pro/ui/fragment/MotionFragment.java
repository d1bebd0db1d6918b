/*
 * Screen for gyro mapping and X/Y sensitivity. The mapping switch and both seek bars call
 * MainModel.setGyro with a full triple of (replace, x, y), built from the profile's current
 * gyroData plus the one value that changed. The calibrate button calls the device directly, and
 * calibration events then show an in-progress dialog or a success dialog. A DeviceRespEvent of
 * type 5 reloads the controls from the profile. The fragment listens on EventBus between onResume
 * and onPause in every mode, but the calibration group is shown only when online.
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
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lanvaro.common.util.SpUtil;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.device.Device_P20Pro;
import com.lanvaro.p20pro.device.GyroData;
import com.lanvaro.p20pro.device.event.DeviceRespEvent;
import com.lanvaro.p20pro.device.event.P20ProGyroCalibrateEvent;
import com.lanvaro.p20pro.ui.dialog.NoticeDialog;
import com.lanvaro.p20pro.ui.model.MainModel;
import com.lanvaro.p20pro.ui.widget.P20ProSwitch;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MotionFragment extends Fragment {
    private boolean isPink;
    private MainModel model;

    private P20ProSwitch swMapping;
    private SeekBar sbX;
    private SeekBar sbY;
    private Group groupCalibrate;

    private NoticeDialog calibratingDialog;
    private NoticeDialog successDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        String theme = (String) SpUtil.getParam(context, "com.lanvaro.device.p20pro.SP_THEME", "black");
        isPink = theme.equals("pink");
        model = new ViewModelProvider(requireActivity()).get(MainModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(isPink ? R.layout.p20_pro_fragment_motion_pink : R.layout.p20_pro_fragment_motion, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swMapping = view.findViewById(R.id.sw_mapping);
        sbX = view.findViewById(R.id.sb_x);
        sbY = view.findViewById(R.id.sb_y);
        groupCalibrate = view.findViewById(R.id.group_calibrate);

        // Turning mapping on gives any axis at 0 the value 50, and turning it off forces both axes
        // to 0. For example, with x=0 and y=30, replace=1 sends 50 and 30, while replace=0 sends 0
        // and 0.
        swMapping.setCallback(replace -> {
            GyroData data = Objects.requireNonNull(model.profile.getValue()).gyroData;
            int x = data.sensitivity[0];
            int y = data.sensitivity[1];

            if (replace > 0) {
                if (x == 0) x = 50;
                if (y == 0) y = 50;
            } else {
                if (x > 0) x = 0;
                if (y > 0) y = 0;
            }

            model.setGyro(replace, x, y);
        });

        sbX.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sent only when the thumb is released; replace and the Y value are taken from the
                // profile as they stand.
                GyroData data = Objects.requireNonNull(model.profile.getValue()).gyroData;
                model.setGyro(data.replace, seekBar.getProgress(), data.sensitivity[1]);
            }
        });

        sbY.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                GyroData data = Objects.requireNonNull(model.profile.getValue()).gyroData;
                // Mirrors the X bar: replace and X come from the profile, and only Y takes the new
                // progress.
                model.setGyro(data.replace, data.sensitivity[0], seekBar.getProgress());
            }
        });

        // Only starts calibration; the dialog opens when the device answers with result 0x01.
        view.findViewById(R.id.tv_calibrate_start).setOnClickListener(v -> Device_P20Pro.instance.toggleGyroCalibrate(true));
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Controls are refilled from the profile on every resume, after the fragment registers for
        // events.
        initData();
        // Calibration is offered only while online.
        groupCalibrate.setVisibility(model.isOnline ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        GyroData data = Objects.requireNonNull(model.profile.getValue()).gyroData;
        swMapping.setProgress(data.replace);
        sbX.setProgress(data.sensitivity[0]);
        sbY.setProgress(data.sensitivity[1]);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void showCalibratingDialog() {
        if (calibratingDialog == null) {
            calibratingDialog = new NoticeDialog(requireContext());
            // The cancel callback is bound once, when the dialog is created, and sends
            // toggleGyroCalibrate(false) to the device.
            calibratingDialog.setCallback(() -> Device_P20Pro.instance.toggleGyroCalibrate(false));
        }
        if (!calibratingDialog.isShowing())
            calibratingDialog.show();
        calibratingDialog.setTitle(getString(R.string.p20_pro_motion_calibrate_dialog_title));
        calibratingDialog.setMessage(getString(R.string.p20_pro_motion_calibrate_dialog_msg));
    }

    private void showSuccessDialog() {
        if (successDialog == null)
            successDialog = new NoticeDialog(requireContext());
        if (!successDialog.isShowing())
            successDialog.show();
        successDialog.setTitle(getString(R.string.p20_pro_motion_calibrate_dialog_success));
        // The message is emptied so that the success dialog shows only its title and OK button.
        successDialog.setMessage("");
        successDialog.setButton(getString(R.string.p20_pro_dialog_ok));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onP20ProGyroCalibrateEvent(P20ProGyroCalibrateEvent event) {
        // calibrating
        if (event.result == 0x01)
            showCalibratingDialog();
        // success
        if (event.result == 0x02)
            showSuccessDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceRespEvent(DeviceRespEvent event) {
        // Only responses of type 5 refresh the controls; all other types are ignored.
        if (event.type == 5) {
            initData();
        }
    }
}
