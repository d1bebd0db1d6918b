/*
 * Shows a back button and a list of the fixed voice-guide images supplied by VoiceGuideAdapter.
 */
package com.lanvaro.k30.ui.activity;

import android.os.Bundle;

import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.k30.databinding.K5ActivityVoiceGuideBinding;
import com.lanvaro.k30.ui.adapter.VoiceGuideAdapter;

/**
 * K5语音指令页
 */
public class K5VoiceGuideActivity extends ImmersiveActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        K5ActivityVoiceGuideBinding binding = K5ActivityVoiceGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvBack.setOnClickListener(v -> {
            finish();
        });

        // The adapter loads its own image list, so no data is passed in here.
        binding.rvList.setAdapter(new VoiceGuideAdapter());

    }

}
