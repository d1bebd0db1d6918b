/*
 * Shows five fixed settings rows, items 1 to 5. Each row has a name from InfoItem, a value asked
 * of the Provider at bind time, and an arrow shown only for items that InfoItem marks clickable.
 * Every row reports its item to the Callback on tap, whether or not the arrow is shown.
 */
package com.lanvaro.p20pro.ui.adapter;

import android.view.View;

import com.lanvaro.p20pro.databinding.P20ProItemSettingsBinding;
import com.lanvaro.p20pro.ui.bean.InfoItem;

public class InfoAdapter extends BaseBindingAdapter<Integer, P20ProItemSettingsBinding> {

    /**
     * Shadows the base class's data list, which is null here; rows come from this array.
     */
    private final int[] data = {1, 2, 3, 4, 5};

    private final Provider provider;
    private final Callback callback;

    public InfoAdapter(Provider provider, Callback callback) {
        super(null);
        this.provider = provider;
        this.callback = callback;
    }


    @Override
    public void onBindViewHolder(ViewBindingHolder<P20ProItemSettingsBinding> holder, int position) {
        int item = data[position];

        holder.binding.tvName.setText(InfoItem.getString(item));
        holder.binding.tvValue.setText(provider.getValue(item));
        holder.binding.imgArrow.setVisibility(InfoItem.getClickable(item) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            callback.invoke(item);
        });
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    public interface Callback {
        void invoke(int item);
    }

    public interface Provider {
        String getValue(int item);
    }
}
