/*
 * Key picker for one macro step. It inflates the pink or the standard layout from the stored theme
 * preference, then uses the KEYS table to give each key view a listener that marks its target. The
 * same table drives setSelected, so the marked view and the selected field always change together.
 * Confirm reports the mark only when one is set, and the dialog closes either way.
 */
package com.lanvaro.p20pro.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lanvaro.common.ui.dialog.ImmersiveDialog;
import com.lanvaro.common.util.SpUtil;
import com.lanvaro.p20pro.R;
import com.lanvaro.p20pro.databinding.P20ProDialogMacroKeyBinding;
import com.lanvaro.p20pro.databinding.P20ProDialogMacroKeyPinkBinding;
import com.lanvaro.p20pro.device.Protocol;

/**
 * Picks the key of a macro step (a Protocol.GAMEPAD_* target). Tapping a key marks it; confirm
 * hands the marked key to the callback. setSelected needs the views, so call it after show().
 */
public class P20ProMacroKeyDialog extends ImmersiveDialog {
    /**
     * View id and the target it stands for.
     */
    private static final int[][] KEYS = {
            {R.id.img_ls_left, Protocol.GAMEPAD_LS_LEFT}, {R.id.img_ls_right, Protocol.GAMEPAD_LS_RIGHT},
            {R.id.img_ls_up, Protocol.GAMEPAD_LS_UP}, {R.id.img_ls_down, Protocol.GAMEPAD_LS_DOWN},
            {R.id.img_ls_left_up, Protocol.GAMEPAD_LS_LEFT_UP}, {R.id.img_ls_right_up, Protocol.GAMEPAD_LS_RIGHT_UP},
            {R.id.img_ls_left_down, Protocol.GAMEPAD_LS_LEFT_DOWN}, {R.id.img_ls_right_down, Protocol.GAMEPAD_LS_RIGHT_DOWN},
            {R.id.img_rs_left, Protocol.GAMEPAD_RS_LEFT}, {R.id.img_rs_right, Protocol.GAMEPAD_RS_RIGHT},
            {R.id.img_rs_up, Protocol.GAMEPAD_RS_UP}, {R.id.img_rs_down, Protocol.GAMEPAD_RS_DOWN},
            {R.id.img_rs_left_up, Protocol.GAMEPAD_RS_LEFT_UP}, {R.id.img_rs_right_up, Protocol.GAMEPAD_RS_RIGHT_UP},
            {R.id.img_rs_left_down, Protocol.GAMEPAD_RS_LEFT_DOWN}, {R.id.img_rs_right_down, Protocol.GAMEPAD_RS_RIGHT_DOWN},
            {R.id.tv_up, Protocol.GAMEPAD_UP}, {R.id.tv_right, Protocol.GAMEPAD_RIGHT},
            {R.id.tv_down, Protocol.GAMEPAD_DOWN}, {R.id.tv_left, Protocol.GAMEPAD_LEFT},
            {R.id.tv_a, Protocol.GAMEPAD_A}, {R.id.tv_b, Protocol.GAMEPAD_B},
            {R.id.tv_x, Protocol.GAMEPAD_X}, {R.id.tv_y, Protocol.GAMEPAD_Y},
            {R.id.tv_l1, Protocol.GAMEPAD_L1}, {R.id.tv_r1, Protocol.GAMEPAD_R1},
            {R.id.tv_l2, Protocol.GAMEPAD_LT}, {R.id.tv_r2, Protocol.GAMEPAD_RT},
            {R.id.tv_select, Protocol.GAMEPAD_SELECT}, {R.id.tv_start, Protocol.GAMEPAD_START},
            {R.id.tv_l3, Protocol.GAMEPAD_L3}, {R.id.tv_r3, Protocol.GAMEPAD_R3},
    };

    /**
     * Kept so that setSelected can find the key views after onCreate; null before show().
     */
    private View root;
    /**
     * 0 means no key is marked, which is also its starting value.
     */
    private int selected;
    private Callback callback;

    public P20ProMacroKeyDialog(Context context) {
        super(context, R.style.p20_pro_Dialog);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("pink".equals(SpUtil.getParam(getContext(), "com.lanvaro.device.p20pro.SP_THEME", "black"))) {
            root = P20ProDialogMacroKeyPinkBinding.inflate(getLayoutInflater()).getRoot();
        } else {
            root = P20ProDialogMacroKeyBinding.inflate(getLayoutInflater()).getRoot();
        }
        setContentView(root);
        // Each lambda captures its own table row, so a tap marks the target paired with that view.
        for (int[] key : KEYS) {
            // Every view id in KEYS must exist in both layouts, or findViewById returns null and
            // this line throws NullPointerException.
            root.findViewById(key[0]).setOnClickListener(v -> setSelected(key[1]));
        }
        // Close dismisses without calling back.
        root.findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // With no key marked (0), confirm just closes and the callback is not called.
            if (selected != 0 && callback != null) {
                callback.onSelected(selected);
            }
            // Dismisses whether or not a key was reported.
            dismiss();
        });
    }

    /**
     * Marks the key of code; 0 (a new step) marks none.
     */
    public void setSelected(int code) {
        // The code is stored even when it matches no table entry, so confirm would still report
        // it.
        selected = code;
        for (int[] key : KEYS) {
            // Exactly one view is marked when code is in the table. For example,
            // setSelected(Protocol.GAMEPAD_A) marks tv_a and clears the other 31, while a code not
            // in the table clears all 32.
            root.findViewById(key[0]).setSelected(key[1] == code);
        }
    }

    public interface Callback {
        void onSelected(int keyCode);
    }
}
