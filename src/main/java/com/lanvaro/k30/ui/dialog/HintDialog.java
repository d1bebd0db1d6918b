/*
 * Modal one-button notice with a title and a message. Tapping the button passes the dialog to
 * Callback.invoke, which decides whether to close it. setTitle and setMsg write into the binding
 * created in onCreate, so they must follow show or create.
 */
package com.lanvaro.k30.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.k30.R;
import com.lanvaro.k30.databinding.K30DialogHintBinding;

public class HintDialog extends ImmersiveDialog {

    private K30DialogHintBinding binding;
    private Callback callback;

    public HintDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence); a String argument selects this version, which fills
     * the layout's title view instead of the window title.
     */
    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    public void setMsg(String msg) {
        binding.tvMsg.setText(msg);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = K30DialogHintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The dialog is not cancelable and its button does not dismiss, so it stays up until the
        // callback closes it.
        setCancelable(false);

        binding.tvSure.setOnClickListener(view -> {
            if (callback != null) {
                callback.invoke(this);
            }
        });
    }

    public interface Callback {
        void invoke(Dialog dialog);
    }
}
