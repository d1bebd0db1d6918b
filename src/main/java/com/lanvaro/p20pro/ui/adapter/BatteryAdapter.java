/*
 * Draws a four-cell battery gauge, lighting each cell by comparing the stored level with that
 * cell's threshold; setBattery stores the level and rebinds all cells.
 */
package com.lanvaro.p20pro.ui.adapter;

import com.lanvaro.p20pro.databinding.P20ProItemBatteryBinding;

public class BatteryAdapter extends BaseBindingAdapter<Integer, P20ProItemBatteryBinding> {

    private int battery;

    public BatteryAdapter() {
        super(null);
    }

    @Override
    public void onBindViewHolder(ViewBindingHolder<P20ProItemBatteryBinding> holder, int position) {
        // Cell n lights when battery is at least 25n, so a level of 60 lights cells 0, 1 and 2.
        holder.binding.imgCell.setSelected(battery >= 25 * position);
    }

    public void setBattery(int battery) {
        this.battery = battery;
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
