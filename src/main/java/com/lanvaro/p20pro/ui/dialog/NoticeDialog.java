/*
 * One-button notice dialog whose layout follows the theme stored in shared preferences: a stored
 * "pink" picks the pink layout, and any other value (default "black") picks the standard one. Both
 * layouts expose the same three text views, so everything after inflation works on whichever was
 * chosen. The views and the close path are wired in onCreate, which Dialog runs on the first show.
 */
package com.lanvaro.p20pro.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.common.util.SpUtil;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.databinding.P20ProDialogNoticeBinding;
import com.lanvaro.p20pro.databinding.P20ProDialogNoticePinkBinding;

/**
 * Title, message and one button that closes it; the callback runs whenever it closes. The setters
 * need the views, so call them after show().
 */
public class NoticeDialog extends ImmersiveDialog {
    /**
     * Null until onCreate, so a setter called before show() throws NullPointerException.
     */
    private AppCompatTextView tvTitle, tvMsg, tvNature;
    private Callback callback;

    public NoticeDialog(Context context) {
        super(context, R.style.p20_pro_Dialog);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("pink".equals(SpUtil.getParam(getContext(), "com.lanvaro.device.p20pro.SP_THEME", "black"))) {
            P20ProDialogNoticePinkBinding binding = P20ProDialogNoticePinkBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            tvTitle = binding.tvTitle;
            tvMsg = binding.tvMsg;
            tvNature = binding.tvNature;
        } else {
            P20ProDialogNoticeBinding binding = P20ProDialogNoticeBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            tvTitle = binding.tvTitle;
            tvMsg = binding.tvMsg;
            tvNature = binding.tvNature;
        }
        // The button only dismisses; the callback is reached through the dismiss listener below.
        tvNature.setOnClickListener(v -> dismiss());
        // A dismiss listener fires however the dialog closes (button, back press, touch outside or
        // code), so onClose runs on every close. It also replaces any dismiss listener a caller
        // set before show().
        setOnDismissListener(dialog -> {
            if (callback != null) {
                callback.onClose();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        tvMsg.setText(message);
    }

    public void setButton(String button) {
        tvNature.setText(button);
    }

    public interface Callback {
        void onClose();
    }
}
