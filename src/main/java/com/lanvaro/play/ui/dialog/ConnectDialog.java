/*
 * Shows a connection-progress dialog with a spinning image, a status text that switches between
 * scanning and connecting, and Retry and Tutorial buttons forwarded to a Callback. The spin starts
 * in onStart and is cleared in onStop, so it runs only while the dialog is on screen. scanning()
 * and connecting() use the binding created in onCreate, so the dialog must be shown before they
 * are called.
 */
package com.lanvaro.play.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.lanvaro.play.R;
import com.lanvaro.play.databinding.PlayDialogConnectBinding;

public class ConnectDialog extends Dialog {

    private PlayDialogConnectBinding binding;

    /**
     * One full turn about the image centre; with the constructor's settings it repeats without end
     * at 1000 ms per turn and constant speed.
     */
    private final Animation animation = new RotateAnimation(0.0f, +359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    private Callback callback;

    public ConnectDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlayDialogConnectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Back cancels the dialog but touches outside it are ignored; the close icon also goes
        // through cancel().
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        binding.imgClose.setOnClickListener(v -> cancel());

        // Retry and Tutorial leave the dialog open; the callback decides what happens next.
        binding.tvRetry.setOnClickListener(v -> {
            if(callback!=null){
                callback.clickRetry();
            }
        });

        binding.tvTutorial.setOnClickListener(v -> {
            if(callback!=null){
                callback.clickTutorial();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        binding.imgConnecting.startAnimation(animation);
    }

    @Override
    protected void onStop() {
        super.onStop();
        binding.imgConnecting.clearAnimation();
    }

    public void scanning(){
        binding.tvConnecting.setText(R.string.play_device_scanning);
    }

    public void connecting(){
        binding.tvConnecting.setText(R.string.play_device_connecting);
    }

    public interface Callback{
        void clickTutorial();
        void clickRetry();
    }
}
