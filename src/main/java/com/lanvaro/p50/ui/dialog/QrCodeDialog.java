/*
 * Shows a static QR-code layout in the macro dialog style. It wires no listeners and returns
 * nothing.
 */
package com.lanvaro.p50.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.p50.R;

/**
 * 二维码弹窗
 */
public class QrCodeDialog extends ImmersiveDialog {

    public QrCodeDialog(Context context) {
        super(context, R.style.p50_MacroDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p50_dialog_qrcode);
    }
}
