/*
 * Shows a tutorial text passed in the launching intent and, when the video button is tapped, opens
 * the passed link in whichever app handles it.
 */
package com.lanvaro.p50.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.p50.databinding.P50ActivityProfileTutorialBinding;

public class P50ProfileTutorialActivity extends ImmersiveActivity {

    private P50ActivityProfileTutorialBinding binding;
    private String description;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P50ActivityProfileTutorialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getExtra();
        initView();
    }

    private void getExtra() {
        // Both extras may be absent. A null url is treated like an empty one below, and a null
        // description leaves the text empty.
        description = getIntent().getStringExtra("description");
        url = getIntent().getStringExtra("url");
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> finish());
        binding.tvVideo.setOnClickListener(v -> {
            // TextUtils.isEmpty covers both null and an empty string, so either case shows the
            // placeholder toast instead of starting an intent.
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(this, "教程完善中，敬请期待", Toast.LENGTH_SHORT).show();
            } else {
                // An implicit ACTION_VIEW intent carrying the parsed URI lets the system choose
                // the app that opens it.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        binding.tvContent.setText(description);
    }
}
