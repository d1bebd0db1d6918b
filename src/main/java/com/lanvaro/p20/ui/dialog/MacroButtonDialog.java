/*
 * Bottom-sheet dialog that lets the user pick one button for a macro step from the vButtons view
 * and reports its key code. Confirm reads the selected code, refuses KeyEvent.KEYCODE_UNKNOWN with
 * a toast, and otherwise calls OnKeySelectedListener and dismisses. The close icon dismisses
 * without reporting, and neither back-press nor an outside tap closes the dialog.
 */
package com.lanvaro.p20.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.common.util.DimensUtil;
import com.lanvaro.p20.R;
import com.lanvaro.p20.databinding.P20DialogMacroButtonsBinding;

public class MacroButtonDialog extends ImmersiveDialog {
    private OnKeySelectedListener listener;

    public MacroButtonDialog(Context context) {
        super(context, R.style.p20_CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        P20DialogMacroButtonsBinding binding = P20DialogMacroButtonsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Every dismissal resets the selection to 0, which equals KEYCODE_UNKNOWN, so a reused
        // dialog opens with nothing chosen and refuses confirm until a button is picked.
        setOnDismissListener(dialog -> binding.vButtons.setSelectedCode(0));

        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The sheet is full width with a fixed 306 dp height, anchored at the bottom, with a
            // bottom-entry animation.
            params.height = (int) DimensUtil.getDpUnit(getContext(), 306);
            getWindow().setWindowAnimations(R.style.p20_BottomEnterAnim);
        }

        binding.imgClose.setOnClickListener(v -> dismiss());

        binding.tvConfirm.setOnClickListener(v -> {
            int code = binding.vButtons.getSelectedCode();
            if (code == KeyEvent.KEYCODE_UNKNOWN) {
                Toast.makeText(getContext(), R.string.p20_toast_macro_action_not_selected, Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null) {
                listener.onSelected(code);
            }
            dismiss();
        });
    }

    public void setOnKeySelectedListener(OnKeySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnKeySelectedListener {
        void onSelected(int keycode);
    }
}
