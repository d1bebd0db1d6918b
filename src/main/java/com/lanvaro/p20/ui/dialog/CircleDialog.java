/*
 * Shows the pick-circle layout in a fixed 300 by 300 dp window that neither back-press nor an
 * outside touch can close; no buttons or callbacks are wired here, so the code that shows it must
 * also dismiss it.
 */
package com.lanvaro.p20.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.p20.R;
import com.lanvaro.p20.databinding.P20DialogPickCircleBinding;

public class CircleDialog extends Dialog {

    public CircleDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(P20DialogPickCircleBinding.inflate(getLayoutInflater()).getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Both dp sizes go through DimensUtil, and the changed attributes are set back on the
            // window so the new size takes effect.
            layoutParams.width = (int) DimensUtil.getDpUnit(getContext(), 300);
            layoutParams.height = (int) DimensUtil.getDpUnit(getContext(), 300);
            getWindow().setAttributes(layoutParams);
        }
    }
}
