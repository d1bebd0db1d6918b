/*
 * Shows gamepad-to-keyboard/mouse mapping rows, with the layout chosen by isLeft and each row's
 * content chosen by its item type. Type 1 shows a platform-specific button icon with its key or
 * mouse label, type 2 shows the left stick with a fixed WASD label, and type 3 shows the right
 * stick with the mouse-move text. One row at a time can be highlighted; -1 means none. A tap
 * selects a row only if the Callback allows it, and release clears the selection. Static helpers
 * turn key and mouse codes into display labels.
 */
package com.lanvaro.k30.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.k30.R;
import com.lanvaro.k30.device.Cons_K30;
import com.lanvaro.k30.device.Platform;
import com.lanvaro.k30.ui.bean.MappingItem;

import java.util.List;

/**
 * 映射数据适配器
 */
public class MappingAdapter extends BaseAdapter<MappingItem> {

    private final int platform;
    private final boolean isLeft;

    /**
     * -1 means no row is selected; isSelected and release rely on this value.
     */
    private int selected = -1;

    private Callback callback;

    public MappingAdapter(List<MappingItem> data, int platform, boolean isLeft) {
        super(data);
        this.platform = platform;
        this.isLeft = isLeft;
    }

    @Override
    protected int getItemLayoutRes(int position) {
        return isLeft ? R.layout.k5_item_mapping_left : R.layout.k5_item_mapping_right;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public int getSelected() {
        return selected;
    }

    public boolean isSelected() {
        return selected > -1;
    }

    public void release() {
        selected = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MappingItem item = getData().get(position);

        // This local shadows the field, so the click listener below writes
        // MappingAdapter.this.selected explicitly.
        boolean selected = this.selected == position;

        View bg_func = holder.findViewById(R.id.bg_func);
        TextView tv_func = holder.findViewById(R.id.tv_func);
        ImageView img_phy = holder.findViewById(R.id.img_phy);

        // Colours are set on every bind, so the highlight follows the selected field whenever the
        // list is rebound.
        bg_func.setBackgroundColor(Color.parseColor(selected ? "#FF7D0A" : "#E9E9E9"));
        tv_func.setTextColor(Color.parseColor(selected ? "#ffffff" : "#585555"));

        // Type 1 is a single button whose icon depends on the platform. If both codes are zero
        // the text is empty. If the keyboard and mouse codes are both non-zero, the mouse label wins
        // because it is set last.
        if (item.getType() == 1) {
            img_phy.setImageResource(getButtonIconByPlatform(platform, item.getGamepadCode()));
            tv_func.setText("");
            if (item.getKeyboardCode() != 0) {
                tv_func.setText(getKeyboardString(item.getKeyboardCode()));
            }
            if (item.getMouseCode() != 0) {
                tv_func.setText(getMouseString(item.getMouseCode()));
            }

        }

        if (item.getType() == 2) {
            img_phy.setImageResource(R.drawable.k5_ic_mapping_gamepad_ls);
            tv_func.setText("W\nA    S    D");
        }

        if (item.getType() == 3) {
            img_phy.setImageResource(R.drawable.k5_ic_mapping_gamepad_rs);
            tv_func.setText(R.string.k30_mapping_mouse_move);
        }

        holder.itemView.setOnClickListener(v -> {
            // With no callback every tap selects the row; with one, the row is selected only when
            // invoke returns true, so the caller can refuse a selection.
            if (callback == null || callback.invoke(position)) {
                MappingAdapter.this.selected = position;
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Picks the icon lookup from the raw platform number: 1 uses the PS4 icons, 4 the PS3 icons, 2
     * the Xbox One icons and 3 the Switch icons. Any other value returns 0.
     */
    private int getButtonIconByPlatform(int platform, int gamepad) {
        switch (platform) {
            case 1:
                return Platform.getButtonIconOnPS4(gamepad);
            case 4:
                return Platform.getButtonIconOnPS3(gamepad);
            case 2:
                return Platform.getButtonIconOnXboxOne(gamepad);
            case 3:
                return Platform.getButtonIconOnSwitch(gamepad);
        }
        return 0;
    }

    public interface Callback {

        /**
         * Returns whether the tapped position may become the selected row.
         */
        boolean invoke(int position);

    }

    /**
     * Modifier keys, the Windows keys and Caps Lock get fixed labels here; every other code is
     * looked up in Cons_K30.KEYBOARD_MAP.
     */
    public static String getKeyboardString(int keyCode) {
        switch (keyCode) {
            case 40:
                return "左Shift";
            case 41:
                return "左Ctrl";
            case 42:
                return "左Alt";
            case 43:
                return "右Shift";
            case 44:
                return "右Ctrl";
            case 45:
                return "右Alt";
            case 71:
                return "左Win";
            case 72:
                return "右Win";
            case 39:
                return "Capslock";
        }

        return Cons_K30.KEYBOARD_MAP.get(keyCode);
    }

    /**
     * Codes 1 to 15 map to a label for that mouse button number, for example 4 gives "鼠标4键"; 0 and
     * any other value give "Unknown".
     */
    public static String getMouseString(int buttonCode) {
        switch (buttonCode) {
            case 1:
                return "鼠标左键";
            case 2:
                return "鼠标右键";
            case 3:
                return "鼠标中键";
            case 4:
                return "鼠标4键";
            case 5:
                return "鼠标5键";
            case 6:
                return "鼠标6键";
            case 7:
                return "鼠标7键";
            case 8:
                return "鼠标8键";
            case 9:
                return "鼠标9键";
            case 10:
                return "鼠标10键";
            case 11:
                return "鼠标11键";
            case 12:
                return "鼠标12键";
            case 13:
                return "鼠标13键";
            case 14:
                return "鼠标14键";
            case 15:
                return "鼠标15键";
        }
        return "Unknown";
    }

}
