/*
 * Shows a bottom-anchored, full-width key picker and reports the chosen key code to an
 * OnKeySelectedListener. The picker view uses code 0 to mean nothing selected. Confirm refuses 0
 * with a toast, and every dismissal resets the picker to 0 so the next showing starts empty.
 */
package com.lanvaro.p50.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50DialogMacroButtonsBinding;
import com.lanvaro.p50.ui.widget.OnKeySelectedListener;

/**
 * 宏按键选择弹窗
 */
public class MacroButtonDialog extends ImmersiveDialog {

    private P50DialogMacroButtonsBinding binding;
    private OnKeySelectedListener onKeySelectedListener;

    public MacroButtonDialog(Context context) {
        super(context, R.style.p50_MacroDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = P50DialogMacroButtonsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // This runs on every dismiss path, including the close icon and a successful confirm,
        // after the listener has already received the code.
        setOnDismissListener(dialog -> binding.vButtons.setSelectedCode(0));

        binding.imgClose.setOnClickListener(v -> dismiss());

        binding.tvConfirm.setOnClickListener(v -> {
            // For example, a selected code of 0 stops here with the toast and leaves the dialog
            // open; any non-zero code is passed on and then the dialog closes.
            int actionCode = binding.vButtons.getSelectedCode();
            if (0 == actionCode) {
                Toast.makeText(getContext(), R.string.p50_toast_macro_action_not_selected,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            if (null != onKeySelectedListener) {
                onKeySelectedListener.onKeySelected(actionCode);
            }

            dismiss();

        });

        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = (int) DimensUtil.getDpUnit(getContext(), 306);
            // The dialog slides in with the bottom-entry animation style at a fixed 306 dp height.
            window.setWindowAnimations(R.style.p50_BottomEnterAnim);
        }
    }

    public void setOnKeySelectedListener(OnKeySelectedListener listener) {
        this.onKeySelectedListener = listener;
    }

}
