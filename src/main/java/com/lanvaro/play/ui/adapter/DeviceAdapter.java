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
     * List order is display order. Every code needs a case in getImageRes and getNameRes, or it
     * falls back to the default image and name, as 3 does.
     */
    private static final Integer[] models = {28, 14, 15, 9, 6, 7, 3, 8, 10, 5, 1, 2, 12};


    private ItemCallback itemCallback;
    /**
     * Holds one model code; only the row with that code shows as connected. The default 0 matches
     * no code in models, so no row is connected until setConnected.
     */
    private int connected;
    /**
     * Battery and version describe only the connected device.
     */
    private int battery;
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
        // The dot shows only when the model is connected and its upgrade version is greater than
        // the reported one: 5 over 4 shows it, 5 over 5 does not.
        boolean shouldUpgrade = deviceConnected && DeviceModel.getUpgradeVersion(model) > version;

        tvState.setText(context.getString(
                R.string.play_device_state,
                context.getString(deviceConnected ? R.string.play_device_connected : R.string.play_device_disconnected)
        ));

        // The battery shows only for models 1 and 3 while connected. It is still set when hidden,
        // so it is current once shown.
        deviceBattery.setVisibility(deviceConnected && hasBattery(model) ? View.VISIBLE : View.GONE);
        deviceBattery.setBattery(battery);

        viewDot.setVisibility(shouldUpgrade ? View.VISIBLE : View.GONE);

        // All three clicks pass the model code, not the position, and are ignored without a
        // callback.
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


    public int getItem(int position) {
        return getData().get(position);
    }

    /**
     * These setters do not refresh rows; the caller must notify the adapter for changes to show.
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

    private int getImageRes(int model) {
        switch (model) {
            case 14:
                return R.drawable.play_pic_p20_pro;

            case 7:
                return R.drawable.play_pic_p30_pro;

            // These codes share one picture but keep separate names in getNameRes.
            case 9:
            case 15:
            case 28:
                return R.drawable.play_pic_p50;

            case 6:
                return R.drawable.play_pic_v9;

            case 1:
                return R.drawable.play_pic_k30;

            case 2:
                return R.drawable.play_pic_k6;

            case 5:
                return R.drawable.play_pic_k5;

            case 8:
                return R.drawable.play_pic_p20;

            case 10:
                return R.drawable.play_pic_t3;

            case 12:
                return R.drawable.play_pic_p6;

            // Covers 3 and any code without its own case.
            default:
                return R.drawable.play_pic_p30;
        }
    }

    private int getNameRes(int model) {
        switch (model) {
            case 14:
                return R.string.play_device_p20_pro_name;

            case 7:
                return R.string.play_device_p30_pro_name;

            case 9:
                return R.string.play_device_p50_name;

            case 15:
                return R.string.play_device_p50l_name;

            case 28:
                return R.string.play_device_p50s_name;

            case 6:
                return R.string.play_device_v9_name;

            case 2:
                return R.string.play_device_k6_name;

            case 1:
                return R.string.play_device_k30_name;

            case 5:
                return R.string.play_device_k5_name;

            case 8:
                return R.string.play_device_p20_name;

            case 10:
                return R.string.play_device_t3_name;

            case 12:
                return R.string.play_device_p6_name;

            // Covers 3 and any code without its own case.
            default:
                return R.string.play_device_p30_name;
        }
    }

    private boolean hasBattery(int model) {
        return model == 1 || model == 3;
    }

    public interface ItemCallback {
        void onClickTutorial(int model);

        void onClickFirmware(int model);

        void onClickConfig(int model);
    }
}
