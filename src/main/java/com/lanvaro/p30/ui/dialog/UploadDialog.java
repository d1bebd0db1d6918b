/*
 * Centered, wrap-content dialog that lets the user pick between two upload modes with a radio
 * group and then reports the pick. Switching tabs swaps the intro text. The upload button calls
 * one of two callback methods depending on the checked tab. Only the close icon dismisses the
 * dialog.
 */
package com.lanvaro.p30.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lanvaro.p30.R;
import com.lanvaro.p30.databinding.P30DialogUploadBinding;

/**
 * Extends plain Dialog, so window size and gravity are set by hand in onCreate.
 */
public class UploadDialog extends Dialog {
    private P30DialogUploadBinding bind;
    private Callback callback;

    public UploadDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = P30DialogUploadBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        setCancelable(false);
        // The window can be null; size and gravity are set only when it exists.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        bind.rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            // Only rb_share shows the share text; any other checked id, including the other tab,
            // shows the recommend text.
            bind.tvIntro.setText(getContext().getString(checkedId == R.id.rb_share ?
                    R.string.p30_dialog_config_share_msg :
                    R.string.p30_dialog_config_recomm_msg));
        });
        bind.imgClose.setOnClickListener(v -> dismiss());
        bind.tvUpload.setOnClickListener(v -> {
            if (callback != null) {
                // Any state other than rb_recomm, including no tab checked (-1), goes to
                // onClickShare.
                if (bind.rgTab.getCheckedRadioButtonId() == R.id.rb_recomm) {
                    callback.onClickRecomm();
                } else {
                    callback.onClickShare();
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onClickRecomm();

        void onClickShare();
    }
}
