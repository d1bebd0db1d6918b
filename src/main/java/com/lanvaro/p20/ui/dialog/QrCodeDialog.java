/*
 * Displays the QR code layout in the common dialog style; it has no listeners, callbacks or sizing
 * of its own.
 */
package com.lanvaro.p20.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.p20.R;

public class QrCodeDialog extends ImmersiveDialog {
    public QrCodeDialog(Context context) {
        super(context, R.style.p20_CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p20_dialog_qrcode);
    }
}
