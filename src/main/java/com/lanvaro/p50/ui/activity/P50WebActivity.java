package com.lanvaro.p50.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.lanvaro.common.ui.activity.ImmersiveActivity;
import com.lanvaro.p50.databinding.P50ActivityWebBinding;

/**
 * Shows a web page (the tutorial article of the settings screens) inside the app.
 */
public class P50WebActivity extends ImmersiveActivity {

    public static void startWebActivity(Context context, String url) {
        Intent intent = new Intent(context, P50WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    private P50ActivityWebBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P50ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvBack.setOnClickListener(v -> finish());
        binding.web.setWebViewClient(new WebViewClient());
        binding.web.loadUrl(getIntent().getStringExtra("url"));
    }
}
