/*
 * A full-width popup holding a paged keyboard, a gamepad keyboard and a wheel keyboard. All three
 * report through one inner listener that forwards the key code and then dismisses the popup. A
 * radio group switches between the paged keyboard and the wheel keyboard. setMode picks either
 * that tabbed pair or the gamepad keyboard alone.
 */
package com.lanvaro.v9.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanvaro.v9.R;
import com.lanvaro.v9.databinding.V9PopKeyboardBinding;
import com.lanvaro.v9.ui.adapter.KeyboardAdapter;

public class PopupKeyboard extends PopupWindow {

    private final V9PopKeyboardBinding binding;
    private KeyboardListener listener;

    public PopupKeyboard(Context context) {
        super(context);
        binding = V9PopKeyboardBinding.inflate(LayoutInflater.from(context));
        // Only the width is set to fill the parent; the height keeps the popup's default.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(binding.getRoot());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A fully transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.v9_KeyboardAnim);
        // this.listener is read at click time, so setListener works even when called after
        // construction. The popup dismisses after every key, whether or not an outer listener is
        // set.
        KeyboardListener listener = keyCode -> {
            if (this.listener != null) {
                this.listener.onKeyClick(keyCode);
            }
            dismiss();
        };
        KeyboardAdapter adapter = new KeyboardAdapter();
        adapter.setListener(listener);
        binding.vpKeyboard.setAdapter(adapter);
        binding.kbGamepad.setListener(listener);
        binding.kbWheel.setListener(listener);
        // Switching tabs toggles only the pager and the wheel keyboard; the gamepad keyboard's
        // visibility is left as setMode set it.
        binding.rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            binding.vpKeyboard.setVisibility(binding.rbKeyboard.isChecked() ? View.VISIBLE : View.GONE);
            binding.kbWheel.setVisibility(binding.rbGamepad.isChecked() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Mode 1 shows the tab row and whichever of the pager or wheel its radio button selects, and
     * hides the gamepad keyboard. Any other mode shows only the gamepad keyboard.
     */
    public void setMode(int mode) {
        binding.kbGamepad.setMode(mode);
        binding.rgTab.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        binding.vpKeyboard.setVisibility(mode == 1 && binding.rbKeyboard.isChecked() ? View.VISIBLE : View.GONE);
        binding.kbWheel.setVisibility(mode == 1 && binding.rbGamepad.isChecked() ? View.VISIBLE : View.GONE);
        binding.kbGamepad.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }
}
