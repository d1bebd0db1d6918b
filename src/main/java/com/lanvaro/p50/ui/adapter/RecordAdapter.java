/*
 * Binds each recorded macro step to a row showing its one-based number, the key label, the hold
 * duration and the interval in milliseconds. The list starts empty, and steps are read from
 * getData() when each row is bound.
 */
package com.lanvaro.p50.ui.adapter;

import android.content.Context;
import android.view.View;

import com.lanvaro.common.ui.adapter.BaseBindingAdapter;
import com.lanvaro.common.ui.adapter.ViewBindingHolder;
import com.lanvaro.p50.R;
import com.lanvaro.p50.databinding.P50sItemRecordBinding;
import com.lanvaro.p50.device.KeyHelper;
import com.lanvaro.p50.ui.bean.MacroItem;

import java.util.ArrayList;

import timber.log.Timber;

public class RecordAdapter extends BaseBindingAdapter<MacroItem,P50sItemRecordBinding> {

    public RecordAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(ViewBindingHolder<P50sItemRecordBinding> holder, int position) {
        MacroItem data = getData().get(position);
        P50sItemRecordBinding binding = holder.binding;

        Context context = binding.getRoot().getContext();
        // When the interval is 0 the interval views are hidden rather than showing "0".
        binding.groupInterval.setVisibility(data.interval == 0 ? View.GONE : View.VISIBLE);
        binding.tvMacroIndex.setText(String.valueOf(position + 1));
        // A result of 0 means there is no string resource for this code. The key label is then
        // blanked and the raw code is logged so it can be identified.
        int stringRes = KeyHelper.getStringResByCode(data.keyCode);
        if (stringRes == 0) {
            binding.tvKey.setText("");
            Timber.d("Keycode:%s", data.keyCode);
        } else {
            binding.tvKey.setText(stringRes);
        }
        // Duration and interval use the same millisecond format string, each filled with its own
        // value.
        binding.tvMacroDuration.setText(context.getString(R.string.p50_button_macro_time_unit_ms, data.duration));
        binding.tvMacroInterval.setText(context.getString(R.string.p50_button_macro_time_unit_ms, data.interval));
    }
}
