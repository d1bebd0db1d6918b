/*
 * Shows a web page supplied by the caller. startActivity puts the address under the "url" extra,
 * and onCreate reads it back, turns on JavaScript and overview-mode scaling, and loads it in the
 * WebView, while the back view just finishes the activity.
 */
package com.lanvaro.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvaro.play.databinding.PlayActivityBookBinding;

public class BookActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PlayActivityBookBinding binding = PlayActivityBookBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvBack.setOnClickListener(v -> finish());

        final WebSettings settings = binding.web.getSettings();
        settings.setJavaScriptEnabled(true);//支持JavaScript
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.web.loadUrl(getIntent().getStringExtra("url"));
        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning the base result, which is false, lets this WebView load the link
                // itself instead of passing it to another app.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    /**
     * Builds the explicit intent whose "url" extra onCreate reads back.
     */
    public static void startActivity(Context context, String url) {
        final Intent intent = new Intent(context, BookActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
