/*
 * Centered, wrap-sized dialog for choosing between two upload options with a radio group. The
 * selected tab swaps the intro text, and the upload button reports the choice to the Callback. It
 * extends Dialog directly and sizes its own window.
 */
package com.lanvaro.k30.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lanvaro.k30.R;
import com.lanvaro.k30.databinding.K30DialogUploadBinding;

public class UploadDialog extends Dialog {

    private K30DialogUploadBinding bind;
    private Callback callback;

    public UploadDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = K30DialogUploadBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        // Only the close icon dismisses; back presses and outside taps are ignored, and upload
        // leaves the dialog open.
        setCancelable(false);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Wrap-content width and height make the centered window take the inflated layout's
            // size.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        // Any checked id other than rb_share shows the recommend text.
        bind.rgTab.setOnCheckedChangeListener((group, checkedId) ->
                bind.tvIntro.setText(getContext().getString(checkedId == R.id.rb_share ?
                        R.string.k30_dialog_config_share_msg : R.string.k30_dialog_config_recomm_msg)));

        bind.imgClose.setOnClickListener(view -> dismiss());

        bind.tvUpload.setOnClickListener(view -> {
            if (callback != null) {
                // Only rb_recomm leads to onClickRecomm; a share selection, or no selection (id
                // -1), calls onClickShare.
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
