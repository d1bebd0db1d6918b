/*
 * Shows the firmware update intro for the model named in the launching intent, then hands off to
 * the screen that sends the update. onCreate reads the model extra first, because both the intro
 * setup and the asset lookup depend on it. The start button reuses this activity's own intent, so
 * the model extra travels on. An OK result coming back closes this screen as well.
 */
package com.lanvaro.p30.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;
import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.common.util.FileUtils;
import com.lanvaro.p30.R;
import com.lanvaro.p30.databinding.P30ActivityOtaBinding;

import java.io.IOException;
import java.io.InputStream;

public class P30OtaActivity extends AppCompatActivity
{
    /**
     * RESULT_OK comes back only after the sending screen's success dialog is confirmed, so this
     * screen closes with it. Any other result leaves it open.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result ->
            {
                if (result.getResultCode() == Activity.RESULT_OK)
                {
                    finish();
                }
            });
    private P30ActivityOtaBinding binding;
    private int model;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        binding = P30ActivityOtaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getExtra();
        initView();
        loadFile();
    }

    private void getExtra()
    {
        Intent intent = getIntent();
        model = intent.getIntExtra("model", DeviceModel.MODEL_P30);
    }

    private void initView()
    {
        SpannableString text = new SpannableString(getString(R.string.p30_ota_intro));
        int margin = (int) DimensUtil.getDpUnit(this, 10);
        // Lines after the first are indented by 10 dp while the first line stays at the edge,
        // which gives the intro a hanging indent.
        text.setSpan(new LeadingMarginSpan.Standard(0, margin), 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvIntro.setText(text);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        binding.tvStart.setOnClickListener(v ->
        {
            Intent intent = getIntent();
            intent.setClass(this, P30OtaPercentActivity.class);
            launcher.launch(intent);
        });
    }

    private void loadFile()
    {
        try
        {
            // The file name depends only on the model: the Pro model gets its own image, and every
            // other model falls back to the other one.
            String fileName = model == DeviceModel.MODEL_P30_PRO ? "p30_pro_0x0030.bin" : "p30_0x0025.bin";
            InputStream is = getAssets().open(fileName);
            // Only the size is read here, taken from what the asset stream reports as available.
            // The bytes themselves are loaded later by P30OtaPercentActivity.
            int size = is.available();
            binding.tvFileName.setText(fileName);
            binding.tvFileSize.setText(getString(R.string.p30_ota_size, FileUtils.getFileSize(size)));
            is.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
