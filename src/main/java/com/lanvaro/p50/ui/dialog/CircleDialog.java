/*
 * Shows a fixed 300 by 300 dp dialog built from its view binding, with no listeners and no result.
 */
package com.lanvaro.p50.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50DialogPickCircleBinding;

/**
 * 圆形设置弹窗
 */
public class CircleDialog extends Dialog {

    public CircleDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        P50DialogPickCircleBinding binding = P50DialogPickCircleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Back press and outside touches cannot close it, so only code holding the instance can
        // dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The size is applied with setAttributes. getWindow() can return null, and sizing is
        // skipped in that case.
        if (null != getWindow()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = (int) DimensUtil.getDpUnit(getContext(), 300);
            params.height = (int) DimensUtil.getDpUnit(getContext(), 300);
            getWindow().setAttributes(params);
        }
    }
}
