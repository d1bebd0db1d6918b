/*
 * Draws the current profile from the activity's MainModel as a QR code. When the app's package
 * name is com.lanvaro.p20pro, it also lets the user upload the profile under a typed name through
 * the shared ProfileModel. The QR bitmap is rebuilt on every resume from the packed profile, so it
 * follows changes made while the fragment was hidden. Each uploadState change shows a success
 * toast.
 */
package com.lanvaro.p20pro.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.p20pro.databinding.P20ProFragmentShareBinding;
import com.lanvaro.p20pro.ui.dialog.P20ProInputDialog;
import com.lanvaro.p20pro.ui.model.MainModel;
import com.lanvaro.p20pro.ui.model.ProfileModel;

import java.util.Objects;

public class ShareFragment extends BaseBindingFragment<P20ProFragmentShareBinding> {

    private MainModel model;
    private ProfileModel profileModel;
    private P20ProInputDialog inputDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        model = new ViewModelProvider(requireActivity()).get(MainModel.class);
        profileModel = new ViewModelProvider(requireActivity()).get(ProfileModel.class);
        // The value is not inspected; any uploadState change shows the same toast.
        profileModel.uploadState.observe(this, it -> {
            Toast.makeText(requireContext(), "上传成功！", Toast.LENGTH_SHORT).show();
        });

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The upload button is visible only when running as package com.lanvaro.p20pro.
        binding.tvUpload.setVisibility(requireContext().getPackageName().equals("com.lanvaro.p20pro") ? View.VISIBLE : View.GONE);
        binding.tvUpload.setOnClickListener(v -> {
            showInputDialog();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().create();
        try {
            // Requires model.profile to hold a value. The width and height both come from
            // DimensUtil.getDpUnit for 200 and are truncated to int.
            Bitmap bitmap = ScanUtil.buildBitmap(Objects.requireNonNull(model.profile.getValue()).pack(), HmsScan.QRCODE_SCAN_TYPE, (int) DimensUtil.getDpUnit(requireContext(), 200.0F), (int) DimensUtil.getDpUnit(requireContext(), 200.0F), options);
            binding.imgQrcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void showInputDialog() {
        if (inputDialog == null) {
            inputDialog = new P20ProInputDialog(requireContext());
        }
        // The callback is replaced on each call, and the profile is packed only when the user
        // confirms, so the upload uses its state at that moment. A null value leaves the dialog
        // open.
        inputDialog.setCallback((dialog, value) -> {
            if (value == null) return;
            profileModel.uploadGameConfig(value.toString(), Objects.requireNonNull(model.profile.getValue()).pack());
            dialog.dismiss();
        });
        if (!inputDialog.isShowing()) inputDialog.show();
    }
}
