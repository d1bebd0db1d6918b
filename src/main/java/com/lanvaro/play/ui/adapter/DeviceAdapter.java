/*
 * Lists a fixed table of thirteen device models, each with a picture, a name and a connected or
 * disconnected state line. The one connected model can also show a battery gauge and a
 * new-firmware dot. Connection, battery level and firmware version are plain fields set through
 * setConnected, setBattery and setVersion. None of these setters refreshes the list, so the caller
 * must notify the adapter before the rows redraw. Taps on the row and on its tutorial and firmware
 * buttons forward the model id to the optional ItemCallback.
 */
package com.lanvaro.play.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaro.common.app.DeviceModel;
import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.play.R;
import com.lanvaro.play.ui.widget.DeviceBattery;

import java.util.Arrays;

public class DeviceAdapter extends BaseAdapter<Integer> {

    /**
     * Display order of the list; each value is also the model id passed to callbacks and compared
     * with connected.
     */
    private static final Integer[] models = {DeviceModel.MODEL_P50S, DeviceModel.MODEL_P20_PRO, DeviceModel.MODEL_P50L, DeviceModel.MODEL_P50, DeviceModel.MODEL_V9, DeviceModel.MODEL_P30_PRO, DeviceModel.MODEL_P30, DeviceModel.MODEL_P20, DeviceModel.MODEL_T3, DeviceModel.MODEL_K5, DeviceModel.MODEL_K30, DeviceModel.MODEL_K6, DeviceModel.MODEL_P6};


    private ItemCallback itemCallback;
    /**
     * Model id of the connected device; a row shows as connected only when its id equals this
     * value, and the field defaults to 0.
     */
    private int connected;
    /**
     * Battery level pushed to every row's DeviceBattery, though the gauge is visible only on the
     * connected row of a model with a battery.
     */
    private int battery;
    /**
     * Firmware version of the connected device, compared with DeviceModel.getUpgradeVersion to
     * decide the new-firmware dot.
     */
    private int version;

    public DeviceAdapter() {
        super(Arrays.asList(models));
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.play_item_device;
    }

    public void setItemCallback(ItemCallback itemCallback) {
        this.itemCallback = itemCallback;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        final int model = getItem(position);

        ImageView imgPic = holder.findViewById(R.id.img_pic);
        TextView tvName = holder.findViewById(R.id.tv_name);
        TextView tvState = holder.findViewById(R.id.tv_state);
        DeviceBattery deviceBattery = holder.findViewById(R.id.battery);
        View viewDot = holder.findViewById(R.id.dot_new);

        imgPic.setImageResource(getImageRes(getItem(position)));
        tvName.setText(getNameRes(getItem(position)));

        boolean deviceConnected = connected == model;
        // The dot needs both a connected row and a strictly greater upgrade version; for example
        // upgrade 5 against installed 4 shows it, while 5 against 5 hides it.
        boolean shouldUpgrade = deviceConnected && DeviceModel.getUpgradeVersion(model) > version;

        // The state string takes one format argument, filled with the localized connected or
        // disconnected word.
        tvState.setText(context.getString(
                R.string.play_device_state,
                context.getString(deviceConnected ? R.string.play_device_connected : R.string.play_device_disconnected)
        ));

        // The level is set on every row whatever the visibility, so a recycled view never keeps an
        // earlier row's value.
        deviceBattery.setVisibility(deviceConnected && hasBattery(model) ? View.VISIBLE : View.GONE);
        deviceBattery.setBattery(battery);

        viewDot.setVisibility(shouldUpgrade ? View.VISIBLE : View.GONE);

        // Each of the three listeners reads itemCallback at tap time, so the callback may be set
        // after binding.
        holder.itemView.setOnClickListener(v -> {
            if (null != itemCallback) {
                itemCallback.onClickConfig(model);
            }
        });

        holder.findViewById(R.id.tv_tutorial).setOnClickListener(v -> {
            if (null != itemCallback) {
                itemCallback.onClickTutorial(model);
            }
        });

        holder.findViewById(R.id.tv_firmware).setOnClickListener(v -> {
            if (null != itemCallback) {
                itemCallback.onClickFirmware(model);
            }
        });
    }


    /**
     * Unboxes the stored Integer at that position.
     */
    public int getItem(int position) {
        return getData().get(position);
    }

    /**
     * Unlike CategoryAdapter.setSelected, these three setters do not call notifyDataSetChanged;
     * bound rows keep their old state until the caller refreshes.
     */
    public void setConnected(int connected) {
        this.connected = connected;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * MODEL_P30 has no case of its own and gets the P30 picture through the default branch, as
     * does any unlisted id; P50, P50L and P50S share one image.
     */
    private int getImageRes(int model) {
        switch (model) {
            case DeviceModel.MODEL_P20_PRO:
                return R.drawable.play_pic_p20_pro;

            case DeviceModel.MODEL_P30_PRO:
                return R.drawable.play_pic_p30_pro;

            case DeviceModel.MODEL_P50:
            case DeviceModel.MODEL_P50L:
            case DeviceModel.MODEL_P50S:
                return R.drawable.play_pic_p50;

            case DeviceModel.MODEL_V9:
                return R.drawable.play_pic_v9;

            case DeviceModel.MODEL_K30:
                return R.drawable.play_pic_k30;

            case DeviceModel.MODEL_K6:
                return R.drawable.play_pic_k6;

            case DeviceModel.MODEL_K5:
                return R.drawable.play_pic_k5;

            case DeviceModel.MODEL_P20:
                return R.drawable.play_pic_p20;

            case DeviceModel.MODEL_T3:
                return R.drawable.play_pic_t3;

            case DeviceModel.MODEL_P6:
                return R.drawable.play_pic_p6;

            default:
                return R.drawable.play_pic_p30;
        }
    }

    /**
     * As with the picture, MODEL_P30 and any unlisted id get the P30 name through the default
     * branch, while each other listed model has its own name.
     */
    private int getNameRes(int model) {
        switch (model) {
            case DeviceModel.MODEL_P20_PRO:
                return R.string.play_device_p20_pro_name;

            case DeviceModel.MODEL_P30_PRO:
                return R.string.play_device_p30_pro_name;

            case DeviceModel.MODEL_P50:
                return R.string.play_device_p50_name;

            case DeviceModel.MODEL_P50L:
                return R.string.play_device_p50l_name;

            case DeviceModel.MODEL_P50S:
                return R.string.play_device_p50s_name;

            case DeviceModel.MODEL_V9:
                return R.string.play_device_v9_name;

            case DeviceModel.MODEL_K6:
                return R.string.play_device_k6_name;

            case DeviceModel.MODEL_K30:
                return R.string.play_device_k30_name;

            case DeviceModel.MODEL_K5:
                return R.string.play_device_k5_name;

            case DeviceModel.MODEL_P20:
                return R.string.play_device_p20_name;

            case DeviceModel.MODEL_T3:
                return R.string.play_device_t3_name;

            case DeviceModel.MODEL_P6:
                return R.string.play_device_p6_name;

            default:
                return R.string.play_device_p30_name;
        }
    }

    /**
     * Only K30 and P30 get a battery gauge.
     */
    private boolean hasBattery(int model) {
        return model == DeviceModel.MODEL_K30 || model == DeviceModel.MODEL_P30;
    }

    /**
     * Each method receives the model id of the tapped row, not its position: onClickConfig for the
     * row itself, the other two for its tutorial and firmware buttons.
     */
    public interface ItemCallback {
        void onClickTutorial(int model);

        void onClickFirmware(int model);

        void onClickConfig(int model);
    }
}
