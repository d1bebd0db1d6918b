/*
 * Shows a list of model ids held by the base class as picture-only rows, with each picture looked
 * up through DeviceModelHelper.getListDrawable. A tap reports the row's model id, not its
 * position, to the optional Callback, which is read at tap time.
 */
package com.lanvaro.play.ui.adapter;

import android.widget.ImageView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.play.R;
import com.lanvaro.play.ui.entity.DeviceModelHelper;

public class DeviceAdapterV2 extends BaseAdapter<Integer> {

    private Callback callback;

    public DeviceAdapterV2() {
        // No initial list is passed; rows are bound from whatever data the base class later holds,
        // read through getData.
        super(null);
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.play_item_device_v2;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final int model = getData().get(i);

        ImageView imgItem = holder.findViewById(R.id.img_item);

        imgItem.setImageResource(DeviceModelHelper.getListDrawable(model));

        holder.itemView.setOnClickListener(v -> {
            if (null != callback) {
                callback.invoke(model);
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void invoke(int model);
    }
}
