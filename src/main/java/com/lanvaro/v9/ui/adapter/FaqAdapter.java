/*
 * Shows a list of question-and-answer rows where tapping a row opens or closes its answer. The
 * open state is stored on each FaqItem, so a recycled row is redrawn from its item rather than
 * from the previous row's views.
 */
package com.lanvaro.v9.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.v9.R;
import com.lanvaro.v9.ui.bean.FaqItem;

import java.util.List;

public class FaqAdapter extends BaseAdapter<FaqItem> {

    public FaqAdapter(List<FaqItem> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FaqItem item = getData().get(position);
        TextView tvIndex = holder.findViewById(R.id.tv_index);
        TextView tvQuestion = holder.findViewById(R.id.tv_question);
        TextView tvAnswer = holder.findViewById(R.id.tv_answer);
        ImageView imgArrow = holder.findViewById(R.id.img_arrow);

        // Numbering comes from the position, not from the item, so position 0 shows "Q1" and
        // position 4 shows "Q5".
        tvIndex.setText("Q" + (position + 1));
        tvQuestion.setText(item.getQuestion());
        tvAnswer.setText(item.getAnswer());

        // Visibility and arrow angle are set on every bind because a recycled row may still carry
        // the previous row's state.
        tvAnswer.setVisibility(item.isExpanded() ? View.VISIBLE : View.GONE);
        imgArrow.setRotation(item.isExpanded() ? 90 : 0);

        holder.itemView.setOnClickListener(v -> {
            // Toggling the item and then calling notifyItemChanged rebinds only this row, which
            // refreshes the answer and the arrow.
            item.setExpanded(!item.isExpanded());
            notifyItemChanged(position);
        });
    }

    @Override
    protected int getItemLayoutRes(int position) {
        return R.layout.v9_item_faq;
    }
}
