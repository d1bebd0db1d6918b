/*
 * Shows the question beans held by the base class as question and answer text pairs, and reports
 * the tapped row's position to an optional Callback. The Callback is read when the tap happens, so
 * it may be set after the rows are bound.
 */
package com.lanvaro.play.ui.adapter;

import android.widget.TextView;

import com.lanvaro.bbs.domain.entity.QuestionBean;
import com.lanvaro.common.ui.adapter.BaseAdapter;
import com.lanvaro.common.ui.adapter.ViewHolder;
import com.lanvaro.play.R;

public class QuestionAdapter extends BaseAdapter<QuestionBean> {

    private Callback callback;

    public QuestionAdapter() {
        super(null);
    }

    @Override
    protected int getItemLayoutRes(int viewType) {
        return R.layout.play_item_faq;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        QuestionBean questionBean = getData().get(position);

        TextView tvQuestion = holder.findViewById(R.id.tv_question);
        TextView tvAnswer = holder.findViewById(R.id.tv_answer);

        tvQuestion.setText(questionBean.getQuestionName());
        tvAnswer.setText(questionBean.getQuestionAnswer());

        // The position is captured when the row is bound, so it matches an index in getData only
        // until the list changes and the row is bound again.
        holder.itemView.setOnClickListener(v -> {
            if (null != callback) {
                callback.invoke(position);
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void invoke(int position);
    }
}
