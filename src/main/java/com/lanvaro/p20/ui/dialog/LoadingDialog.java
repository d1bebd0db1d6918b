/*
 * Dialog that inflates the loading layout in onCreate and adds nothing else; window handling and
 * look come from ImmersiveDialog and the p20 dialog style.
 */
package com.lanvaro.p20.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.p20.R;
import com.lanvaro.p20.databinding.P20DialogLoadingBinding;

/**
 * Progress dialog with a message. Callers set the text through findViewById(R.id.tv_msg) after
 * show(), and dismiss it when the device answers.
 */
public class LoadingDialog extends ImmersiveDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.p20_CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout exists only after onCreate, so view lookups must wait until show() has run.
        setContentView(P20DialogLoadingBinding.inflate(getLayoutInflater()).getRoot());
    }
}
