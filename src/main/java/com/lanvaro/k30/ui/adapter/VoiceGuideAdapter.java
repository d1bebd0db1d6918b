/*
 * Holds a fixed list of seven voice-guide drawable resource ids and shows one image per row, in
 * list order. The list is set in the constructor, and nothing in this adapter changes it
 * afterwards.
 */
package com.lanvaro.k30.ui.adapter;

import android.widget.ImageView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.k30.R;

import java.util.Arrays;

/**
 * 语音指令数据适配器
 */
public class VoiceGuideAdapter extends BaseAdapter<Integer> {

    public VoiceGuideAdapter() {
        super(Arrays.asList(R.drawable.k5_ic_voice_guide_1, R.drawable.k5_ic_voice_guide_2, R.drawable.k5_ic_voice_guide_3,
                R.drawable.k5_ic_voice_guide_4, R.drawable.k5_ic_voice_guide_5, R.drawable.k5_ic_voice_guide_6,
                R.drawable.k5_ic_voice_guide_7));
    }

    @Override
    protected int getItemLayoutRes(int position) {
        return R.layout.k5_item_voice_guide;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageView img_pic = holder.findViewById(R.id.img_pic);
        // Each data item is a drawable resource id, so it is passed straight to setImageResource.
        img_pic.setImageResource(getData().get(position));
    }

}
