/*
 * Fills a fixed eight-row list of label and value pairs: each row's left text comes from the
 * static label table, its right text is asked of the Provider by row position, and a tap hands
 * that position to the Callback. Both collaborators are given once at construction and work by
 * position only, so their numbering must follow the order of the label table.
 */
package com.lanvaro.play.ui.adapter;

import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.play.R;

public class AboutAdapter extends BaseAdapter<Integer> {

    /**
     * Row order is the contract with Provider and Callback; for example position 2 is the app
     * version row, so the Provider must return the version text when asked for 2.
     */
    private static final Integer[] itemRes = {
            R.string.play_about_language,
            R.string.play_about_app_name,
            R.string.play_about_app_version,
            R.string.play_about_mobile_model,
            R.string.play_about_sys_version,
            R.string.play_about_website,
            R.string.play_about_support,
            R.string.play_company_name,
    };

    private final Provider provider;
    private final Callback callback;

    public AboutAdapter(Provider provider, Callback callback) {
        // No list is handed to the base class; the row count comes from the getItemCount override
        // below.
        super(null);
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.play_item_about;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.itemView.getContext();

        TextView tvLeft = holder.findViewById(R.id.tv_left);
        TextView tvRight = holder.findViewById(R.id.tv_right);

        tvLeft.setText(itemRes[position]);
        tvRight.setText(provider.getValue(position));

        holder.itemView.setOnClickListener(v -> callback.invoke(position));
    }

    @Override
    public int getItemCount() {
        return itemRes.length;
    }

    public interface Callback {
        void invoke(int position);
    }

    public interface Provider {
        String getValue(int position);
    }
}
